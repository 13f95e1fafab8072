/*
 * Card view that shows one insurance entry. setInfo copies text from a PHomeUInfoEntity into the
 * bound TextViews and substitutes a common placeholder for missing values. It uses the status code
 * in statusDesc to choose, through OrderAdvanceEnum, the status text, button text, button style,
 * alignment and delete visibility. Clicks on the button, top area, info area and delete label are
 * passed to the IItemListener together with the current entity and one of the SRC_ codes. init
 * binds the views and attaches the click handler at construction, and clicks are ignored until
 * setInfo supplies a listener.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.entity.OrderAdvanceEnum;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class HomeUInfoView extends RelativeLayout implements View.OnClickListener, NoConfusion {

    /**
     * 按钮被点击
     */
    public static final int SRC_BTN = 0;
    /**
     * 顶部区域被点击
     */
    public static final int SRC_TOP = 1;
    /**
     * 条目被点击
     */
    public static final int SRC_ITEM = 2;
    /**
     * 删除被点击
     */
    public static final int SRC_DEL = 3;

    @BindView(R.id.rela_top)
    RelativeLayout mRelaTop;

    @BindView(R.id.rela_uinfo)
    RelativeLayout mRelaInfo;

    @BindView(R.id.txt_del)
    TextView mTxtDel;
    /**
     * 顶部提示
     */
    @BindView(R.id.txt_top_tips)
    TextView mTxtTop;
    /**
     * 昵称
     */
    @BindView(R.id.txt_nick_name)
    TextView mTxtNickName;

    /**
     * 保险名称
     */
    @BindView(R.id.insure_name)
    TextView mTxtInsureName;

    /**
     * 状态变化
     */
    @BindView(R.id.txt_status)
    TextView mTxtStatus;

    /**
     * 剩余保额
     */
    @BindView(R.id.txt_surplus)
    TextView mTxtSurplus;
    /**
     * 最高可得保额
     */
    @BindView(R.id.txt_maxpay)
    TextView mTxtMaxPay;
    /**
     * 操作按钮
     */
    @BindView(R.id.txt_btn)
    TextView mTxtBtn;

    /**
     * Both are assigned only by setInfo and passed unchanged to the listener on each click, so a
     * click reports the entity from the latest setInfo call.
     */
    private PHomeUInfoEntity mEntity;
    private IItemListener mListener;


    public HomeUInfoView(Context context) {
        super(context);
        init();
    }

    public HomeUInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeUInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_uinfo_view_layout, this, true);
        // Binding must follow inflation, since it finds the views among the inflated children, and
        // the listeners below need the bound fields to be non-null.
        ButterKnife.bind(this);

        mTxtBtn.setOnClickListener(this);
        mRelaTop.setOnClickListener(this);
        mRelaInfo.setOnClickListener(this);
        mTxtDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (mListener != null) {
            // Identity comparisons against the bound views pick the source code; a click from any
            // other view is dropped.
            if (v == mTxtBtn) {
                mListener.onItemClick(mEntity, SRC_BTN);
            } else if (v == mRelaTop) {
                mListener.onItemClick(mEntity, SRC_TOP);
            } else if (v == mRelaInfo) {
                mListener.onItemClick(mEntity, SRC_ITEM);
            } else if (v == mTxtDel) {
                mListener.onItemClick(mEntity, SRC_DEL);
            }
        }
    }

    /**
     * infoEntity is read without a null check, so it must be non-null; mInsureCount and l may be
     * null.
     */
    public void setInfo(PHomeUInfoEntity infoEntity, Long mInsureCount, IItemListener l) {
        mEntity = infoEntity;
        mListener = l;

        String initStr = getResources().getString(R.string.common_str);

        if ((mEntity.userName != null) && (!TextUtils.isEmpty(mEntity.userName.text))) {
            mTxtNickName.setText(mEntity.userName.text);
        } else {
            mTxtNickName.setText(initStr);
        }

        if ((mEntity.title != null) && (!TextUtils.isEmpty(mEntity.title.text))) {
            mTxtInsureName.setText(mEntity.title.text);
        } else {
            mTxtInsureName.setText(initStr);
        }
        if ((mEntity.huZhuAmount != null) && (!TextUtils.isEmpty(mEntity.huZhuAmount))) {
            String tmp = Global.getContext().getResources().getString(R.string.home_card_maxpaid, mEntity.huZhuAmount);
            mTxtMaxPay.setText(tmp);
        } else {
            mTxtMaxPay.setText(initStr);
        }
        // The text must be non-empty and digits only before Integer.valueOf parses it; for example
        // "12345" is passed as 12345 to StrUtil.formateFen2Yuan, while "-5" or "1.5" fails
        // isDigitsOnly and shows the placeholder.
        if ((mEntity.amountInFen != null) && (!TextUtils.isEmpty(mEntity.amountInFen.text)) &&
                TextUtils.isDigitsOnly(mEntity.amountInFen.text)) {
            String tmp = StrUtil.formateFen2Yuan(Integer.valueOf(mEntity.amountInFen.text));
            mTxtSurplus.setText(tmp);
        } else {
            mTxtSurplus.setText(initStr);
        }
        if ((mEntity.button != null) && (!TextUtils.isEmpty(mEntity.button.text))) {
            mTxtBtn.setText(mEntity.button.text);
        } else {
            mTxtBtn.setText(initStr);
        }

        // When statusDesc or its code is missing, or the code maps to no OrderAdvanceEnum, a
        // fallback branch clears the status text and hides the delete label.
        if ((mEntity.statusDesc != null) && (mEntity.statusDesc.minAppBgColorCode != null)) {
            OrderAdvanceEnum orderStatus = OrderAdvanceEnum.getOrderAdvanceEnumByCode(mEntity.statusDesc.minAppBgColorCode);
            if (orderStatus != null) {
                String localStatusStr = "";
                if (!TextUtils.isEmpty(mEntity.statusDesc.text)) {
                    // Status text is shown only when statusDesc.text is non-empty; otherwise it is
                    // cleared to an empty string.
                    localStatusStr = getResources().getString(R.string.order_status_brk, mEntity.statusDesc.text);
                }
                mTxtStatus.setText(localStatusStr);
                OrderJumplStrategy strategy = orderStatus.getStrategy();
                String btnStr;
                // A strategy that accepts the entity in parseInfo supplies the button text;
                // otherwise the enum's own text is used, replacing whatever was set from
                // entity.button above.
                if (strategy != null && strategy.parseInfo(mEntity)) {
                    btnStr = strategy.getBtnTxt();
                } else {
                    btnStr = orderStatus.getBtnTxt();
                }

                mTxtBtn.setText(btnStr);

                int wordColor;
                // QUIT shows the delete label and an orange-text button; passing 0 to addRule
                // turns off the ALIGN_BOTTOM rule on txt_maxpay.
                if (orderStatus == OrderAdvanceEnum.QUIT) {
                    Drawable drawable = getResources().getDrawable(R.drawable.vipcenter_btn_normal);
                    mTxtBtn.setBackground(drawable);
                    mTxtDel.setVisibility(VISIBLE);
                    wordColor = getResources().getColor(R.color.color_ff6e11);
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTxtBtn.getLayoutParams();
                    layoutParams.addRule(ALIGN_BOTTOM, 0);
                    // Setting the params back makes the change take effect; each branch sets
                    // alignment and delete visibility explicitly, so a view filled again with
                    // another status does not keep the previous layout.
                    mTxtBtn.setLayoutParams(layoutParams);
                } else {
                    mTxtDel.setVisibility(GONE);
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTxtBtn.getLayoutParams();
                    layoutParams.addRule(ALIGN_BOTTOM, R.id.txt_maxpay);
                    mTxtBtn.setLayoutParams(layoutParams);
                    Drawable drawable;
                    // getBtnEnable only selects between the active selector drawable and the
                    // disabled-looking one.
                    if (orderStatus.getBtnEnable()) {
                        drawable = getResources().getDrawable(R.drawable.btn_middle_orangered_selector);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.pub_center_corner_orange_disable);
                    }
                    mTxtBtn.setBackground(drawable);
                    wordColor = getResources().getColor(R.color.common_white);

                }
                mTxtBtn.setTextColor(wordColor);
            } else {
                mTxtStatus.setText("");
                mTxtDel.setVisibility(GONE);
                if ((mEntity.button != null) && (!TextUtils.isEmpty(mEntity.button.text))) {
                    mTxtBtn.setText(mEntity.button.text);
                }
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTxtBtn.getLayoutParams();
                layoutParams.addRule(ALIGN_BOTTOM, R.id.txt_maxpay);
                mTxtBtn.setLayoutParams(layoutParams);
            }


        } else {
            mTxtStatus.setText("");
            mTxtDel.setVisibility(GONE);
            if ((mEntity.button != null) && (!TextUtils.isEmpty(mEntity.button.text))) {
                mTxtBtn.setText(mEntity.button.text);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTxtBtn.getLayoutParams();
            layoutParams.addRule(ALIGN_BOTTOM, R.id.txt_maxpay);
            mTxtBtn.setLayoutParams(layoutParams);
        }

        String tmp;

        // The count is turned into a string and formatted into home_card_top_tips; with no count
        // the home_card_top_tips_x text is shown.
        if (mInsureCount != null) {
            tmp = getResources().getString(R.string.home_card_top_tips, mInsureCount + "");
        } else {
            tmp = getResources().getString(R.string.home_card_top_tips_x);
        }

        mTxtTop.setText(tmp);
    }


}
