/*
 * Shows a form of up to three stacked input items and reads their values back into a
 * PAuthUserEntity. In TYPE_NAME_AND_IDCARD mode it holds a name and an ID number. In TYPE_BNT_SEND
 * mode it holds a relation, a name, and either an ID number or a chosen age, and it checks them on
 * read. updateType must run before updateInfo and getInfoEntity, because both switch on the stored
 * mode; while the mode is still 0 they do nothing mode-specific. Inner item clicks reach the
 * caller through mListener, and setAgeInfo keeps the chosen age for getInfoEntity.
 */
package com.fendetor.auth.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.auth.entity.BAgeEntity;
import com.fendetor.entity.MemType;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.fendetor.rock.R;
import com.util.CommonMethod;

import java.util.regex.Pattern;

public class AuthItemView extends RelativeLayout implements NoConfusion {
    /**
     * Mode values for updateType; each selects how the three items are set up and read back.
     */
    public static final int TYPE_NAME_AND_IDCARD = 1;
    public static final int TYPE_BNT_SEND = 2;

    /**
     * Tags that the inner items pass to mListener; only these two are forwarded to the outer
     * listener.
     */
    public static final int TAG_SELECT_AGE = 1;
    public static final int TAG_INPUT_BTN = 2;
    /**
     * In TYPE_BNT_SEND mode, true makes the third item an age picker and false makes it an
     * ID-number input; getInfoEntity checks the field that matches.
     */
    private boolean isDirectRela;

    @BindView(R.id.auth_input_first)
    AuthInputItemView itemFirst;
    @BindView(R.id.auth_input_second)
    AuthInputItemView itemSecond;
    @BindView(R.id.auth_input_third)
    AuthInputItemView itemThird;

    /**
     * Replaces the inner item with this view as the reported source. TAG_SELECT_AGE is forwarded
     * only when it comes from itemThird, TAG_INPUT_BTN from any item, and every other tag is
     * dropped.
     */
    private IItemListener mListener = (v, tag) -> {
        if (TAG_SELECT_AGE == tag && v == itemThird){
            AuthItemView.this.mItemListener.onItemClick(AuthItemView.this, tag);
        }else if (TAG_INPUT_BTN == tag){
            AuthItemView.this.mItemListener.onItemClick(AuthItemView.this, tag);
        }
    };
    /**
     * Dereferenced without a check by mListener, so setItemListener must be called before the user
     * can tap a listening item.
     */
    private IItemListener mItemListener;
    private int mType;
    /**
     * Last entity given to updateInfo; getInfoEntity starts its result from it via
     * PAuthUserEntity.buildEntity.
     */
    private PAuthUserEntity mEntity;
    /**
     * Set only by setAgeInfo. While it is null, getInfoEntity in age mode fails with the age
     * prompt.
     */
    private BAgeEntity mAgeEntity;

    public AuthItemView(Context context) {
        super(context);
        init();
    }

    public AuthItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this view with attachToRoot true, then binds; binding has to follow inflation
     * because the ids are looked up among the inflated children.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.auth_itemview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Defaults isDirectRela to false, which selects the ID-number variant of TYPE_BNT_SEND.
     */
    public void updateType(int type){
        updateType(type,false);
    }

    public boolean isDirectRela() {
        return isDirectRela;
    }

    public void updateType(int type,boolean isDirectRela){
        mType = type;
        this.isDirectRela = isDirectRela;
        // A mode other than the two constants matches no case and leaves the items as inflated.
        switch (mType){
            case TYPE_NAME_AND_IDCARD://下单人信息
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_top_white_selector, null);
                itemFirst.setVisibility(VISIBLE);
                itemFirst.setBackgroundDrawable(drawable);
                Drawable bottomDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_bottom_white_selector, null);
                itemSecond.setVisibility(VISIBLE);
                itemSecond.setBackgroundDrawable(bottomDrawable);
                // Only two items are used in this mode, so the third is removed from layout.
                itemThird.setVisibility(GONE);

                itemFirst.setType(1);
                String firstTitle = getResources().getString(R.string.auth_item_name);
                itemFirst.setTitle(firstTitle);
                CommonMethod.setEditTextInhibitInput(itemFirst.getEditText());
                String nameHint = getResources().getString(R.string.auth_item_name_hint);
                itemFirst.setHint(nameHint);

