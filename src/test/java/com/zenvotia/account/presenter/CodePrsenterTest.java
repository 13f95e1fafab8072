/*
 * Drives a presenter's verify-code request against a local MockWebServer and checks which view
 * callback each reply leads to. setUp starts the server and publishes its address through the
 * mutual.api.url system property before any request is made, and tearDown clears that property
 * again. Each send builds a fresh view and presenter, fires the request, then pumps the main
 * looper until the view reports. The test expects code 0 to end in verifySuccess and code 10001 to
 * end in verifyFail.
 */
package com.zenvotia.account.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvotia.account.contract.CodeContract;
import com.zenvotia.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A presenter's request goes through RxTask, the account retrofit base and RxCodeCallBack; the
 * server's code decides between the success and the error-code branch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CodePrsenterTest.App.class)
public class CodePrsenterTest {

    public static class App extends BaseApplication {
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * Holds callback names in the order they arrive. The list is kept across both sends, so the
     * final assertion sees the whole sequence.
     */
    private final List<String> results = new ArrayList<>();
    private CodeContract.View view;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("mutual.api.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("mutual.api.url");
        server.shutdown();
    }

    @Test
    public void codeZeroIsSuccessOtherCodesFail() throws Exception {
        // MockWebServer answers queued replies in order, so the first send gets code 0 and the
        // second gets code 10001.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":10001,\"message\":\"手机号错误\"}"));

        send("13800000000");
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/account/v2/sendVerifyCode", request.getPath());
        assertEquals(true, request.getBody().readUtf8().contains("mobile=13800000000"));

        send("123");
        assertEquals("[success, fail]", results.toString());
    }

    private void send(String phone) throws InterruptedException {
        int before = results.size();
        // the presenter holds its view weakly, as screens are held by the system
        view = new CodeContract.View() {
            @Override
            public void verifySuccess() {
                results.add("success");
            }

            @Override
            public void verifyFail() {
                results.add("fail");
            }

            @Override
            public void getJiYan(String s) {
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        };
        CodePrsenter presenter = new CodePrsenter();
        presenter.attachView(view);
        presenter.getVerifyRequest("1", phone);
        // Polls up to 100 times at 50 ms each, about 5 seconds in all, and stops as soon as a
        // callback has added to results. If no callback comes, the loop just ends and the final
        // assertion fails.
        for (int i = 0; i < 100 && results.size() == before; i++) {
            Thread.sleep(50);
            // In Robolectric's default paused looper mode, the main looper runs posted work only
            // when idled. Without this, callbacks delivered to the main thread would never reach
            // the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
