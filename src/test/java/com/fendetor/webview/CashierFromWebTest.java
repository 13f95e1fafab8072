package com.fendetor.webview;

import static com.fendetor.joinplan.JoinPlanActivityTest.idleUntil;
import static com.fendetor.joinplan.JoinPlanActivityTest.login;
import static com.fendetor.joinplan.JoinPlanActivityTest.settle;
import static com.fendetor.joinplan.JoinPlanActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.auth.AuthActivity;
import com.fendetor.http.rsp.PPlaceOrderEntity;
import com.fendetor.http.rsp.PPrePayInfoEntity;
import com.fendetor.pay.CashierActivity;
import com.fendetor.rock.R;
import com.fendetor.rock.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvotia.webview.view.SdWebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;
import stubserver.StubServer;

/** A web page hands an order to the cashier, which asks the pay service by the order's type. */
@RunWith(RobolectricTestRunner.class)
public class CashierFromWebTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        login("13900000005");
    }

    /** An unpaid order placed as the plan page places it: its pay-service id and signature. */
    static PPlaceOrderEntity placeOrder(int insuranceId, String idCard) {
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        params.put("req", "{\"insuranceId\":\"" + insuranceId + "\",\"amt\":9,\"insuredUserList\":[{\"name\":\"王小明\","
                + "\"idCard\":\"" + idCard + "\",\"applierUserRelType\":\"SELF\"}]}");
        return MutualRetro.getDefService().reqPayPlaceInfo(params).blockingFirst().data;
    }

    /** A page of the vendor's site is open; it calls the app through its JS bridge. */
    static MutualWebViewActivity openPage() {
        Intent page = new Intent().putExtra("key_web_view_url", "https://www.mutualaid.example/sd/plan/accident");
        return Robolectric.buildActivity(MutualWebViewActivity.class, page).setup().get();
    }

    static void call(MutualWebViewActivity page, String method, String custom) {
        ((SdWebViewActivity.WebViewBridge) page.getJsBridge()).mutualMethod("{\"method\":\"" + method + "\",\"custom\":" + custom + "}");
    }

    /** The page sends paySeq through the JS bridge; the cashier it opens is started. */
    private static CashierActivity openCashier(PPrePayInfoEntity pay, int unifiedOrderType) {
        MutualWebViewActivity web = openPage();
        call(web, "paySeq", "{"
                + "\"productName\":\"综合意外互助计划\",\"payAmount\":\"9.00\",\"payInfo\":{\"payServiceOrderId\":\""
                + pay.payServiceOrderId + "\",\"signature\":\"" + pay.signature + "\",\"unifiedOrderType\":"
                + unifiedOrderType + "}}");
        Intent cashier = shadowOf(web).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        return Robolectric.buildActivity(CashierActivity.class, cashier).setup().get();
    }

    @Test
    public void cashierPaysByWeChatUnpaidThenPaid() throws Exception {
        PPrePayInfoEntity pay = placeOrder(4, "110101199001010015").payInfo;
        CashierActivity cashier = openCashier(pay, 0);
        assertEquals("综合意外互助计划", ((TextView) cashier.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("9.00元", ((TextView) cashier.findViewById(R.id.tv_money)).getText().toString());

        cashier.findViewById(R.id.rb_wxPay).performClick();
        cashier.findViewById(R.id.tv_summit).performClick();
        State.Prepay prepay = StubServer.state().prepays.get(pay.payServiceOrderId);
        idleUntil(() -> "1".equals(prepay.payType));
        // WeChat is not on this phone: an ordinary order stays at the cashier, unpaid
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cashier.isFinishing());
        assertFalse(prepay.paid);

        // the test pays; WeChat's answer reaches the cashier as a PayEvent; with no success page it goes to verification
        assertTrue(StubServer.markPaid(pay.payServiceOrderId));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cashier.isFinishing());
        assertEquals(AuthActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unifiedOrderTypeChoosesThePayRequestAndSdkResultsEndTheCashier() throws Exception {
        // 1: sign first, then pay: the signing page is asked for, no pay parameters; WeChat absent, it stays
        PPrePayInfoEntity signFirst = placeOrder(4, "110101199102020028").payInfo;
        CashierActivity cashier = openCashier(signFirst, 1);
        settle();
        assertNull(StubServer.state().prepays.get(signFirst.payServiceOrderId).payType);
        assertFalse(cashier.isFinishing());

        // 2: signing pay: pay parameters come from the entrust service; without WeChat the cashier closes
        PPrePayInfoEntity signing = placeOrder(4, "110101199102020028").payInfo;
        CashierActivity closing = openCashier(signing, 2);
        idleUntil(closing::isFinishing);
        assertEquals("1", StubServer.state().prepays.get(signing.payServiceOrderId).payType);

        // an SDK pay result: cancelled goes to the failure path, 9000 to the success path
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        Handler handler = ReflectionHelpers.getField(cashier, "handler");
        handler.handleMessage(Message.obtain(handler, 1, cancelled));
        assertEquals("用户取消支付", toast());
        assertTrue(cashier.isFinishing());
        assertNull(shadowOf(cashier).getNextStartedActivity());
        CashierActivity paid = openCashier(placeOrder(4, "110101199102020028").payInfo, 0);
        cancelled.put("resultStatus", "9000");
        handler = ReflectionHelpers.getField(paid, "handler");
        handler.handleMessage(Message.obtain(handler, 1, cancelled));
        assertEquals("支付成功", toast());
        assertEquals(AuthActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }
}
