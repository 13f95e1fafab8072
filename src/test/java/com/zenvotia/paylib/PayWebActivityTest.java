package com.zenvotia.paylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fendetor.AppServer;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.webview.Page;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the cashier web page (paylib) and its bridge: WeChat pay, Alipay and the page's check of a payment. */
@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // agreeing at the first start starts the app's libraries, the pay library among them
        EventBus.getDefault().postSticky(new InitAppEvent());
    }

    @Test
    public void payPageAnswersEachPayment() throws Exception {
        PayWebActivity page = open();
        assertEquals("https://pay.company.example?biz=sdhuzhu&sdApp=true&payServiceOrderId=P1", shadowOf(page.webView).getLastLoadedUrl());
        Page.call(page, "{\"method\":\"wxPay\",\"common\":{\"cbFuncName\":\"onPay\"},\"custom\":{\"appId\":\"wx1\",\"prepayId\":\"p1\"}}");
        assertEquals("未安装微信客户端", Page.toast());
        assertFalse(page.isFinishing());

        Page.call(page, "{\"method\":\"aliPay\",\"custom\":{\"orderString\":\"order=P1\"}}");
        Page.until(page::isFinishing);
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra("res_type", 0));

        PayWebActivity paid = open();
        PayTask.setNextPaid(true);
        Page.call(paid, "{\"method\":\"aliPay\",\"common\":{\"cbFuncName\":\"onPay\"},\"custom\":{\"orderString\":\"order=P1\"}}");
        Page.until(() -> shadowOf(paid.webView).getLastEvaluatedJavascript() != null);
        assertEquals("javascript: window.onPay && window.onPay(1)", shadowOf(paid.webView).getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_verify).getVisibility());
        assertFalse(paid.isFinishing());
        Page.call(paid, "{\"method\":\"appPayQueryRS\",\"custom\":{\"result\":\"2\"}}");
        assertTrue(paid.isFinishing());
        assertEquals(1, shadowOf(paid).getResultIntent().getIntExtra("res_type", 0));
    }

    /** As HomeJoinDropMutualActivity opens the cashier page. */
    private static PayWebActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString(PayWebActivity.KEY_JUMP_URL, "https://pay.company.example?biz=sdhuzhu&sdApp=true&payServiceOrderId=P1");
        bundle.putString(PayWebActivity.KEY_TITLE, "收银台");
        Intent intent = new Intent().putExtra(PayWebActivity.BUNDLE, bundle);
        return Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
    }
}
