/*
 * Shows why to join: a picture list plus a table of monthly shares for three age brackets. `init`
 * inflates the layout, binds the views and fills the table with "--" placeholders. `setReasonPay`
 * then divides each amount by 100 and rewrites both the header line and the table.
 * `setChooseDropReasonPictureUrl` passes picture URLs to the list adapter.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.main.adapter.HomeJoinMutualReasonAdapter;
import com.fendetor.rock.R;
import com.fendetor.widget.TableView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class HomeJoinMutualShowReasonView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.recycle_mutual_reason)
    RecyclerView recycleMutualReason;

    @BindView(R.id.table_view)
    TableView tableView;

    @BindView(R.id.tv_title_third)
    TextView tvTitleThird;
    private HomeJoinMutualReasonAdapter reasonAdapter;

    public HomeJoinMutualShowReasonView(Context context) {
        super(context);
        init(context);
    }

    public HomeJoinMutualShowReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeJoinMutualShowReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The "--" placeholders keep the table filled before the pay-amount data arrives.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mutual_reason_layout, this, true);
        ButterKnife.bind(this);
        reasonAdapter = new HomeJoinMutualReasonAdapter(context);
        recycleMutualReason.setLayoutManager(new LinearLayoutManager(context));
        recycleMutualReason.setAdapter(reasonAdapter);
        recycleMutualReason.setNestedScrollingEnabled(false);
        recycleMutualReason.setHasFixedSize(true);
        setFromData("--", "--", "--");
    }

    /**
     * A null map leaves the placeholders in place. Per the inline comments, keys "1", "3" and "2"
     * are the 18–50, 51–65 and 0–17 brackets.
     */
    public void setReasonPay(HashMap<String, String> payAmount) {
        if (payAmount != null) {
            String adultAmount = payAmount.get("1");//18-50
            String elderAmount = payAmount.get("3");//51-65
            String childAmount = payAmount.get("2");//0-17

            if (!TextUtils.isEmpty(adultAmount)) {
                // Rounding mode 0 is `ROUND_UP` at scale 2, so "3600" gives "36.00" and "1.5"
                // gives "0.02". A non-numeric value throws `NumberFormatException`.
                adultAmount = new BigDecimal(adultAmount).divide(new BigDecimal("100"), 2, 0).toString();
                if (TextUtils.isEmpty(adultAmount)) {
                    adultAmount = "--";
                }
            }
            if (!TextUtils.isEmpty(elderAmount)) {
                elderAmount = new BigDecimal(elderAmount).divide(new BigDecimal("100"), 2, 0).toString();
                if (TextUtils.isEmpty(elderAmount)) {
                    elderAmount = "--";
                }
            }
            if (!TextUtils.isEmpty(childAmount)) {
                childAmount = new BigDecimal(childAmount).divide(new BigDecimal("100"), 2, 0).toString();
                if (TextUtils.isEmpty(childAmount)) {
                    childAmount = "--";
                }
            }
            //设置头部
            tvTitleThird.setText(TextUtils.isEmpty(adultAmount) ? "分摊约--元/月，不幸患病最高可得30万" : "分摊约" + adultAmount + "元/月，不幸患病最高可得30万");
            // Arguments go in row order: child, adult, elder.
            setFromData(childAmount, adultAmount, elderAmount);
        }
    }

    /***
     * 填充数据
     * @param childAmount
     * @param adultAmount
     * @param elderAmount
     */
    private void setFromData(String childAmount, String adultAmount, String elderAmount) {
        // Clears the old rows first so repeated calls replace the table, then writes the header
        // and three rows and refreshes.
        tableView.clearTableContents()
                .setHeader("被保障人年龄", "互助计划名称", "分摊金额", "最高互助金")                  // 设置首行（列名）
                .addContent("0-17周岁", "少儿健康互助计划", "约" + childAmount + "元/月", "30万元")         // 添加内容数据(行数据)
                .addContent("18-50周岁", "中青年大病互助计划", "约" + adultAmount + "元/月", "30万元")
                .addContent("51-65周岁", "中老年抗癌互助计划", "约" + elderAmount + "元/月", "10万元")        // 可以添加多次
                .refreshTable();

        // The weights 2:3:2:2 give the plan-name column the most width.
        tableView.setColumnWeights(2, 3, 2, 2);
    }

    /**
     * The adapter is set in `init`, so the null check only matters if `init` was skipped.
     */
    public void setChooseDropReasonPictureUrl(List<String> imgStrList){
        if(reasonAdapter != null){
            reasonAdapter.setData(imgStrList);
        }
    }

}
