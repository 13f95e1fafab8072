/*
 * Compound view for picking which family members join a plan: the user themself, a partner entry,
 * children and parents. It keeps a count per category in selectedAddPeopleNumEntity and refuses
 * any change that would push the total above maxSelectedNum. Self and partner are toggled in place
 * and kept as entries in payUserInfoEntityList. Children and parents are picked in a
 * HomeMutualSelectObjectDialog; its result goes into selectedFamilyData and is saved as JSON in
 * shared preferences, so the dialog reopens with the earlier picks. Each accepted change
 * recomputes the total and reports it through iItemListener; setSelectedSum should be called
 * before any tap, since it sets the limit and the price code and adds the self entry.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.common.entity.InsuranceEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.main.entity.MutualSelectedEntity;
import com.fendetor.main.entity.SelectedFamilyData;
import com.fendetor.pay.entity.AmtCodeEnum;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.pay.entity.SelectedAddPeopleNumEntity;
import com.fendetor.rock.R;
import com.util.CommonMethod;
import com.util.SdToast;
import com.util.SharedPreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SelectedPeopleView extends RelativeLayout implements View.OnClickListener,NoConfusion{

    private TextView tvMemberChooseSelf;
    private TextView tvMemberChooseLover;
    private TextView tvMemberChooseChildren;
    private TextView tvMemberChooseParent;
    private ImageView ivMemberChooseSelf;
    private ImageView ivMemberChooseLover;
    private ImageView ivMemberChooseChildren;
    private ImageView ivMemberChooseParent;

    /**
     * Starts false because the partner row is not selected at first; onClick flips it on each tap
     * and flips it back when the limit refuses the change, so it keeps matching the check icon.
     */
    private boolean isClickLoverBtn;
    /**
     * Holds the self and partner entries, told apart by id 1 and id 2; selectedFamilyDataList
     * hands this list out as the self-or-partner data.
     */
    private List<PayUserInfoEntity> payUserInfoEntityList = new ArrayList<>();
    /**
     * Starts true to match init, which shows the self check as selected and sets the self count to
     * 1.
     */
    private boolean isClickSelfBtn = true;
    private SelectedAddPeopleNumEntity selectedAddPeopleNumEntity=new SelectedAddPeopleNumEntity();
    private SelectedFamilyData selectedFamilyData =new SelectedFamilyData();
    private IItemListener iItemListener;
    /**
     * Stays 0 until setSelectedSum runs; with 0, any tap that would leave the total above zero is
     * refused.
     */
    private int maxSelectedNum;
    private String payItem;
    /**
     * Copied into each self or partner entity and each dialog request when they are built, so
     * entities built before setSelectedSum carry the value it held at that time.
     */
    public String priceCode;
    public SelectedPeopleView(Context context) {
        super(context);
        init(context);
    }

    public SelectedPeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectedPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both the label and the check icon of each row use this view's onClick, so tapping either one
     * does the same thing. Self starts selected with a count of 1, and the saved child and parent
     * picks are cleared so a new view opens empty dialogs.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.view_choose_add_people_layout, this);
        tvMemberChooseSelf = view.findViewById(R.id.tv_member_choose_self);
        tvMemberChooseLover = view.findViewById(R.id.tv_member_choose_lover);
        tvMemberChooseChildren = view.findViewById(R.id.tv_member_choose_child);
        tvMemberChooseParent = view.findViewById(R.id.tv_member_choose_parent);

        ivMemberChooseSelf = view.findViewById(R.id.iv_check_self);
        ivMemberChooseLover = view.findViewById(R.id.iv_check_lover);
        ivMemberChooseChildren = view.findViewById(R.id.iv_check_child);
        ivMemberChooseParent = view.findViewById(R.id.iv_check_parent);

        tvMemberChooseSelf.setOnClickListener(this);
        tvMemberChooseLover.setOnClickListener(this);
        tvMemberChooseChildren.setOnClickListener(this);
        tvMemberChooseParent.setOnClickListener(this);

        ivMemberChooseParent.setOnClickListener(this);
        ivMemberChooseChildren.setOnClickListener(this);
        ivMemberChooseLover.setOnClickListener(this);
        ivMemberChooseSelf.setOnClickListener(this);

        ivMemberChooseSelf.setSelected(true);
        selectedAddPeopleNumEntity.setSelectedSelfNum(1);
        selectedAddPeopleNumEntity.setSelectedAllNum(getSelectedAllNum());
        clearSaveData();
    }

    /**
     * Writes empty strings to both keys; getSaveData turns an empty string into a null list, so
     * the next dialog starts with no earlier picks.
     */
    public void clearSaveData() {
        SharedPreferenceUtils.getInstance().savePreference("save_selected_add_child_mutual", "");
        SharedPreferenceUtils.getInstance().savePreference("save_selected_add_parent_mutual", "");
    }


    private void setViewSelectedStatus(ImageView view,boolean isSelected) {
        view.setSelected(isSelected);
    }

    /**
     * The self-or-partner data is replaced only when the list has entries, so an empty list leaves
     * whatever was set on selectedFamilyData before.
     */
    public SelectedFamilyData selectedFamilyDataList() {
        if (payUserInfoEntityList != null && payUserInfoEntityList.size() > 0) {
            selectedFamilyData.setSelfOrLoverData(payUserInfoEntityList);
        }
        return selectedFamilyData;
    }

    /**
     * Builds a new entity on each call; id 1 is the key addOrRemoveSelectedData uses to find and
     * remove the self entry later.
     */
    private PayUserInfoEntity setSelfInfoEntity() {
        PayUserInfoEntity selfOrLoverEntity = new PayUserInfoEntity();
        selfOrLoverEntity.name = "本人";
        selfOrLoverEntity.applierUserRelType = "SELF";
        selfOrLoverEntity.userRelType = 0;
        selfOrLoverEntity.insuranceId = InsuranceEnum.YOUNG.getKey();
        selfOrLoverEntity.applierUserRelValue = "本人";
        selfOrLoverEntity.pricecode = priceCode;
        selfOrLoverEntity.id = 1;
        return selfOrLoverEntity;
    }

    /**
     * Same shape as the self entry but with id 2, so the partner entry can be removed by id
     * without touching the self entry.
     */
    private PayUserInfoEntity setLoverInfoEntity() {
        PayUserInfoEntity loverEntity = new PayUserInfoEntity();
        loverEntity.name = "爱人";
        loverEntity.applierUserRelType = "COUPON";
        loverEntity.userRelType = 0;
        loverEntity.insuranceId = InsuranceEnum.YOUNG.getKey();
        loverEntity.applierUserRelValue = "爱人";
        loverEntity.pricecode = priceCode;
        loverEntity.id = 2;
        return loverEntity;
    }

    /**
     * 是否添加或者移除已选择的数据的添加或者删除
     *
     * @param isSelected 是否点击选择
     * @param id         与家人关系id,用于判断是否重复
     */
    private void addOrRemoveSelectedData(boolean isSelected, int id, PayUserInfoEntity infoEntity) {
        // On deselect, every entry with the given id is removed. On select, the entity is appended
        // only if no entry with that id is present, so the list holds at most one entry per id.
        // Example: after setSelectedSum the list is [id 1]; selecting the partner gives [1, 2];
        // deselecting self leaves [2].
        boolean isRepeatAdd = false;
        if (payUserInfoEntityList != null && !isSelected) { //已加入家庭计划再取消加入，需要把之前的数据去掉
            Iterator<PayUserInfoEntity> iterator = payUserInfoEntityList.iterator();
            while (iterator.hasNext()) {
                if (id == iterator.next().id) {
                    // Removing through the iterator is required here; removing from the list
                    // inside the loop would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        } else { //第一次进来加入或者再加入

            for (PayUserInfoEntity payEntity : payUserInfoEntityList) {
                if (payEntity.id == id) {
                    HashSet<PayUserInfoEntity> payUserInfoEntityHashSet = new HashSet<>();
                    payUserInfoEntityHashSet.add(infoEntity);
                    isRepeatAdd = true;
                }
            }


            if (!isRepeatAdd) {
                payUserInfoEntityList.add(infoEntity);
            }
        }
    }

    /**
     * Uses a local list that hides the field. A count above 1 copies the whole dialog list; a
     * count of 1 or less keeps only entries flagged isSelected. Example: two entries with one
     * flagged give one stored entry when the count is 1, and both when it is 2. A null or empty
     * input leaves the stored child data as it was.
     */
    private void getChildSelectedData(List<PayUserInfoEntity> childSelectedList, int selectedNum) {
        List<PayUserInfoEntity> payUserInfoEntityList = new ArrayList<>();
        if (childSelectedList != null && childSelectedList.size() > 0) {
            if (selectedNum>1){
                payUserInfoEntityList.clear();
                payUserInfoEntityList.addAll(childSelectedList);
            }else {
                for (PayUserInfoEntity payEntity : childSelectedList) {
                    if (payEntity.isSelected) {
                        payUserInfoEntityList.add(payEntity);
                    }
                }
            }
            if (selectedFamilyData != null) {
                selectedFamilyData.setChildData(payUserInfoEntityList);
            }
        }
    }

    /**
     * Same rule as getChildSelectedData, but the result is stored as parent data; the parameter
     * holds the parent list from the dialog.
     */
    private void getParentSelectedData(List<PayUserInfoEntity> childSelectedList, int selectedNum) {
        List<PayUserInfoEntity> payUserInfoEntityList = new ArrayList<>();
        if (childSelectedList != null && childSelectedList.size() > 0) {
            if (selectedNum>1){
                payUserInfoEntityList.clear();
                payUserInfoEntityList.addAll(childSelectedList);
            }else {
                for (PayUserInfoEntity payEntity : childSelectedList) {
                    if (payEntity.isSelected) {
                        payUserInfoEntityList.add(payEntity);
                    }
                }
            }
            if (selectedFamilyData != null) {
                selectedFamilyData.setParentData(payUserInfoEntityList);
            }
        }
    }


    /**
     * The sum of the four category counts; the stored all-num value is only a cached copy that is
     * refreshed after each accepted change.
     */
    private int getSelectedAllNum() {

        return selectedAddPeopleNumEntity.getSelectedChildNum() + selectedAddPeopleNumEntity.getSelectedLoverNum() +
                selectedAddPeopleNumEntity.getSelectedParentNum() + selectedAddPeopleNumEntity.getSelectedSelfNum();
    }

    /**
     * Self and partner are handled here: the state flag is flipped, a tentative count is checked
     * against the limit, and only then are the count, list, icon and listener updated. Children
     * and parents open a dialog instead, and only when CommonMethod.isSlowFastDoubleClick does not
     * report a repeated tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_self:
            case R.id.tv_member_choose_self:
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107340", null);
                isClickSelfBtn = !isClickSelfBtn;
                // A negative stored count is treated as 0 before adding or taking away one.
                int selfNum = selectedAddPeopleNumEntity.getSelectedSelfNum()>=0?selectedAddPeopleNumEntity.getSelectedSelfNum():0;
                int currentSelfNum = isClickSelfBtn ? selfNum + 1 : selfNum - 1;
                selectedAddPeopleNumEntity.currentSelfNum=currentSelfNum;
                // The tentative self count is checked with the other stored counts. Example: with
                // a limit of 2, partner 1, child 1 and self 0, tapping self gives 1+1+0+1=3, which
                // is over 2, so a toast appears, the flag is flipped back and nothing else
                // changes.
                if (selectedAddPeopleNumEntity.getSelectedChildNum() + selectedAddPeopleNumEntity.getSelectedLoverNum()
                        + selectedAddPeopleNumEntity.getSelectedParentNum() + selectedAddPeopleNumEntity.currentSelfNum>maxSelectedNum){
                    SdToast.showNormal("每次最多为" + maxSelectedNum + "位家人加入互助计划哦");
                    isClickSelfBtn = !isClickSelfBtn;
                    return;
                }
                selectedAddPeopleNumEntity.setSelectedSelfNum(currentSelfNum);
                // The total is taken after the self count changes, and the same value goes to the
                // listener and the cache.
                int selectedAllNum = getSelectedAllNum();
                addOrRemoveSelectedData(isClickSelfBtn, 1, setSelfInfoEntity());
                setViewSelectedStatus(ivMemberChooseSelf,isClickSelfBtn);
                if (iItemListener!=null){
                    // The second argument is 1 in every onItemClick call in this view.
                    iItemListener.onItemClick(selectedAllNum, 1);
                }
                selectedAddPeopleNumEntity.setSelectedAllNum(selectedAllNum);


                break;
            case R.id.iv_check_lover:
            case R.id.tv_member_choose_lover:
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107341", null);
                isClickLoverBtn = !isClickLoverBtn;
                // Same flow as the self branch, using id 2 and the partner count.
                int loverNum = selectedAddPeopleNumEntity.getSelectedLoverNum()>=0?selectedAddPeopleNumEntity.getSelectedLoverNum():0;
                int currentLoverNum = isClickLoverBtn ? loverNum + 1 : loverNum - 1;
                selectedAddPeopleNumEntity.currentLoverNum=currentLoverNum;
                if (selectedAddPeopleNumEntity.getSelectedChildNum() + selectedAddPeopleNumEntity.currentLoverNum
                        + selectedAddPeopleNumEntity.getSelectedParentNum() + selectedAddPeopleNumEntity.getSelectedSelfNum()>maxSelectedNum){
                    SdToast.showNormal("每次最多为" + maxSelectedNum + "位家人加入互助计划哦");
                    isClickLoverBtn = !isClickLoverBtn;
                    return;
                }
                selectedAddPeopleNumEntity.setSelectedLoverNum(currentLoverNum);
                int selectedLoverAllNum = getSelectedAllNum();
                addOrRemoveSelectedData(isClickLoverBtn, 2, setLoverInfoEntity());
                setViewSelectedStatus(ivMemberChooseLover,isClickLoverBtn);
                if (iItemListener!=null){
                    iItemListener.onItemClick(selectedLoverAllNum, 1);
                }
                selectedAddPeopleNumEntity.setSelectedAllNum(selectedLoverAllNum);

                break;
            case R.id.iv_check_child:
            case R.id.tv_member_choose_child:
                if (!CommonMethod.isSlowFastDoubleClick()) {
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107342", null);
                    setChildOnClick();
                }

                break;
            case R.id.iv_check_parent:
            case R.id.tv_member_choose_parent:
                if (!CommonMethod.isSlowFastDoubleClick()) {
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107343", null);
                    setOnParentClick();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns null, not an empty list, when nothing is saved. The TypeToken keeps the element type
     * so Gson builds PayUserInfoEntity objects rather than plain maps.
     */
    private List<PayUserInfoEntity> getSaveData(String saveJson) {
        List<PayUserInfoEntity> payUserInfoEntityList = null;
        if (!TextUtils.isEmpty(saveJson)) {
            Type type = new TypeToken<List<PayUserInfoEntity>>() {
            }.getType();
            payUserInfoEntityList = new Gson().fromJson(saveJson, type);
        }
        return payUserInfoEntityList;
    }

    /**
     * The dialog gets the earlier picks, the current total and the limit. Its callback checks the
     * limit before it changes any stored state.
     */
    private void setChildOnClick() {
        // 跳到选择子女的弹框
        List<PayUserInfoEntity> childSaveData = getSaveData(SharedPreferenceUtils.getInstance().getSharePreferenceString("save_selected_add_child_mutual"));
        MutualSelectedEntity mutualSelectedEntity = new MutualSelectedEntity();
        mutualSelectedEntity.setChildItem(true);
        mutualSelectedEntity.setPriceCode(priceCode);
        mutualSelectedEntity.setMaxSelectedNum(maxSelectedNum);
        mutualSelectedEntity.setSelectedSum(selectedAddPeopleNumEntity.getSelectedAllNum());
        mutualSelectedEntity.setSelectedEntityList(childSaveData);

        HomeMutualSelectObjectDialog dialog = new HomeMutualSelectObjectDialog(getContext(), mutualSelectedEntity, (childNum, childSelectedList, dialog12) -> {
            // The new child count replaces the old one rather than adding to it. Example: with a
            // limit of 4, self 1 and partner 1, a result of 2 gives 2+1+0+1=4, which is allowed.
            selectedAddPeopleNumEntity.currentChildNum=childNum;
            if (selectedAddPeopleNumEntity.currentChildNum + selectedAddPeopleNumEntity.getSelectedLoverNum()
                    + selectedAddPeopleNumEntity.getSelectedParentNum() + selectedAddPeopleNumEntity.getSelectedSelfNum()>maxSelectedNum){
                SdToast.showNormal("每次最多为" + maxSelectedNum + "位家人加入互助计划哦");
                // When the limit is exceeded the callback returns without dismissing the dialog,
                // so the user can change the picks; nothing is saved.
                return;
            }
            getChildSelectedData(childSelectedList, childNum);
            // The full dialog list is saved, not the filtered one, so reopening shows the same
            // entries with their isSelected flags.
            String jsonChildData = new Gson().toJson(childSelectedList);
            SharedPreferenceUtils.getInstance().savePreference("save_selected_add_child_mutual", jsonChildData);
            ivMemberChooseChildren.setSelected(childNum > 0);
            selectedAddPeopleNumEntity.setSelectedChildNum(childNum);
            int selectedAllNum = getSelectedAllNum();
            selectedAddPeopleNumEntity.setSelectedAllNum(selectedAllNum);
            String str_child = "子女";

            // Only counts 0 to 2 change the label; any other count keeps the plain label set just
            // above.
            if (childNum == 0) {
                str_child = "子女";
            } else if (childNum == 1) {
                str_child = "子女x1";
            } else if (childNum == 2) {
                str_child = "子女x2";
            }
            tvMemberChooseChildren.setText(str_child);
            // The child state is already updated at this point; dismissing the dialog and
            // reporting the total happen only when a listener is set.
            if (iItemListener!=null){
                dialog12.dismiss();
                iItemListener.onItemClick(selectedAddPeopleNumEntity.getSelectedAllNum(), 1);
            }
        });
        dialog.show();


    }

    /**
     * Same request setup as setChildOnClick, but marked as not a child item so the dialog lists
     * parents.
     */
    private void setOnParentClick() {
        // 跳到选择父母的弹框
        List<PayUserInfoEntity> parentSaveData = getSaveData(SharedPreferenceUtils.getInstance().getSharePreferenceString("save_selected_add_parent_mutual"));
        MutualSelectedEntity mutualSelectedEntity = new MutualSelectedEntity();
        mutualSelectedEntity.setMaxSelectedNum(maxSelectedNum);
        mutualSelectedEntity.setSelectedSum(selectedAddPeopleNumEntity.getSelectedAllNum());
        mutualSelectedEntity.setSelectedEntityList(parentSaveData);
        mutualSelectedEntity.setChildItem(false);
        mutualSelectedEntity.setPriceCode(priceCode);

        HomeMutualSelectObjectDialog dialog = new HomeMutualSelectObjectDialog(getContext(), mutualSelectedEntity, (parentNum, parentSelectedList, dialog1) -> {
            // The tentative parent count replaces the stored one in the limit check, as in the
            // child flow.
            selectedAddPeopleNumEntity.curentParentNum=parentNum;
            if (selectedAddPeopleNumEntity.getSelectedChildNum() + selectedAddPeopleNumEntity.getSelectedLoverNum()
                    + selectedAddPeopleNumEntity.curentParentNum + selectedAddPeopleNumEntity.getSelectedSelfNum()>maxSelectedNum){
                SdToast.showNormal("每次最多为" + maxSelectedNum + "位家人加入互助计划哦");
                return;
            }
            // In this flow every update, including the stored count, the saved preference, the
            // label and the dismiss, happens only when a listener is set.
            if (iItemListener != null) {

                selectedAddPeopleNumEntity.setSelectedParentNum(parentNum);
                getParentSelectedData(parentSelectedList, parentNum);
                String jsonParentData = new Gson().toJson(parentSelectedList);
                SharedPreferenceUtils.getInstance().savePreference("save_selected_add_parent_mutual", jsonParentData);
                ivMemberChooseParent.setSelected(parentNum > 0);

                int selectedAllNum = getSelectedAllNum();
                selectedAddPeopleNumEntity.setSelectedAllNum(selectedAllNum);
                String str_parent = "父母";

                if (parentNum == 0) {
                    str_parent = "父母";
                } else if (parentNum == 1) {
                    str_parent = "父母x1";
                } else if (parentNum == 2) {
                    str_parent = "父母x2";
                }
                tvMemberChooseParent.setText(str_parent);

                dialog1.dismiss();

                iItemListener.onItemClick(selectedAddPeopleNumEntity.getSelectedAllNum(), 1);
            }
        });
        dialog.show();
    }

    public void setSelectedItemListener(IItemListener iItemListener) {
        this.iItemListener = iItemListener;
    }

    /**
     * payItem is parsed with Integer.valueOf, so text that is not a number throws
     * NumberFormatException. priceCode changes only when AmtCodeEnum has a code for that amount.
     * After that the self entry is added with the current priceCode, matching the self check that
     * init selects.
     */
    public void setSelectedSum(int maxSelectedNum,String payItem) {
        this.maxSelectedNum = maxSelectedNum;
        this.payItem=payItem;
        if (!TextUtils.isEmpty(payItem)&&AmtCodeEnum.getCodeByAmt(Integer.valueOf(payItem))!=null){
            this.priceCode= AmtCodeEnum.getCodeByAmt(Integer.valueOf(payItem)).getCode();
        }
        payUserInfoEntityList.add(setSelfInfoEntity());
    }
}
