package com.fendetor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.fendetor.AppServer;
import com.fendetor.rock.R;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: a page's share, through the share dialog to the WeChat (real SDK), QQ and Weibo presenters. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static final String SHARE = "{\"title\":\"邀请好友\",\"link\":\"https://www.mutualaid.example/sd/inviteFriend\",\"desc\":\"每邀请一位好友得5元\"}";

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @Test
    public void pageShareGoesToTheTargetTapped() throws Exception {
        MutualWebViewActivity page = Page.open("https://www.mutualaid.example/sd/inviteFriend", "邀请好友");
        View shareIcon = page.findViewById(com.zenvotia.common.R.id.iv_share);
        assertEquals(View.GONE, shareIcon.getVisibility());
        Page.call(page, "{\"method\":\"setShareConfig\",\"custom\":" + SHARE + "}");
        assertEquals(View.VISIBLE, shareIcon.getVisibility());

        shareIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        tap(dialog, R.id.layout_wechat);
        assertFalse(dialog.isShowing());
        assertEquals("您还没有安装微信", Page.toast());

        shareIcon.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.layout_qq);
        assertEquals("您还没有安装QQ", Page.toast());
    }

    /** Each target picks its presenter (WeChat for both WeChat targets, QQ for both QQ ones); an installed QQ gets the share and answers. */
    @Test
    public void eachTargetPicksItsPresenter() throws Exception {
        MutualWebViewActivity page = Page.open("https://www.mutualaid.example/sd/inviteFriend", "邀请好友");
        int[] targets = {R.id.layout_wechat_friend, R.id.layout_qzone, R.id.layout_weibo, R.id.dialog_cancel};
        String[] said = {"您还没有安装微信", "您还没有安装QQ", "您还没有安装微博", null};
        for (int i = 0; i < targets.length; i++) {
            Page.call(page, "{\"method\":\"share\",\"custom\":" + SHARE + "}");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            int toasts = ShadowToast.shownToastCount();
            tap(dialog, targets[i]);
            assertFalse(dialog.isShowing());
            assertEquals(said[i] == null ? toasts : toasts + 1, ShadowToast.shownToastCount());
            assertEquals(said[i] == null ? said[i - 1] : said[i], Page.toast());
        }

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Page.call(page, "{\"method\":\"share\",\"custom\":" + SHARE + "}");
        tap(ShadowDialog.getLatestDialog(), R.id.layout_qzone);
        assertEquals("分享错误", Page.toast());
    }

    private static void tap(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        Page.idle(100);
    }
}
