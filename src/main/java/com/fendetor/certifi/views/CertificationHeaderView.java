/*
 * Fills a header of labelled rows and clause links from a PCertifiDetailEntity, and forwards taps
 * on those links to an IItemListener as integer codes. Every constructor inflates the layout into
 * this RelativeLayout and binds its views with ButterKnife, so the fields are ready before setInfo
 * is called. setInfo only sets text and visibility from the entity. Clicks arrive through
 * onItemClick, which the binding class wires up, and reach the listener stored by setItemListener.
 * Taps are dropped until a listener has been set.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.common.entity.InsuranceEnum;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

public class CertificationHeaderView extends RelativeLayout implements NoConfusion{

    /**
     * Uses the runtime simple class name as the log tag, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.tv_member_convention)
    TextView tvMemberConvention;
    @BindView(R.id.tv_health_manage)
    TextView tvHealthManage;
    @BindView(R.id.tv_health_manage_upgrade)
    TextView tvHealthManageUpgrade;
    @BindView(R.id.tv_basic_clause)
    TextView tvBasicClause;
    @BindView(R.id.rl_item_name)
    CertifiDetailHeaderItemView rlItemName;
    @BindView(R.id.rl_item_id_num)
    CertifiDetailHeaderItemView rlItemIdNum;
    @BindView(R.id.rl_authentication_time)
    CertifiDetailHeaderItemView rlAuthenticationTime;
    @BindView(R.id.rl_item_compensation)
    CertifiDetailHeaderItemView rlItemCompensation;
    @BindView(R.id.rl_item_accident)
    CertifiDetailHeaderItemView rlItemAccident;
    @BindView(R.id.rl_item_sick_friend)
    CertifiDetailHeaderItemView rlItemSickFriend;
    @BindView(R.id.tv_upgrade_clause)
    TextView tvUpgradeClause;
    @BindView(R.id.tv_plan_clause)
    TextView tvPlanClause;

    /**
     * Receiver for both click paths in this view; it stays null until setItemListener is called,
     * and every forward checks it for null first.
     */
    private IItemListener mListener;


    public CertificationHeaderView(Context context) {
        super(context);
        init();
    }

    public CertificationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CertificationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view. Binding
     * must come after inflation because it looks the views up by id inside this view. The software
     * layer type turns off hardware acceleration for the whole header.
     */
    private void init(){
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certification_header_layout, this, true);
        ButterKnife.bind(this);
        this.setLayerType(RelativeLayout.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Each text row shows "--" when its value is null or empty. With advanceStatus 1 the basic and
     * upgrade clauses show and the plan clause hides; any other value gives the reverse. The
     * second argument is compared with 23 to hide the disease row.
     */
    public void setInfo(final PCertifiDetailEntity detailEntity, int sickFrindStatus){

        // Copies the insurance type with -1 as the value when certificateVo is null; this local
        // drives the health-manage checks below.
        int insurtanceType = -1;
        if(detailEntity.certificateVo != null){
            insurtanceType = detailEntity.certificateVo.insuranceType;
        }
        SDLog.d(TAG, "[]");
        rlItemName.setInfo("保障会员", TextUtils.isEmpty(detailEntity.certificateVo.userName) ? "--" :
                 detailEntity.certificateVo.userName, false, null);
        rlItemIdNum.setInfo("身份证号", TextUtils.isEmpty(detailEntity.certificateVo.idCardNo) ? "--" :
                detailEntity.certificateVo.idCardNo, false, null);

        rlAuthenticationTime.setInfo("认证时间", TextUtils.isEmpty(detailEntity.certificateVo.activeDateDesc) ? "--" :
                detailEntity.certificateVo.activeDateDesc, false, null);

        rlItemCompensation.setInfo("最高互助", TextUtils.isEmpty(detailEntity.certificateVo.highAmountDesc) ? "--" :
                detailEntity.certificateVo.highAmountDesc, false, null);

        tvPlanClause.setVisibility(detailEntity.advanceStatus == 1 ? GONE : VISIBLE);
        tvBasicClause.setVisibility(detailEntity.advanceStatus == 1 ? VISIBLE : GONE);
        tvUpgradeClause.setVisibility(detailEntity.advanceStatus == 1 ? VISIBLE : GONE);
        // The accident row is shown only for insurance type 22, but its value is filled further
        // down whatever its visibility.
        rlItemAccident.setVisibility(detailEntity.certificateVo.insuranceType == 22 ? VISIBLE : GONE);
        // Only type 21 changes the disease row's visibility; for other types the row keeps
        // whatever visibility it already had, including one set by an earlier call.
        if(detailEntity.certificateVo.insuranceType == 21) {
            rlItemSickFriend.setVisibility(sickFrindStatus == 23 ? GONE : VISIBLE);
        }

        // The upgrade health-manage link needs both a YOUNG or CHILD type and advanceStatus 1; for
        // example, CHILD with advanceStatus 0 hides it.
        if(insurtanceType == InsuranceEnum.YOUNG.getKey() || insurtanceType == InsuranceEnum.CHILD.getKey()) {
            tvHealthManageUpgrade.setVisibility(detailEntity.advanceStatus == 1 ? VISIBLE : GONE);
        } else {
            tvHealthManageUpgrade.setVisibility(GONE);
        }

        String manageTxt = null;
        // The same condition picks the text: YOUNG or CHILD with advanceStatus 1 gets the _base
        // string, and every other case gets the plain one.
        if(insurtanceType == InsuranceEnum.YOUNG.getKey() || insurtanceType == InsuranceEnum.CHILD.getKey()) {
            manageTxt = detailEntity.advanceStatus == 1 ? getResources().getString(R.string.certifi_detail_healthy_manage_base) :
                    getResources().getString(R.string.certifi_detail_healthy_manage);
        } else {
            manageTxt = getResources().getString(R.string.certifi_detail_healthy_manage);
        }
        tvHealthManage.setText(manageTxt);

        rlItemAccident.setInfo("互助金受领人", TextUtils.isEmpty(detailEntity.certificateVo.beneficiaryName) ? "--" :
                detailEntity.certificateVo.beneficiaryName, false, null);
        // Counts the disease list's entries and stays 0 when the item or its list is null, so the
        // row reads "3项" for three entries and "0项" for none.
        int num = 0;
        if(detailEntity.certificateVo.diseaseItem != null && detailEntity.certificateVo.diseaseItem.getDiseaseList() != null){
            num = detailEntity.certificateVo.diseaseItem.getDiseaseList().size();
        }
        // This is the only row passed true; its callback sends code 13 and reads mListener at
        // click time, so a listener set later still receives it.
        rlItemSickFriend.setInfo("疾病和症状", num + "项", true,
                new CertifiDetailHeaderItemView.ISickFriendFace(){
                    @Override
                    public void itemOnClick() {
                        if(mListener != null) {
                            mListener.onItemClick(null, 13);
                        }
                    }
                });
    }

    /**
     * Maps each clause link to code 7, 8, 9, 10, 12 or 14 by view id. After the switch, -1 is sent
     * as well, so the listener gets two calls per tap; tapping the basic clause, for example,
     * yields 9 and then -1.
     */
    @OnClick({R.id.tv_member_convention, R.id.tv_health_manage, R.id.tv_upgrade_clause,
            R.id.tv_basic_clause, R.id.tv_plan_clause, R.id.tv_health_manage_upgrade})
    public void onItemClick(View view){
        if(mListener != null) {
            switch (view.getId()){
                case R.id.tv_member_convention:
                    mListener.onItemClick(null, 7);
                    break;
                case R.id.tv_health_manage:
                    mListener.onItemClick(null, 8);
                    break;
                case R.id.tv_basic_clause:
                    mListener.onItemClick(null, 9);
                    break;
                case R.id.tv_upgrade_clause:
                    mListener.onItemClick(null, 10);
                    break;
                case R.id.tv_plan_clause:
                    mListener.onItemClick(null, 12);
                    break;
                case R.id.tv_health_manage_upgrade:
                    mListener.onItemClick(null, 14);
                    break;
            }
            mListener.onItemClick(null, -1);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding from both click paths.
     */
    public void setItemListener(IItemListener listener){
        mListener = listener;
    }

}
