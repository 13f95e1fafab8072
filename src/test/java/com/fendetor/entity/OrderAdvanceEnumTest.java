/*
 * Checks how an order card's status code is turned into its button and its jump. For each case a
 * card is parsed with Gson, the strategy for the status code reads the card, and the test checks
 * the button text and then the page the strategy starts. Native pages are matched by activity
 * class name. Web pages are matched by the end of the URL carried in the key_web_view_url extra.
 */
package com.fendetor.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendetor.auth.AuthActivity;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.joinplan.JoinPlanActivity;
import com.fendetor.webview.MutualWebViewActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderAdvanceEnumTest {

    /** An order card's status code picks its jump method, which names the button and opens the page. */
    @Test
    public void statusCodeChoosesButtonTextAndPage() {
        // A plain started activity that the strategies launch from; its shadow records the next
        // started intent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is read as status code, insurance type, advanceStatus, buttonCode, expected
        // text, expected page. For example, row "4" must give 立即认证 and open AuthActivity.
        String[][] cases = {
                // status code, insurance type, advanceStatus, buttonCode, button text, page (activity or url end)
                {"4", "2", "0", "3", "立即认证", AuthActivity.class.getName()},
                {"5", "1", "0", "3", "重新认证", AuthActivity.class.getName()},
                {"7", "3", "0", "4", "立即充值", "/pay/recharge/batch?channel=sdhz_app"},
                {"1", "2", "0", "1", "立即升级", "/sd/upgrade/detail?priceCode=cHJpY2Uy&channel=sdhz_app"},
                {"1", "1", "1", "5", "立即续费", "/sd/recharge-center?channel=sdhz_app"},
                {"10", "3", "0", "4", "去充值", "/pay/recharge/batch?channel=sdhz_app"},
                {"9", "1", "1", "5", "续费", "/sd/recharge-center?channel=sdhz_app"},
                {"12", "4", "0", "6", "重新加入", JoinPlanActivity.class.getName()},
                {"15", "1", "0", "2", "邀请好友", "/sd/inviteFriend?channel=sdhz_app"},
        };
        for (String[] c : cases) {
            // Gson reads the unquoted names and single quotes here. The card's own button text is
            // 'x', so an expected text that differs from it shows the strategy chose the label
            // itself.
            PHomeUInfoEntity card = new Gson().fromJson("{orderId:'1',insuranceId:'" + c[1] + "',advanceStatus:" + c[2]
                    + ",buttonCode:" + c[3] + ",button:{text:'x'}}", PHomeUInfoEntity.class);
            OrderJumplStrategy strategy = OrderAdvanceEnum.getOrderAdvanceEnumByCode(Integer.parseInt(c[0])).getStrategy();
            // parseInfo must accept every card in the table before its text and jump are checked.
            assertTrue(strategy.parseInfo(card));
            assertEquals(c[4], strategy.getBtnTxt());
            // The jump is started with request code -1, and the intent it produces is taken from
            // the activity's shadow.
            strategy.jump2(activity, -1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            String page = next.getComponent().getClassName();
            // Web pages all open in MutualWebViewActivity, so for them the URL extra takes the
            // place of the class name in the comparison.
            if (page.equals(MutualWebViewActivity.class.getName())) {
                page = next.getStringExtra("key_web_view_url");
            }
            // The failure message names the status code and what actually opened, so a wrong
            // mapping is easy to spot.
            assertTrue(c[0] + " opened " + page, page.endsWith(c[5]));
        }
        // Status 6 must give a disabled button.
        assertFalse(OrderAdvanceEnum.getOrderAdvanceEnumByCode(6).getBtnEnable()); // 认证中
        // A code with no entry gives null rather than a default strategy.
        assertNull(OrderAdvanceEnum.getOrderAdvanceEnumByCode(0));
    }
}
