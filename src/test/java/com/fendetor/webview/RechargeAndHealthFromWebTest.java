/*
 * Logs in, creates orders already in force by placing and paying them on StubServer, and then has
 * a web page ask for recharge, batch-recharge upgrade, upgrade order or health confirm through the
 * JS bridge. WeChat is not installed, so askedWeChat waits for the not-installed toast and the new
 * prepay. paid marks that prepay paid, gives WXPayEntryActivity a success PayResp and returns the
 * intent the entry starts. The tests then check the prepay's kind and amount, the result pages,
 * and the order state the server recorded.
 */
package com.fendetor.webview;

import static com.fendetor.joinplan.JoinPlanActivityTest.idleUntil;
import static com.fendetor.joinplan.JoinPlanActivityTest.login;
import static com.fendetor.joinplan.JoinPlanActivityTest.toast;
import static com.fendetor.webview.CashierFromWebTest.call;
import static com.fendetor.webview.CashierFromWebTest.openPage;
import static com.fendetor.webview.CashierFromWebTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.other.UnHealthyActivity;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.rock.R;
import com.fendetor.rock.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;

/** Recharge, upgrade and health-condition confirm asked by the web page; WeChat pays; the result pages. */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndHealthFromWebTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        login("13900000005");
    }

    /** An order of this user that is in force (the test pays for joining). */
    private static long joined(String idCard) {
        // Insurance id 1 with the given id card. orderIds must hold a single number: an empty
        // value or a list makes parseLong throw.
        PPlaceOrderEntity order = placeOrder(1, idCard);
        assertTrue(StubServer.markPaid(order.payInfo.payServiceOrderId));
        return Long.parseLong(order.orderIds);
    }

    /** Waits for the app to ask WeChat Pay (absent here) and returns the pay order it asked for. */
    private static State.Prepay askedWeChat(int before) throws InterruptedException {
        // Both conditions must hold. The count is compared with before, which the caller takes
        // before its call, so a prepay from an earlier step is not mistaken for the new one.
        idleUntil(() -> StubServer.state().prepays.size() > before && "您还没有安装微信".equals(toast()));
        List<State.Prepay> all = StubServer.state().prepays.values().stream().collect(Collectors.toList());
        // The newest prepay is taken to be the last one in the map's iteration order.
        State.Prepay prepay = all.get(all.size() - 1);
        // "1" is the payType that CashierFromWebTest also waits for after choosing WeChat pay.
        idleUntil(() -> "1".equals(prepay.payType));
        return prepay;
    }

    /** The test pays the order and WeChat answers paid; returns the result page the app opens. */
    private static Intent paid(State.Prepay prepay) throws InterruptedException {
        // The order is paid on the server before WeChat's answer reaches the app.
        assertTrue(StubServer.markPaid(prepay.id));
        // The entry is built with no intent, and onResp is called directly, so the SDK message
        // channel that WeChat.answer uses is skipped.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        // getNextStartedActivity returns null if the entry finished without starting a screen.
        idleUntil(entry::isFinishing);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void rechargeThenRechargeWithUpgradeThenThePaidResultPage() throws Exception {
        long orderId = joined("110101199203030030");
        MutualWebViewActivity page = openPage();
        // The count already includes the prepay from joining, so only later prepays count as new.
        int before = StubServer.state().prepays.size();
        // amountYuan 30 is expected to arrive at the server as 3000 fen (30 × 100); payUrl is an
        // empty string.
        call(page, "appQuestPay", "{\"payUrl\":\"\",\"payUrlParams\":\"{\\\"rechargeList\\\":[{\\\"orderId\\\":"
                + orderId + ",\\\"amountYuan\\\":30}]}\"}");
        State.Prepay recharge = askedWeChat(before);
        assertEquals("recharge", recharge.kind);
        assertEquals(3000, recharge.amountFen);

        // The request is just the order id as a string. The recharge already added one prepay, so
        // the wait starts from before + 1.
        call(page, "payBatchRecharge", "{\"request\":\"" + orderId + "\"}");
        State.Prepay upgrade = askedWeChat(before + 1);
        assertEquals("upgrade", upgrade.kind);

        Intent result = paid(upgrade);
        assertEquals(PaySuccActivity.class.getName(), result.getComponent().getClassName());
        PaySuccActivity succ = Robolectric.buildActivity(PaySuccActivity.class, result).setup().get();
        // The advertisement only turns visible after the result page's own loading is done, so
        // waiting on it keeps the title check from running too early.
        idleUntil(() -> succ.findViewById(R.id.iv_pay_success_advertisement).getVisibility() == View.VISIBLE);
        assertEquals("提交成功", ((TextView) succ.findViewById(R.id.pay_succ_title)).getText().toString());
    }

    @Test
    public void upgradeOrderPaidConfirmsTheUpgradesHealthCondition() throws Exception {
        long orderId = joined("110101199304040043");
        int before = StubServer.state().prepays.size();
        // The upgrade names insurance id "20" and the joined order; the app asks for 1000 fen for
        // it.
        call(openPage(), "addUpgradeOrder", "{\"request\":\"{\\\"insuranceId\\\":\\\"20\\\",\\\"orderIdList\\\":[" + orderId + "]}\"}");
        State.Prepay upgrade = askedWeChat(before);
        assertEquals(1000, upgrade.amountFen);

        Intent result = paid(upgrade);
        // Nothing is checked on the result page here; building it is the step after which the
        // advance order's health confirmation is awaited.
        Robolectric.buildActivity(PaySuccActivity.class, result).setup();
        // The advance order is the one whose parentOrderId is the joined order; get() throws if
        // the upgrade created none.
        State.Order advance = StubServer.state().orders.stream().filter(o -> o.parentOrderId == orderId).findFirst().get();
        idleUntil(() -> advance.healthConfirmed);
    }

    @Test
    public void healthConditionConfirmShowsConfirmedAndUnconfirmedMembers() throws Exception {
        long fits = joined("110101199405050056");
        long unfit = joined("110101199102020028");
        MutualWebViewActivity page = openPage();
        // The joined orders are sent with confirmStatus 1 and 2. The result screen shows the first
        // under confirmed and the second under not confirmed.
        call(page, "gotoInconformityHealthy", "{\"paramsToApp\":{\"testCode\":1,\"type\":1,\"orderConfirmReqJson\":["
                + "{\"orderId\":" + fits + ",\"confirmStatus\":1},{\"orderId\":" + unfit + ",\"confirmStatus\":2}]}}");
        // peekNextStartedActivity waits without taking the intent, so the next line still gets it.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UnHealthyActivity.class.getName(), next.getComponent().getClassName());
        UnHealthyActivity result = Robolectric.buildActivity(UnHealthyActivity.class, next).setup().get();
        ViewGroup confirmed = result.findViewById(R.id.ll_show_healthy_success);
        ViewGroup notConfirmed = result.findViewById(R.id.ll_show_healthy_fail);
        // The lists fill in after loading, one row for each order sent.
        idleUntil(() -> confirmed.getChildCount() == 1 && notConfirmed.getChildCount() == 1);
        TextView balance = confirmed.getChildAt(0).findViewById(R.id.tv_healthy_account);
        // 9.00 matches the amt 9 that placeOrder sends when joining.
        assertEquals("余额 9.00 元", balance.getText().toString());
        State.Order unfitOrder = StubServer.state().orders.stream().filter(o -> o.id == unfit).findFirst().get();
        // The order sent with status 2 stays unconfirmed on the server.
        assertEquals(false, unfitOrder.healthConfirmed);
    }
}
