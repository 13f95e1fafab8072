/*
 * Checks that business reports reach the StubServer's report list, which the test reads under a
 * lock on StubServer.state(). The first test opens OrderListActivity, waits for its two rows, taps
 * the first row's button and forces a cache send. The second points the API address at an
 * unreachable port so that an immediate report lands in the BusinessDbService cache, then restores
 * the address. It expects the next immediate report to carry the cached event along and remove it
 * from the cache.
 */
package com.zenvotia.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.AppServer;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.rock.R;
import com.google.gson.JsonElement;
import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.db.dbservice.BusinessDbService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Business reports are cached on the device and uploaded to the report service. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    /** The logged-out order list reports its page and the login tap; the periodic cache send uploads them. */
    @Test
    public void screenReportsReachTheServer() throws Exception {
        ActivityController<OrderListActivity> list = Robolectric.buildActivity(OrderListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyleview);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.txt_btn).performClick();
        Thread.sleep(1500); // reports are queued a second after the event
        ReportUtils.businessReportCacheSend();

        waitFor(() -> reported("\"operation\":\"click\",\"elementCode\":\"107420\"", "\"pageName\":\"OrderListActivity\""));
        assertTrue(reported("\"operation\":\"page_enter\"", "\"extInfo\":{\"vip_dialog\":\"0\"}"));
        list.pause().stop().destroy();
    }

    /** An upload that fails keeps its events in the local cache; they go with the next upload. */
    @Test
    public void failedUploadIsSentWithTheNextOne() throws Exception {
        String url = System.getProperty("mutual.api.url");
        // Port 1 on the loopback address, where nothing is expected to listen, makes the upload
        // fail, so the event is kept locally.
        System.setProperty("mutual.api.url", "http://127.0.0.1:1/");
        try {
            ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.CLICK, "offline-1", null);
            waitFor(() -> cached("offline-1"));
        } finally {
            // Restored in finally, so a failed wait does not leave later code pointed at the dead
            // port.
            System.setProperty("mutual.api.url", url);
        }
        assertFalse(reported("\"elementCode\":\"offline-1\""));
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.CLICK, "online-2", null);
        waitFor(() -> reported("\"elementCode\":\"online-2\""));
        assertTrue(reported("\"elementCode\":\"offline-1\""));
        assertFalse(cached("offline-1"));
    }

    private static boolean reported(String... parts) {
        List<JsonElement> reports;
        synchronized (StubServer.state()) {
            // Copies the list while holding the lock, then searches the copy outside it.
            reports = new ArrayList<>(StubServer.state().reports);
        }
        for (JsonElement e : reports) {
            boolean all = true;
            for (String part : parts) {
                // Every part must occur in the same report. For example, reported("a", "b") is
                // true only when one report's JSON holds both.
                all &= e.toString().contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static boolean cached(String elementCode) {
        BusinessDbService cache = new BusinessDbService(1);
        try {
            for (BusinessDbBean bean : cache.queryAll()) {
                if (elementCode.equals(bean.convert2Model().elementCode)) {
                    return true;
                }
            }
            return false;
        } finally {
            // Released in finally, including when a match returns early.
            cache.releaseService();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds, each sleeping 20 ms of real time and moving the main looper 50
        // ms. That comes to about 6 s real and 15 s of looper time before the last check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
