/*
 * Checks routes that the application's startup registered. ProviderManager must hand back the
 * token and report providers as their presenter implementations, and LoginLauncher, called from
 * the application context, must start LoginActivity.
 */
package com.fendetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendetor.login.LoginActivity;
import com.zenvotia.account.presenter.TokenPresenter;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.report.biz.ReportOtherPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ARouter.init, run by the application, finds the route groups and providers as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    public void providersAndLoginRouteResolve() {
        assertTrue(ProviderManager.getInstance().getTokenProvider() instanceof TokenPresenter);
        assertTrue(ProviderManager.getInstance().getReportProvider() instanceof ReportOtherPresenter);

        // FLAG_ACTIVITY_NEW_TASK is passed because the launch comes from the application context
        // rather than from an activity.
        LoginLauncher.launcherLogin(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
