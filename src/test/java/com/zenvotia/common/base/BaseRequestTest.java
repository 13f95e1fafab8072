/*
 * Checks BaseRequest's retry counting on an RxJava TestScheduler, whose virtual clock moves only
 * when the test triggers or advances it, so the retry delay passes without sleeping. The expected
 * log shows the first request running at once and the second waiting for the delay. The third
 * reports failure instead of running, and the count then starts over.
 */
package com.zenvotia.common.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseRequestTest.App.class)
public class BaseRequestTest {

    public static class App extends BaseApplication {
    }

    /** The first try runs at once, the second after the retry delay, the third reports failure. */
    @Test
    public void retriesOnceAfterTheDelayThenFails() {
        List<String> log = new ArrayList<>();
        TestScheduler scheduler = new TestScheduler();
        BaseRequest request = new BaseRequest();
        request.setScheduler(scheduler);
        BaseRequest.FailedCallback failed = () -> log.add("failed");

        request.request(() -> log.add("run1"), failed);
        scheduler.triggerActions();
        request.request(() -> log.add("run2"), failed);
        // run2 has not run yet, because triggerActions runs only what is due now and the second
        // try waits for the delay.
        scheduler.triggerActions();
        assertEquals("[run1]", log.toString());
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("[run1, run2]", log.toString());

        request.request(() -> log.add("run3"), failed);
        scheduler.triggerActions();
        assertEquals("[run1, run2, failed]", log.toString());

        // the count starts again after the failure
        request.request(() -> log.add("run4"), failed);
        scheduler.triggerActions();
        assertEquals("[run1, run2, failed, run4]", log.toString());
    }
}
