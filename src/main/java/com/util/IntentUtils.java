/*
 * Central place for opening app screens and system actions. Each method builds an Intent for one
 * target, attaches extras under the PARA_KEY_* names or the literal web view keys, and starts it;
 * methods that receive a requestCode start it for a result. Several Context-based methods add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting context is not an Activity.
 * jumpByJudgeForBtnCode maps a button code to one of these launchers or to a fixed web address.
 * Shorter overloads fill in defaults and delegate to fuller ones.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.entity.ButtonEnum;
import com.common.media.MediaDetailActivity;
import com.common.media.entity.BMediaEntity;
import com.common.pic.PicScanAlbumActivity;
import com.fendetor.auth.AuthActivity;
import com.fendetor.certifi.CertifiDetailActivity;
import com.fendetor.joinplan.JoinPlanActivity;
import com.fendetor.joinplan.entity.BJoinPlanParamEntity;
import com.fendetor.login.LoginActivity;
import com.fendetor.message.MsgActivity;
import com.fendetor.mine.MyInfoActivity;
import com.fendetor.other.BindMobileActivity;
import com.fendetor.other.SettingActivity;
import com.fendetor.publish.PublishDetailActivity;
import com.fendetor.publish.PublishHisActivity;
import com.fendetor.publish.PublishMemberActivity;
import com.fendetor.publish.PublishRecordActivity;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.splash.SplashActivity;
import com.fendetor.webview.MutualWebViewActivity;

import java.util.ArrayList;

/**
 * Desc: 页面跳转工具类
 * <p>
 */

public class IntentUtils {
    private static final String TAG = "IntentUtils";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so the context passed in should be an Activity.
     */
    public static final void startSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    public static final void startMainActivity(Context context) {
        // Sends -1 as the index extra when the caller picks none.
        startMainActivity(context, -1);
    }

