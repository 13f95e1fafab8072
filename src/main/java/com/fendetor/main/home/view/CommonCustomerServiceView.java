/*
 * Shows a customer-service footer with the hotline and working hours taken from DataManager's work
 * info, and turns a tap on it into a call-confirmation dialog. init inflates the layout into this
 * view, binds the fields and fills both texts once; setCustomerService is public so callers can
 * run it again to refresh them. A tap reads the work info again, fills a DialogKF with the phone
 * and hours, and choice 2 in that dialog asks for the CALL_PHONE permission before dialling. The
 * activity used for the dialog and the permission request must be passed in through
 * getContextActivity before any tap, or the tap does nothing.
 */
package com.fendetor.main.home.view;

import android.app.Activity;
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
import com.common.dialog.DialogKF;
import com.fendetor.entity.BWorkInfoEntity;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SdToast;
import com.yanzhenjie.permission.AndPermission;

public class CommonCustomerServiceView extends RelativeLayout implements NoConfusion {
    /**
     * Set only by getContextActivity; while it is null, showDialogKF returns without showing
     * anything.
     */
    private Activity activity;
    @BindView(R.id.txt_time)
    TextView tvServiceTime;
    @BindView(R.id.txt_phone)
    TextView tvServicePhone;
    /**
     * The dialog currently held, or null; hideDialogKF dismisses it and clears this field.
     */
    private DialogKF mDialogKF;

    public CommonCustomerServiceView(Context context) {
        super(context);
        init(context);
    }

    public CommonCustomerServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonCustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.home_bottom_layout, this, true);
        // Binding has to follow the inflate because the bound views exist only once the layout is
        // attached to this view, and setCustomerService below needs them.
        ButterKnife.bind(this);
        setCustomerService();
    }

    public void setCustomerService() {
        BWorkInfoEntity mEntity = DataManager.getInstance().getWorkInfo();
        // A missing work info is replaced by an empty entity so the field reads below do not
        // dereference null; an empty phone or empty hours then show as "--", for example
        // "客服电话：--".
        if (mEntity == null) {
            mEntity = new BWorkInfoEntity();
        }
        String phone = mEntity.workPhone;
        String time = mEntity.workHour;
        tvServicePhone.setText("客服电话：" + (TextUtils.isEmpty(phone) ? "--" : phone));
        tvServiceTime.setText("（工作日" + (TextUtils.isEmpty(time) ? "--" : time) + "）");
    }

    @OnClick(R.id.rela_main)
    public void onItemClick(View view) {
        if (view.getId() == R.id.rela_main) {
            // The work info is read again at tap time, so the dialog reflects the latest data
            // rather than what the footer last displayed.
            BWorkInfoEntity mEntity = DataManager.getInstance().getWorkInfo();
            showDialogKF(activity, mEntity);
        }
    }

    private void showDialogKF(final Activity activity, BWorkInfoEntity mEntity) {
        if (mEntity == null || activity == null) {
            return;
        }

        //是否确认拨号，显示号码及工作时间
        final BKFEntity mKFEntity = new BKFEntity();
        String phone = mEntity.workPhone;
        String time = mEntity.workHour;
        mKFEntity.phone = TextUtils.isEmpty(phone) ? "--" : phone;
        mKFEntity.time = TextUtils.isEmpty(time) ? "--" : time;

        // Any dialog still open is closed first, so only one dialog is ever held in mDialogKF.
        hideDialogKF();
        mDialogKF = new DialogKF(activity, R.style.MyDialogBg);
        mDialogKF.show();
        mDialogKF.setInfo(mKFEntity);
        mDialogKF.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object view, int position) {
                // Position 2 is the call choice. Every choice, this one included, closes the
                // dialog afterwards.
                if (position == 2) {
                    String phoneNum = mKFEntity.phone;
                    // The call is skipped when the work info has no phone.
                    if (!TextUtils.isEmpty(phone)) {
                        applyPermission(activity, phoneNum);
                    }
                }
                hideDialogKF();
            }
        });
    }

//    动态权限申请
    private void applyPermission(Activity activity, String phoneNum){
        AndPermission.with(activity)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    // 权限申请通过
                    getResources().getString(R.string.common_kf_number);
                    IntentUtils.startCall(activity, phoneNum);
                })
                .onDenied(permissions -> {
                    //系统级权限未打开时弹出SDToast提示
                    SdToast.showNormal("未取得您的电话使用权限。请前往设置-应用权限-打开电话权限。");
                })
                .start();
    }

    /**
     * A second call with nothing open does nothing, because the field is cleared after dismissing.
     */
    private void hideDialogKF() {
        if (mDialogKF != null) {
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }

    /**
     * Despite the getter-style name, this stores the activity that the dialog and the permission
     * request are built on.
     */
    public void getContextActivity(Activity mActivity) {
        activity = mActivity;
    }
}
