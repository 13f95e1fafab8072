/*
 * Drives WeChat's answers through WeChat.answer into WXEntryActivity and WXPayEntryActivity under
 * Robolectric, and checks which answers close the entry, which open the payment result and which
 * post a cancel PayEvent. setUp starts AppServer, logs out and posts a sticky InitAppEvent, so the
 * app's libraries are up before any entry is built. tearDown puts back the static LoginType. The
 * pay test registers this instance on the default EventBus, so onPayEvent stores each event's type
 * in payEvent, and it unregisters at the end.
 */
package com.fendetor.rock.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendetor.AppServer;
import com.fendetor.manager.LoginManager;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.controller.PayController;
import com.fendetor.pay.entity.PaySrcEntity;
import com.fendetor.splash.InitAppEvent;
import com.fendetor.webview.Page;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvotia.paylib.entity.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What WeChat answers (login, bind, share, mini program, pay) reaching WXEntryActivity and WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Type of the last PayEvent that onPayEvent received; it stays 0 until an event is posted
     * while this instance is registered.
     */
    private int payEvent;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        LoginManager.getInstance().logOut();
        // agreeing at the first start starts the app's libraries (the account requests' headers among them)
        EventBus.getDefault().postSticky(new InitAppEvent());
    }

    @After
    public void tearDown() {
        // LoginType is static, so a value set by one test, for example through WeChat.login, would
        // carry into the next; resetting it to LOGIN gives every test the same start.
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
    }

    /** Share and mini-program answers close the entry; a pay answer is left to WXPayEntryActivity. */
    @Test
    public void entryDispatchesByAnswerType() throws Exception {
        // A share answer with default fields is enough to close the entry.
        assertTrue(WeChat.answer(new SendMessageToWX.Resp(), WXEntryActivity.class).isFinishing());
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        // Even a cancelled mini-program answer closes the entry, so the error code does not change
        // the dispatch.
        back.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        back.errStr = "返回";
        assertTrue(WeChat.answer(back, WXEntryActivity.class).isFinishing());
        // WXEntryActivity stays open for a pay answer.
        assertFalse(WeChat.answer(new PayResp(), WXEntryActivity.class).isFinishing());
    }

    /** A paid answer opens the result of the last payment; a cancelled one tells the pay page and closes. */
    @Test
    public void payEntryAnswersThePayment() throws Exception {
        // The pay source is registered before the answer, so the paid answer has a last payment
        // (type 2, amt 3000) to show the result of.
        PaySrcEntity recharge = new PaySrcEntity();
        recharge.type = 2;
        recharge.amt = 3000;
        PayController.getInstance().addPaySrcEntity(recharge);
        WXPayEntryActivity paid = WeChat.answer(new PayResp(), WXPayEntryActivity.class);
        // Page.until gives the entry at most 500 idle rounds to finish before the started intent
        // is read.
        Page.until(paid::isFinishing);
        Intent result = shadowOf(paid).getNextStartedActivity();
        assertEquals(PaySuccActivity.class.getName(), result.getComponent().getClassName());

        // Registration has to come before the cancelled answer, or the PayEvent it posts would be
        // missed.
        EventBus.getDefault().register(this);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity closing = WeChat.answer(cancelled, WXPayEntryActivity.class);
        // onPayEvent uses EventBus's default posting mode, so the event type is already stored
        // when answer returns.
        assertEquals(PayEvent.TYPE_CANCEL, payEvent);
        assertFalse(closing.isFinishing());
        // Page.idle(1100) runs 22 rounds of 50 ms of looper time; the closing entry is still open
        // right after the answer and finishes only within that delay.
        Page.idle(1100);
        assertTrue(closing.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        payEvent = event.getType();
    }
}