                itemSecond.setType(1);
                String secondTitle = getResources().getString(R.string.auth_item_idcard);
                itemSecond.setTitle(secondTitle);
                String idcardHint = getResources().getString(R.string.auth_item_idcard_hint);
                itemSecond.setHint(idcardHint);
                itemSecond.setInputType(InputType.TYPE_CLASS_TEXT);
                itemSecond.hideBottomLine();
                break;
            case TYPE_BNT_SEND://互助人信息
                itemFirst.setBackgroundResource(R.drawable.btn_top_white_selector);
                String rTitle = getResources().getString(R.string.auth_title_rela);
                itemFirst.setTitle(rTitle);
                itemFirst.setType(2);
                itemFirst.setHint("关系");
                itemFirst.setContentColorGrey();
                // Only itemFirst and itemThird get mListener in this mode, so itemSecond never
                // raises a tag to the caller.
                itemFirst.setItemListener(mListener);
                itemSecond.setBackgroundResource(R.drawable.btn_middle_white_selector);
                itemSecond.setType(1);
                itemSecond.setTitle("姓名");
                itemSecond.setHint("点击输入姓名");
                //身份证输入框
                itemThird.setBackgroundResource(R.drawable.btn_bottom_white_selector);
                String thridTitle;
                // Type 3 with an age hint for direct relations; otherwise type 1 with a text ID
                // input.
                if (isDirectRela){
                    itemThird.setType(3);
                    thridTitle = "年龄";
                    String bAge = "请选择年龄";
                    itemThird.setHint(bAge);
                }else {
                    itemThird.setType(1);
                    thridTitle = "身份证号";
                    itemThird.setInputType(InputType.TYPE_CLASS_TEXT);
                    String hintText = "点我输入身份证号";
                    itemThird.setHint(hintText);
                }
                itemThird.hideBottomLine();
                itemThird.setTitle(thridTitle);
                itemThird.setItemListener(mListener);
                break;
        }
    }

    /**
     * Stores the entity and shows its age and zodiac; for example, old 30 displays "30岁，属"
     * followed by the zodiac text.
     */
    public void setAgeInfo(BAgeEntity entity){
        this.mAgeEntity = entity;
        int age = mAgeEntity.old;
        String content = age + "岁，属" + entity.zodiac;
        itemThird.setContent(content);
    }

    /**
     * Fills items for the current mode and skips empty or null fields, so a blank field never
     * overwrites what an item already shows.
     */
    public void updateInfo(PAuthUserEntity entity){
        mEntity = entity;
        String name = entity.name;
        String idCard = entity.idCard;
        String vKey = entity.vKey;

        switch (mType){
            case TYPE_NAME_AND_IDCARD:
                if (!TextUtils.isEmpty(name)) {
                    itemFirst.setContent(name);
                }
                if (!TextUtils.isEmpty(idCard)) {
                    itemSecond.setContent(idCard);
                }
                break;
            case TYPE_BNT_SEND:
                if (!TextUtils.isEmpty(vKey)) {
                    // The stored vKey is shown as its relation text from MemType, not as the raw
                    // key.
                    String rela = MemType.getRelaByKey(vKey);
                    itemFirst.setContent(rela);
                }
                if (!TextUtils.isEmpty(name)) {
                    itemSecond.setContent(name);
                }
                // Age mode restores nothing here; the age appears only through setAgeInfo.
                if (!isDirectRela) {
                    if (!TextUtils.isEmpty(idCard)) {
                        itemThird.setContent(idCard);
                    }
                }
                break;
        }
    }

    /**
     * Validates in order name, then age or ID, and returns at the first failure with vSucc false,
     * a prompt in vTips and bAgeEntity left unset. On success it sets vSucc true and attaches a
     * new BAgeEntity, which is filled only in age mode. TYPE_NAME_AND_IDCARD copies both fields
     * without any checks.
     */
    public PAuthUserEntity getInfoEntity(){
        PAuthUserEntity entity = PAuthUserEntity.buildEntity(mEntity);
        BAgeEntity bAgeEntity = new BAgeEntity();
        String inputName;
        String idCard;
        switch (mType){
            case TYPE_NAME_AND_IDCARD:
                inputName = itemFirst.getContents();
                idCard = itemSecond.getContents();
                entity.name = inputName;
                entity.idCard = idCard;
                break;
            case TYPE_BNT_SEND:
                inputName = itemSecond.getContents();
                if (TextUtils.isEmpty(inputName)) {
                    entity.vSucc = false;
                    entity.vTips = "请填写姓名";
                    return entity;
                }
                // Allows at most 15 UTF-16 chars; a 16-character name fails.
                if (!TextUtils.isEmpty(inputName) && inputName.length() > 15){
                    entity.vSucc = false;
                    entity.vTips = "姓名最多输入15个字";
                    return entity;
                }
                entity.name = inputName;
                // Accepts 15 to 18 characters: a digit 1–9, then 13 to 16 digits, then a digit or
                // X/x. A 14-character string therefore fails, since 1 + 13 + 1 = 15.
                String regix = "^[1-9]\\d{13,16}([0-9]|X|x)$";
                if (isDirectRela) {
                    if (mAgeEntity == null){
                        entity.vSucc = false;
                        entity.vTips = "请选择年龄";
                        return entity;
                    }else {
                        // Only bornYear and old are copied into the result's age entity; the
                        // zodiac is not carried over.
                        bAgeEntity.bornYear = mAgeEntity.bornYear;
                        bAgeEntity.old = mAgeEntity.old;
                    }
                }else {
                    idCard = itemThird.getContents();
                    if (TextUtils.isEmpty(idCard)) {
                        entity.vSucc = false;
                        entity.vTips = "请填写身份证号码";
                        return entity;
                    }
                    if (!Pattern.compile(regix).matcher(idCard).matches()) {
                        entity.vSucc = false;
                        entity.vTips = "身份证格式不正确";
                        return entity;
                    }
                    entity.idCard = idCard;
                }
                break;
        }
        entity.bAgeEntity = bAgeEntity;
        entity.vSucc = true;
        return entity;
    }

    public void setItemListener(IItemListener itemListener) {
        mItemListener = itemListener;
    }

    public void setSubmitStatus(boolean submitStatus) {
    }

    /**
     * These accessors give callers direct access to the inner items, for example to attach their
     * own handlers.
     */
    public AuthInputItemView getSecondAuthInputItemView(){
        return itemSecond;
    }

    public AuthInputItemView getFirstAuthInputItemView(){
        return itemFirst;
    }
    public AuthInputItemView getThirdAuthInputItemView(){
        return itemThird;
    }
}
