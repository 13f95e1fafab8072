/*
 * A debug screen whose buttons open most app pages directly. The trimmed contents of the input box
 * serve as an ID, URL or JSON argument for several of them, or as a link or page name for the jump
 * button. It also shows a step view whose list grows with each tap, performs a logout, and makes a
 * WeChat pay call.
 */
package com.fendetor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.MConfiger;
import com.common.entity.InsuranceEnum;
import com.common.media.entity.BMediaEntity;
import com.common.media.entity.MediaTypeEnum;
import com.common.views.wheelview.WheelView;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.auth.AuthActivity;
import com.fendetor.auth.adapter.AgeSelectAdapter;
import com.fendetor.auth.dialog.AgeSelectDialog;
import com.fendetor.certifi.CertificationDetailActivity;
import com.fendetor.dialog.ShareDialog;
import com.fendetor.main.entity.RealCaseStepEntity;
import com.fendetor.main.home.view.SDCustomStepView;
import com.fendetor.manager.LoginManager;
import com.fendetor.other.UnHealthyActivity;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.entity.VPayResultEntity;
import com.fendetor.rock.R;
import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.SdToast;
import com.util.jump.JumpPageEnum;
import com.util.jump.JumpStategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试页（设置页长按"关于"进入）：逐个打开各页面。输入框的内容用作页面参数或跳转链接。
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.view_step_case)
    SDCustomStepView sdCustomStepView;
    @BindView(R.id.wv_city)
    WheelView wheelView;

    /**
     * This list is shared by init and the add-step button; the same list is handed to the step
     * view again after each change.
     */
    private List<RealCaseStepEntity> mSteps = new ArrayList<>();

    @Override
    protected int getTitleResId() {
        return R.string.test_title;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The page starts with one completed step.
        mSteps.add(new RealCaseStepEntity("步骤1", "COMPLETED"));
        sdCustomStepView.setData(mSteps);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_layout;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private String getInput() {
        // The input is trimmed, and an empty result is passed on as an empty string; only
        // jumpByInput checks for empty input.
        return etInput.getText().toString().trim();
    }

    @OnClick(R.id.btn_main)
    public void onMainPage() {
        IntentUtils.startMainActivity(this);
    }

    @OnClick(R.id.btn_splash)
    public void onSplashPage() {
        IntentUtils.startSplashActivity(this);
    }

    @OnClick(R.id.btn_login)
    public void onPageLogin() {
        IntentUtils.startLoginActivity(this, -1);
    }

    @OnClick({R.id.btn_msg, R.id.btn_pubdetail, R.id.btn_pubdetail_mem, R.id.btn_album_local, R.id.btn_pdf,
            R.id.btn_joinplan, R.id.btn_num_increate, R.id.btn_logout, R.id.btn_setting, R.id.btn_bindmobile,
            R.id.btn_myinfo, R.id.btn_webview, R.id.btn_succ, R.id.btn_verify, R.id.btn_verify_self,
            R.id.btn_verify_family, R.id.btn_share, R.id.btn_dialog_age, R.id.btn_joinplan_million, R.id.btn_jump,
            R.id.btn_wechat_pay, R.id.btn_submit, R.id.btn_un_healthy})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_msg:
                IntentUtils.startMsgActivity(this, -1);
                break;
            case R.id.btn_pubdetail:
                // 输入为公示组号
                IntentUtils.startPublishDetail(this, getInput(), -1);
                break;
            case R.id.btn_pubdetail_mem:
                // 输入为会员 id
                IntentUtils.startPubMemActivity(this, getInput(), -1);
                break;
            case R.id.btn_album_local:
                IntentUtils.startAlbumLocalActivity(this, MConfiger.WX_SHARE_IMG_URL_DEFAULT);
                break;
            case R.id.btn_pdf: {
                // 输入为 PDF 地址
                BMediaEntity media = new BMediaEntity();
                // The type code comes from the enum, so the media page treats the input URL as a
                // PDF.
                media.type = MediaTypeEnum.PDF.getType();
                media.url = getInput();
                media.title = "PDF";
                IntentUtils.startMediaActivity(this, media, -1);
                break;
            }
            case R.id.btn_joinplan:
                // The insurance key is turned into a string by concatenation because the join-plan
                // page takes a string.
                IntentUtils.startJoinPlanActivity(this, InsuranceEnum.YOUNG.key + "", -1);
                break;
            case R.id.btn_num_increate:
                // 步骤条加一步
                mSteps.add(new RealCaseStepEntity("步骤" + (mSteps.size() + 1), "COMPLETED"));
                sdCustomStepView.setData(mSteps);
                break;
            case R.id.btn_logout:
                // Login state is cleared before the event is posted, so listeners reacting to the
                // logout event see the user already logged out.
                LoginManager.getInstance().logOut();
                LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);
                SdToast.showNormal("已退出登录");
                break;
            case R.id.btn_setting:
                IntentUtils.startSettingActivity(this);
                break;
            case R.id.btn_bindmobile:
                IntentUtils.startBindMobileActivity(this, -1);
                break;
            case R.id.btn_myinfo:
                IntentUtils.startMyInfoActivity(this, -1);
                break;
            case R.id.btn_webview:
                IntentUtils.startWebViewActivity(this, MConfiger.URL_ABOUT, getResources().getString(R.string.test_btn_webview));
                break;
            case R.id.btn_succ: {
                VPayResultEntity entity = new VPayResultEntity();
                // The result type is set to payment before opening the success page.
                entity.mType = VPayResultEntity.TYPE_PAY;
                PaySuccActivity.startPaySuccActivity(this, entity, -1);
                break;
            }
            case R.id.btn_verify:
            case R.id.btn_verify_self:
            case R.id.btn_verify_family:
                // 本人和家人的认证都在认证页里，按服务端配置展示
                AuthActivity.startAuthActivity(this, -1);
                break;
            case R.id.btn_share:
                new ShareDialog(this, R.style.MyDialogBg).show();
                break;
            case R.id.btn_dialog_age: {
                AgeSelectDialog dialog = new AgeSelectDialog(this, R.style.MyDialogBg);
                dialog.show();
                dialog.setInfo(AgeSelectAdapter.buildDefList());
                // Picking any age just closes the dialog; the value picked is ignored.
                dialog.setListener((obj, tag) -> dialog.cancel());
                break;
            }
            case R.id.btn_joinplan_million:
                IntentUtils.startJoinPlanActivity(this, InsuranceEnum.MILLION.key + "", -1);
                break;
            case R.id.btn_jump:
                // 显示或收起跳转输入框
                llInput.setVisibility(llInput.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_wechat_pay: {
                // 用空的支付参数拉起微信支付，校验不过时提示
                WXManager.createInstance(new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk"));
                WXPresenter wxPresenter = WXManager.getWXPresenter();
                // A null presenter skips the call with no message; the toast shows only when wxPay
                // returns false.
                if (wxPresenter != null && !wxPresenter.wxPay(new PayInfoEntity.PayInfoBean())) {
                    SdToast.showNormal("微信支付请求参数校验失败~");
                }
                break;
            }
            case R.id.btn_submit:
                jumpByInput(getInput());
                break;
            case R.id.btn_un_healthy:
                // 输入为健康告知结果 JSON
                UnHealthyActivity.startResultActivity(this, getInput(), -1);
                break;
            default:
                break;
        }
    }

    /**
     * 输入为订单 id
     */
    @OnClick(R.id.btn_certifi_detail)
    public void onBtnItemClick(View v) {
        // The input is passed as the order id, and the other arguments are fixed.
        CertificationDetailActivity.startCertifiDetailActivity(this, null, 0, getInput(), -1);
    }

    /**
     * 链接（http、scheme、小程序）走 ProxyActivity，否则按页面名（如 Mine、Setting）跳转
     */
    private void jumpByInput(String input) {
        // Empty or blank input does nothing, because it was already trimmed.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // A non-null result means parseUrl recognised the input as a link, which then goes to
        // ProxyActivity along with the raw input.
        IntentProxy.IntentExtraEntity entity = IntentProxy.parseUrl(input);
        if (entity != null) {
            ProxyActivity.startProxyActivity(this, entity, input, -1);
            return;
        }
        JumpStategy stategy = JumpPageEnum.getStategyByName(input);
        // A page name must map to a strategy and parseInfo(null) must succeed; for example, an
        // unknown name such as "abc" shows the cannot-jump toast with that name.
        if (stategy != null && stategy.parseInfo(null)) {
            stategy.jump2(this, -1);
        } else {
            SdToast.showNormal("无法跳转：" + input);
        }
    }
}
