/*
 * Lets the user pick family members to join a monthly-payment plan, shows the running total, and
 * gates a join button on an agreement checkbox. setPayInfo supplies the maximum and per-person
 * amounts, starts the count at one, and tells the embedded SelectedPeopleView how many people fit.
 * That view reports each new count through selectedListener at position 1. This recomputes the
 * coloured summary and enables or greys out the join button. Clicks go to the listener set by
 * setItemListener: position 0 for the agreement link, and position 4 with the chosen people once
 * the agreement is ticked and at least one person is selected.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.MApp;
import com.fendetor.main.entity.HomeMutualPayInfoEntity;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.rock.R;
import com.util.SdToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeJoinDropHeaderSelectedPeopleView extends RelativeLayout implements NoConfusion {


    /**
     * Toggled by the checkbox and its label, and mirrored in the checkbox's selected state, which
     * is what compareSelectedData actually reads.
     */
    private boolean isClickDropMemberAgreement;
    /**
     * The last count passed to setData; compareSelectedData refuses to join while it is zero or
     * less.
     */
    private int selectedNum;
    /**
     * Decimal strings from setPayInfo; payItem is the per-person monthly amount used in every
     * total.
     */
    private String payMax;
    private String payItem;
    private IItemListener iItemListener;

    @BindView(R.id.tv_selected_desc)
    TextView tvMemberSelectedDesc;
    @BindView(R.id.iv_checkbox_agreement)
    ImageView ivCheckboxAgreement;
    @BindView(R.id.ll_add_people)
    SelectedPeopleView selectedPeopleView;
    @BindView(R.id.tv_agreement_url)
    TextView tvAgreementUrl;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_join_mutual_header_title_left)
    TextView tvJoinMutualBtn;

    public HomeJoinDropHeaderSelectedPeopleView(Context context) {
        super(context);
        init();
    }

    public HomeJoinDropHeaderSelectedPeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeJoinDropHeaderSelectedPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_home_join_mutual_add_people_layout, this, true);
        ButterKnife.bind(this);

        if (getSelectPeopleView() != null) {
            getSelectPeopleView().setSelectedItemListener(selectedListener);
        }
    }

    /**
     * SelectedPeopleView reports a changed count as an Integer at position 1; any other position
     * or value type is ignored.
     */
    private IItemListener selectedListener = (value, position) -> {
        if (position == 1 && value != null && value instanceof Integer) {
            int selectedNumTmp = (Integer) value;
            setData(selectedNumTmp);
        }
    };

    private void setData(int selectNum) {
        selectedNum = selectNum;
        if (getSelectPeopleView() != null) {
            getSelectPeopleView().setSelectedItemListener(selectedListener);
        }

        String amount = "--";
        if (payItem != null) {
            // The total is count times per-person amount in BigDecimal, which keeps the decimal
            // exact: 3 people at "9.9" give "29.7". Until payItem is set, the total stays "--".
            BigDecimal sumAmount = new BigDecimal(String.valueOf(selectNum)).multiply(new BigDecimal(payItem));
            amount = sumAmount.toString();
        }
        String desc = "已选" + selectNum + "人，将每月自动扣费"
                + (TextUtils.isEmpty(amount) ? "--" : amount) + "元，可随时取消";
        // For example, count 3 and total "29.7" give "已选3人，将每月自动扣费29.7元，可随时取消", with the count
        // coloured over index 2 to 3 and the total over 12 to 16.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(desc);
        ForegroundColorSpan foregroundColorSpanNum = new ForegroundColorSpan(ContextCompat.getColor(MApp.getInstance(), R.color.color_fe6d11));
        ForegroundColorSpan foregroundColorSpanAmount = new ForegroundColorSpan(ContextCompat.getColor(MApp.getInstance(), R.color.color_fe6d11));
        // Colours the count, which starts at index 2, right after "已选".
        String numStr = String.valueOf(selectNum);
        stringBuilder.setSpan(foregroundColorSpanNum, 2, 2 + numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The amount starts after 2 for "已选", the characters of the count,
        // and 9 for "人，将每月自动扣费".
        int amountStart = 2 + numStr.length() + 9;
        stringBuilder.setSpan(foregroundColorSpanAmount, amountStart, amountStart + amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvMemberSelectedDesc.setText(stringBuilder);

        tvJoinMutualBtn.setText("每人" + payItem + "元 立即领取");
        // With zero people the button turns grey and stops taking clicks, so the join branch of
        // onViewOnClick runs only with a positive count.
        tvJoinMutualBtn.setBackground(selectNum > 0 ?
                ContextCompat.getDrawable(MApp.getInstance(),R.drawable.pub_center_corner_orange_press)
                : ContextCompat.getDrawable(MApp.getInstance(),R.drawable.round_corner_shap_gray));

        tvJoinMutualBtn.setClickable(selectNum > 0);
    }

    public SelectedPeopleView getSelectPeopleView() {

        return selectedPeopleView;
    }

    @OnClick({R.id.iv_checkbox_agreement, R.id.tv_agreement, R.id.tv_agreement_url,R.id.tv_join_mutual_header_title_left})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_checkbox_agreement:
            case R.id.tv_agreement:
                // The checkbox icon and its text both flip the same flag, and every flip sends a
                // click report.
                isClickDropMemberAgreement = !isClickDropMemberAgreement;
                ivCheckboxAgreement.setSelected(isClickDropMemberAgreement);
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107344", null);
                break;
            case R.id.tv_agreement_url:
                if (iItemListener != null) {
                    iItemListener.onItemClick(null, 0);
                }
                break;
            case R.id.tv_join_mutual_header_title_left:
                // The people are joined in a fixed order: self or partner first, then children,
                // then parents. Any group whose list is null is skipped.
                if (compareSelectedData() && iItemListener != null) {
                    List<PayUserInfoEntity> payInfoList = new ArrayList<>();
                    List<PayUserInfoEntity> selfOrLoverDataList = getSelectPeopleView().selectedFamilyDataList().getSelfOrLoverData();
                    List<PayUserInfoEntity> childDataList = getSelectPeopleView().selectedFamilyDataList().getChildData();
                    List<PayUserInfoEntity> parentDataList = getSelectPeopleView().selectedFamilyDataList().getParentData();
                    payInfoList.clear();

                    if (selfOrLoverDataList != null) {
                        payInfoList.addAll(selfOrLoverDataList);
                    }
                    if (childDataList != null) {
                        payInfoList.addAll(childDataList);
                    }
                    if (parentDataList != null) {
                        payInfoList.addAll(parentDataList);
                    }
                    iItemListener.onItemClick(payInfoList, 4);
                }
                break;
        }
    }

    /**
     * The checks run in order, so only the first failure shows its toast; an unticked agreement is
     * reported even when nobody is selected.
     */
    private boolean compareSelectedData() {
        boolean isOK = false;
        if (!ivCheckboxAgreement.isSelected()) {
            SdToast.showNormal("请阅读并同意《水滴会员》协议");
            return isOK;
        }

        if (selectedNum <= 0) {
            SdToast.showNormal("请选择要加入互助计划的家人");
            return isOK;
        }

        isOK = true;
        return isOK;

    }

    public void setItemListener(IItemListener itemListener) {
        this.iItemListener = itemListener;
    }

    /**
     * payMax and payItem must be numeric strings and payItem must be non-zero, or the BigDecimal
     * constructor or divide throws. setData(1) runs first, so the summary shows one person before
     * the limit is passed on.
     */
    public void setPayInfo(HomeMutualPayInfoEntity payInfoEntity) {
        this.payMax = payInfoEntity.getMaxAmount();
        this.payItem = payInfoEntity.getItemAmount();
        setData(1);

        if (getSelectPeopleView() != null) {
            BigDecimal bigDecimalPayMax = new BigDecimal(payMax);
            BigDecimal bigDecimalPayItem = new BigDecimal(payItem);
            // The limit is payMax divided by payItem, cut to two decimals and then to an integer:
            // "30" over "9.9" gives 3.03, so 3 people.
            BigDecimal bigDecimalDividingByAmount = bigDecimalPayMax.divide(bigDecimalPayItem, 2, BigDecimal.ROUND_DOWN);

            int maxNum = bigDecimalDividingByAmount.intValue();
            getSelectPeopleView().setSelectedSum(maxNum, payItem);
        }
    }
}
