package com.fendetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenvotia.account.contract.CodeContract;
import com.zenvotia.account.contract.LoginContract;
import com.zenvotia.account.presenter.CodePrsenter;
import com.zenvotia.account.presenter.LoginPresenter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test steps shared by the home and join-drop tests: the app's clock, logging in, the next screen. */
final class HomeSteps {
    private static final boolean[] done = new boolean[1];
    /** The presenters hold their views weakly, as screens are held by the system. */
    private static Object view;

    private HomeSteps() {
    }

    /** Lets the app run (main looper and background requests) until the condition holds, at most 10 s. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
    }

    static void idle(long ms) throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Logs in as the login screen does: the code is sent, then phone and code are checked. */
    static void login(Activity activity, String phone) throws InterruptedException {
        CodeContract.View codeView = new CodeContract.View() {
            public void verifySuccess() {
                done[0] = true;
            }

            public void verifyFail() {
                done[0] = true;
            }

            public void getJiYan(String s) {
            }

            public Context getContext() {
                return activity;
            }
        };
        CodePrsenter code = new CodePrsenter();
        code.attachView(codeView);
        view = codeView;
        done[0] = false;
        code.getVerifyRequest("1", phone);
        idleUntil(() -> done[0]);
        LoginContract.View loginView = new LoginContract.View() {
            public void loginSuccess() {
                done[0] = true;
            }

            public void loginFailed(String message) {
                throw new AssertionError(message);
            }

            public Context getContext() {
                return activity;
            }
        };
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(loginView);
        view = loginView;
        done[0] = false;
        presenter.loginWithPhone("1", phone, StubServer.lastCode(phone));
        idleUntil(() -> done[0]);
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
