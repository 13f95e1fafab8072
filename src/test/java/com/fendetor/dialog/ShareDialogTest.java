/*
 * Checks that a page's share reaches the share dialog and that each target in the dialog hands it
 * to the right presenter. The page is opened through Page against the local AppServer.
 * setShareConfig shows the share icon, and the first share goes through that icon while every
 * later one comes from the page's share call. No sharing app is installed in the test, so each
 * target proves its presenter by the toast it shows, and cancel proves itself by showing none.
 */
package com.fendetor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fendetor.AppServer;
import com.fendetor.rock.R;
import com.fendetor.webview.MutualWebViewActivity;
import com.fendetor.webview.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A page's share, through the share dialog to the WeChat (real SDK), QQ and Weibo presenters. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * The share payload both page calls embed as their custom field, so the icon and the share
     * call carry the same content.
     */
    private static final String SHARE = "{\"title\":\"邀请好友\",\"link\":\"https://www.mutualaid.example/sd/inviteFriend\",\"desc\":\"每邀请一位好友得5元\"}";

    @Before
    public void setUp() throws Exception {
        // Starts the local server the page and its requests talk to; it runs before each test.
        AppServer.start();
    }

    /**
     * The share icon a page set up, or the page's share call, opens the dialog; each target picks
     * its presenter (WeChat for both WeChat targets, QQ for both QQ ones); cancel shares nothing.
     */
    @Test
    public void pageShareGoesToTheTargetTapped() throws Exception {
        MutualWebViewActivity page = Page.open("https://www.mutualaid.example/sd/inviteFriend", "邀请好友");
        View shareIcon = page.findViewById(com.zenvotia.common.R.id.iv_share);
        // The icon stays hidden until the page sets a share config, so the VISIBLE check below
        // shows that setShareConfig alone made it appear.
        assertEquals(View.GONE, shareIcon.getVisibility());
        Page.call(page, "{\"method\":\"setShareConfig\",\"custom\":" + SHARE + "}");
        assertEquals(View.VISIBLE, shareIcon.getVisibility());

        // Parallel to said: targets[i] is tapped on the i-th dialog and said[i] is the toast it
        // must show, with null meaning no toast (cancel).
        int[] targets = {R.id.layout_wechat, R.id.layout_wechat_friend, R.id.layout_qq, R.id.layout_qzone,
                R.id.layout_weibo, R.id.dialog_cancel};
        String[] said = {"您还没有安装微信", "您还没有安装微信", "您还没有安装QQ", "您还没有安装QQ", "您还没有安装微博", null};
        for (int i = 0; i < targets.length; i++) {
            // Only the first round opens the dialog with the icon; the others use the page's share
            // call, so both entry points are covered.
            if (i == 0) {
                shareIcon.performClick();
            } else {
                Page.call(page, "{\"method\":\"share\",\"custom\":" + SHARE + "}");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
            // The toast count is taken before the tap so the check below can tell whether this tap
            // added a toast.
            int toasts = ShadowToast.shownToastCount();
            tap(dialog, targets[i]);
            assertFalse(dialog.isShowing());
            // Cancel must add no toast, so the count stays the same; every other target adds
            // exactly one.
            assertEquals(said[i] == null ? toasts : toasts + 1, ShadowToast.shownToastCount());
            // After cancel the latest toast is still the previous round's, which is why said[i -
            // 1] is used; this relies on cancel never being the first target.
            assertEquals(said[i] == null ? said[i - 1] : said[i], Page.toast());
        }
    }

    /**
     * Clicks the view with that id inside the dialog, then calls Page.idle(100) so the click's
     * work has run before the dialog and toasts are checked.
     */
    private static void tap(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        Page.idle(100);
    }
}