    /**
     * 启动首页的跳转
     *
     * @param context
     * @param index   传入首页的位置索引
     */
    public static final void startMainActivity(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with NEW_TASK. The pair clears the
        // task MainActivity would join, so it becomes that task's root and earlier screens in it
        // are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PARA_KEY_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * 启动web视图
     *
     * @param activity
     * @param url
     * @param title
     */
    public static final void startWebViewActivity(Activity activity, String url, String title) {
        // The web view screen gets its address and title from these two literal keys, which are
        // not PARA_KEY constants. All three web view launchers in this class use the same two
        // strings.
        Intent intent = new Intent(activity, MutualWebViewActivity.class);
        intent.putExtra("key_web_view_url", url);
        intent.putExtra("key_web_view_title", title);
        activity.startActivity(intent);
    }

    /**
     * 启动web视图
     *
     * @param activity
     * @param url
     * @param title
     */
    public static final void startWebViewActivity(Activity activity, String url, String title, boolean isPublic) {
        Intent intent = new Intent(activity, MutualWebViewActivity.class);
        intent.putExtra("key_web_view_url", url);
        intent.putExtra("key_web_view_title", title);
        // Only this overload sets the public flag; the three-argument one leaves the extra absent.
        intent.putExtra(PARA_KEY_PUBLIC, isPublic);
        activity.startActivity(intent);
    }


    /**
     * 通用跳转页面方法，打开网页
     *
     * @param from
     * @param url
     * @param title
     */
    public static final void gotoWebViewActivity(Context from, String url, String title) {
        Intent intent = new Intent(from, MutualWebViewActivity.class);
        intent.putExtra("key_web_view_url", url);
        intent.putExtra("key_web_view_title", title);
        // A Service or application context has no task to hold the new screen, so Android needs
        // NEW_TASK here. An Activity context keeps the screen in the caller's task.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }


    /**
     * 通用跳转页面方法
     *
     * @param from
     * @param target
     */
    public static final void gotoActivity(Context from, Class<?> target) {
        Intent intent = new Intent(from, target);
        // Same rule as in gotoWebViewActivity.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * 启动登录界面的跳转
     */
    public static final synchronized void startLoginActivity(Activity activity, int requestCode) {
        // The method is synchronized on the IntentUtils class, so concurrent callers reach this
        // check one at a time. When the check returns true, nothing is started.
        if (!CommonMethod.isSlowFastDoubleClick()) {//防双击
            final Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Extra keys shared by the launchers below. A receiving screen gets a value only if it reads
     * it under the same string.
     */
    public static final String PARA_KEY_TYPE = "key_type";
    public static final String PARA_KEY_ID = "key_id";
    public static final String PARA_KEY_DATA = "key_data";
    public static final String PARA_KEY_PUBLIC = "key_public";
    public static final String PARA_KEY_GROUP = "key_group";
    public static final String PARA_KEY_POS = "key_pos";
    public static final String PARA_KEY_INDEX = "key_index";
    public static final String PARA_KEY_ORDERSTATUS = "key_order_status";
    public static final String PARA_KEY_ISUPGRAD = "key_is_upgrade";

    /**
     * 启动消息界面的跳转
     */
    public static final void startMsgActivity(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, MsgActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startPublishDetail(Activity activity, String group, int requestCode) {
        final Intent intent = new Intent(activity, PublishDetailActivity.class);
        intent.putExtra(PARA_KEY_GROUP, group);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startPubHisActivity(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, PublishHisActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startPubMemActivity(Activity activity, String id, int requestCode) {
        final Intent intent = new Intent(activity, PublishMemberActivity.class);
        intent.putExtra(PARA_KEY_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startAlbumLocalActivity(Activity activity, ArrayList<String> data, int pos) {
        final Intent intent = new Intent(activity, PicScanAlbumActivity.class);
        intent.putStringArrayListExtra(PARA_KEY_DATA, data);
        intent.putExtra(PARA_KEY_POS, pos);
        activity.startActivity(intent);
    }

    /**
     * Wraps the single path in a one-item list and passes position 0, the only valid index for
     * that list.
     */
    public static final void startAlbumLocalActivity(Activity activity, String pic) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pic);
        startAlbumLocalActivity(activity, paths, 0);
    }

    public static final void startMediaActivity(Activity activity, BMediaEntity media, int requestCode) {
        final Intent intent = new Intent(activity, MediaDetailActivity.class);
        intent.putExtra(PARA_KEY_DATA, media);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startJoinPlanActivity(Activity activity, String id, int requestCode) {
        // Fills in the defaults: a null plan entity, type 1 and isUpgrade false. The id and
        // requestCode pass through unchanged.
        startJoinPlanActivity(activity, null, 1, id, false, requestCode);
    }

    public static final void startJoinPlanActivity(Activity activity, BJoinPlanParamEntity planEntity, int type, String id, boolean isUpgrade, int requestCode) {
        final Intent intent = new Intent(activity, JoinPlanActivity.class);
        intent.putExtra(PARA_KEY_ID, id);
        intent.putExtra(PARA_KEY_DATA, planEntity);
        intent.putExtra(PARA_KEY_TYPE, type);
        intent.putExtra(PARA_KEY_ISUPGRAD, isUpgrade);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startCertifiDetailActivity(Activity activity, String id, int requestCode) {
        final Intent intent = new Intent(activity, CertifiDetailActivity.class);
        // The id is sent under PARA_KEY_PUBLIC, not PARA_KEY_ID, so CertifiDetailActivity must
        // read PARA_KEY_PUBLIC to get it.
        intent.putExtra(PARA_KEY_PUBLIC, id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startSettingActivity(Activity activity) {
        final Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public static final void startPubMemRecordActivity(Activity activity, String id, int requestCode) {
        final Intent intent = new Intent(activity, PublishRecordActivity.class);
        intent.putExtra(PARA_KEY_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startBindMobileActivity(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, BindMobileActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void startMyInfoActivity(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, MyInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param activity    activity
     * @param btnCode     按钮类型核心字段
     * @param subTxt
     * @param id
     * @param requestCode
     */
    public static final void jumpByJudgeForBtnCode(Activity activity, int btnCode, String subTxt, String id, int requestCode) {
        // Codes are compared in this order and only the first match acts. The AD code, or any code
        // not listed, starts nothing. Every title comes from a string resource except SUPPLY's,
        // which uses ButtonEnum.SUPPLY's own text.
        if (btnCode == ButtonEnum.UPGRADE.getCode()) {
            startWebViewActivity(activity, "https://www.demoapp.example/sd/upgrade/detail?priceCode=cHJpY2Uy&channel=demo_app", activity.getResources().getString(R.string.order_status_upgrade));
        } else if (btnCode == ButtonEnum.INVITATION.getCode()) {
            startWebViewActivity(activity, "https://www.demoapp.example/sd/inviteFriend", activity.getResources().getString(R.string.common_invitation));
        } else if (btnCode == ButtonEnum.ACTIVE.getCode()) {// 授权
            // This is the only branch that passes requestCode on to a result-returning screen,
            // apart from REJOIN. The web view branches start without a result.
            AuthActivity.startAuthActivity(activity, requestCode);
        } else if (btnCode == ButtonEnum.RECHARGE.getCode()) {//去续费
            startWebViewActivity(activity, "https://www.demoapp.example/pay/recharge/batch?channel=app", activity.getResources().getString(R.string.common_recharge));
        } else if (btnCode == ButtonEnum.SERVICE.getCode()) {//去开通
            startWebViewActivity(activity, "https://www.demoapp.example/sd/upgrade/recharge?channel=app", activity.getResources().getString(R.string.common_renew));
        } else if (btnCode == ButtonEnum.REJOIN.getCode()) {
            // Goes through the short overload, so type 1 and no plan entity are sent.
            startJoinPlanActivity(activity, id, requestCode);
        } else if (btnCode == ButtonEnum.AD.getCode()) {

        } else if (btnCode == ButtonEnum.SUPPLY.getCode()) {
            // subTxt is appended as the last path segment without encoding. A null subTxt becomes
            // the text "null", giving ".../identification/null".
            String url = "https://www.demoapp.example/sd/biglovePlan/identification/" + subTxt;
            String title = ButtonEnum.SUPPLY.getTxt();
            // SDLog.d has an empty body, so this line writes nothing.
            SDLog.d(TAG, "[jumpByJudgeForBtnCode] url:" + url);
            startWebViewActivity(activity, url, title);
        }
    }

    /**
     * 拨打电话
     *
     * @param context Context
     * @param mobile  String
     */
    public static final void startCall(Context context, String mobile) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is involved. A null mobile gives "tel:null".
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            // NEW_TASK lets this work from any Context, not only an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as ActivityNotFoundException, when no app handles the intent, are
            // caught here and only printed.
            e.printStackTrace();
        }
    }

    /**
     * 用系统应用打开链接
     *
     * @param context
     * @param qqNum
     */
    public static final void startSysActivity(Context context, String qqNum) {
        // A null or empty string does nothing. Anything else is parsed as a URI and handed to
        // whichever app handles ACTION_VIEW for it.
        if (!TextUtils.isEmpty(qqNum)) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(qqNum));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                // SDLog.e has an empty body, so a failure here, such as no matching app, leaves no
                // trace.
                SDLog.e(TAG, e);
            }
        }
    }
}
