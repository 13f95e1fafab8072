/*
 * Shows a block of real mutual-aid cases. It has a headline giving the total amount paid out and
 * an auto-turning banner with one page per case. After inflation, ButterKnife binds the banner and
 * headline. setRealCaseInfoList passes the case list to the banner. For each page, the banner's
 * view creator inflates a card and caches its child views in fields. updateUI then fills those
 * views and turns the case's content strings into a step list shown by SDCustomStepView.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.NoConfusion;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.main.entity.JoinRealCaseEntity;
import com.fendetor.main.entity.RealCaseEntity;
import com.fendetor.main.entity.RealCaseStepEntity;
import com.fendetor.rock.R;
import com.fendetor.widget.customBanner.CustomBanner;
import com.util.CommonMethod;
import com.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class JoinMutualRealCaseView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.banner_real_case)
    CustomBanner bannerRealCase;
    @BindView(R.id.tv_real_true_title)
    TextView tvRealTrueTitle;


    private ImageView imageView;
    private TextView tvRealCaseName;
    private TextView tvRealCaseAddress;
    private TextView tvRealCaseDesc;
    private TextView tvRealCaseTownMan;
    private SDCustomStepView sdCustomStepView;


    public JoinMutualRealCaseView(Context context) {
        super(context);
        init(context);
    }

    public JoinMutualRealCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JoinMutualRealCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * ButterKnife.bind must come after inflate, because the bound ids exist only once the layout
     * has been added to this view.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.join_mutual_real_case_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setRealCaseInfo(JoinRealCaseEntity joinRealCaseEntity) {
        // The amount in yuan passes through CommonMethod.amountConversion before being placed into
        // the headline sentence.
        tvRealTrueTitle.setText("已划拨" + CommonMethod.amountConversion(joinRealCaseEntity.getTotalAllocationAmountInYuan()) + "元互助金帮助会员");
    }

    /**
     * A null list is ignored, which leaves the banner with whatever pages it already had.
     */
    public void setRealCaseInfoList(List<RealCaseEntity.RealCaseInfoListBean> realCaseInfoList) {
        if (realCaseInfoList != null) {
            setBean(realCaseInfoList);
        }
    }

    private void setBean(List<RealCaseEntity.RealCaseInfoListBean> bannerBeans) {
        bannerRealCase.setPages(new CustomBanner.ViewCreator<RealCaseEntity.RealCaseInfoListBean>() {
            @Override
            public View createView(Context context, int position) {
                // The card views are stored in the outer fields so that updateUI and
                // setRealCaseItemData can fill them.
                View view = View.inflate(getContext(), R.layout.item_join_mutual_real_case_layout, null);
                imageView = view.findViewById(R.id.iv_real_case_avatar);
                tvRealCaseName = view.findViewById(R.id.tv_real_case_name);
                tvRealCaseAddress = view.findViewById(R.id.tv_real_case_address);
                tvRealCaseDesc = view.findViewById(R.id.tv_real_case_desc);
                tvRealCaseTownMan = view.findViewById(R.id.tv_real_case_townsman);
                sdCustomStepView = view.findViewById(R.id.view_step_case);
                return view;
            }

            @Override
            public void updateUI(Context context, View view, int position, RealCaseEntity.RealCaseInfoListBean infoBean) {
                // A half-size thumbnail loads first, then the image is center-cropped and given
                // round corners of radius 100.
                Glide.with(context).load(infoBean.getImage()).thumbnail(0.5f)
                        .transform(new CenterCrop(context), new GlideRoundTransform(context, 100)).into(imageView);
                tvRealCaseName.setText(TextUtils.isEmpty(infoBean.getName()) ? "--" : infoBean.getName());
                // Each missing part is replaced with "--" on its own, so a case with a province
                // but no city shows the province followed by " --".
                tvRealCaseAddress.setText(new StringBuilder().append("所在城市： ")
                        .append(TextUtils.isEmpty(infoBean.getProvince()) ? "--" : infoBean.getProvince())
                        .append(" ").append(TextUtils.isEmpty(infoBean.getCity()) ? "--" : infoBean.getCity()));
                tvRealCaseDesc.setText(TextUtils.isEmpty(infoBean.getIllnesee()) ? "--" : infoBean.getIllnesee());
                // The hometown line depends only on the province, giving "--" when it is empty and
                // "来自" plus the province otherwise.
                tvRealCaseTownMan.setText(TextUtils.isEmpty(infoBean.getProvince()) ? "--" : "来自" + infoBean.getProvince());
                setRealCaseItemData(infoBean, position);
            }
        }, bannerBeans).startTurning(5000L);
        bannerRealCase.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            // A page-enter report is sent on each scroll state change rather than on page
            // selection, so one swipe can trigger it more than once.
            @Override
            public void onPageScrollStateChanged(int state) {
                ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107346", null);
            }
        });
    }

    /**
     * Each non-empty content string becomes a step marked "COMPLETED", and empty strings become
     * "--". A null bean or missing content gives an empty list, which clears the step view.
     */
    private void setRealCaseItemData(RealCaseEntity.RealCaseInfoListBean bean, int position) {
        List<RealCaseStepEntity> realCaseStepEntityList = new ArrayList<>();
        if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
            for (String s : bean.getContent()) {
                realCaseStepEntityList.add(new RealCaseStepEntity(TextUtils.isEmpty(s) ? "--" : s, "COMPLETED"));
            }
        }
        sdCustomStepView.setData(realCaseStepEntityList);
    }
}
