/*
 * Starts the local AppServer, posts InitAppEvent, then opens PayWebActivity with a bundle holding
 * a cashier URL and title, and calls its page bridge directly with the JSON a page would send. In
 * the Alipay case, after PayTask.setNextPaid(true), the activity shows tv_verify and stays open.
 * It waits until the page reports appPayQueryRS with result 2, which the test expects as TYPE_SUCC
 * in the result intent. In the WeChat case the expected toast says no WeChat client is installed,
 * and a later TYPE_FAIL PayEvent becomes the result.
 */
package com.zenvotia.paylib;

import static com.fendetor.joinplan.JoinPlanActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fendetor.AppServer;
import com.fendetor.splash.InitAppEvent;
import com.zenvotia.paylib.entity.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web cashier (paylib): the page's pay method picks Alipay or WeChat; the result goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

    private PayWebActivity web;
    private PayWebActivity.PayWebViewBridge page;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // as on every start after the first-install agreement: the app sets up its services
        EventBus.getDefault().post(new InitAppEvent());
        Bundle bundle = new Bundle();
        bundle.putString(PayWebActivity.KEY_JUMP_URL, "https://pay.mutual.example/cashier?payServiceOrderId=1");
        bundle.putString(PayWebActivity.KEY_TITLE, "收银台");
        web = Robolectric.buildActivity(PayWebActivity.class, new Intent().putExtra(PayWebActivity.BUNDLE, bundle)).setup().get();
        // The web.new syntax binds the bridge to this activity instance, the same one whose result
        // is read.
        page = web.new PayWebViewBridge(web);
    }

    private int resType() {
        // A result intent without RES_TYPE reads as 0, which matches neither expected type.
        return shadowOf(web).getResultIntent().getIntExtra(PayEvent.RES_TYPE, 0);
    }

    @Test
    public void aliPayPaidIsConfirmedByThePageBeforeSuccess() throws Exception {
        PayTask.setNextPaid(true);
        page.mutualMethod("{\"method\":\"aliPay\",\"common\":{\"cbFuncName\":\"payBack\"},"
                + "\"custom\":{\"orderString\":\"out_trade_no=1&total_amount=9.00\"}}");
        idleUntil(() -> web.findViewById(R.id.tv_verify).getVisibility() == View.VISIBLE);
        // The activity is still open after the pay step; the result comes only after the page's
        // query reply below.
        assertFalse(web.isFinishing());
        page.mutualMethod("{\"method\":\"appPayQueryRS\",\"custom\":{\"result\":\"2\"}}");
        assertEquals(PayEvent.TYPE_SUCC, resType());
    }

    @Test
    public void weChatPayWithoutWeChatStaysAndAWeChatFailureReturns() throws Exception {
        page.mutualMethod("{\"method\":\"wxPay\",\"custom\":{\"appId\":\"wx_stub_appid\",\"partnerId\":\"1900000109\","
                + "\"prepayId\":\"wx1\",\"nonceStr\":\"a1\",\"timeStamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"b2\"}}");
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        PayEvent.post(PayEvent.TYPE_FAIL);
        assertEquals(PayEvent.TYPE_FAIL, resType());
    }
}
