/*
 * Runs the AndroidDownloader singleton against the local AppServer under Robolectric and records
 * every message its watch dog receives. A successful task must report only DOWNLOADING messages
 * with strictly rising percentages up to 100, then one SUCC carrying the path, size and name-based
 * location. A 404 task must report a single FAIL, leave no file and accept the same setup again.
 */
package com.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendetor.AppServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download rules the documents rest on: the states a task reports and where its file is saved. */
@RunWith(RobolectricTestRunner.class)
public class AndroidDownloaderTest {
    /**
     * Filled by the watch dog in arrival order; finished() reads its tail.
     */
    private final List<DogMsg> msgs = new ArrayList<>();
    private final WatchDog dog = msgs::add;
    private final AndroidDownloader downloader = AndroidDownloader.getInstance();
    private String server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start().url();
        downloader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void downloadReportsProgressThenSuccessIntoItsNamedFile() {
        long id = downloader.setupDownload(71, server + "/doc/survey-5002.pdf", "pdf", "survey-5002", "pdf");
        downloader.registerWatchDog(id, dog);
        DogMsg done = finished();

        int percent = 0;
        // Every message but the last is a progress step: 20, 55, 100 passes, while a repeated 55
        // fails the strict rise.
        for (DogMsg msg : msgs.subList(0, msgs.size() - 1)) {
            assertEquals(DogMsg.State.DOWNLOADING, msg.state);
            assertTrue(msg.downloadPercent > percent);
            percent = msg.downloadPercent;
        }
        assertEquals(100, percent);
        assertEquals(DogMsg.State.SUCC, done.state);
        assertEquals(downloader.getFilePath("pdf", "survey-5002", "pdf"), done.filePath);
        assertTrue(done.filePath.endsWith("/pdf/survey-5002.pdf"));
        assertEquals(new File(done.filePath).length(), done.size);
        assertFalse(downloader.isDownloading(id));
    }

    @Test
    public void rejectedDownloadFailsLeavesNoFileAndMayBeQueuedAgain() {
        String url = server + "/doc/diagnosis-9999.pdf";
        long id = downloader.setupDownload(72, url, "pdf", "missing", "pdf");
        downloader.registerWatchDog(id, dog);
        DogMsg failed = finished();
        assertEquals(1, msgs.size());
        assertEquals(DogMsg.State.FAIL, failed.state);
        assertEquals("下载失败:responseCode404", failed.log);
        assertFalse(new File(downloader.getFilePath("pdf", "missing", "pdf")).exists());
        assertFalse(downloader.isDownloading(id));

        msgs.clear();
        // No new registration is made, so the retry's FAIL must reach the dog registered before
        // for finished() to find it.
        downloader.setupDownload(72, url, "pdf", "missing", "pdf");
        assertEquals(DogMsg.State.FAIL, finished().state);
    }

    /** The last message, once a task has reported its end (success or failure). */
    private DogMsg finished() {
        // Up to 300 rounds, each sleeping 10 ms of real time for the download thread and advancing
        // the main looper 50 ms. If no end arrives, the last message is returned anyway, and an
        // empty list throws.
        for (int i = 0; i < 300 && (msgs.isEmpty() || msgs.get(msgs.size() - 1).state == DogMsg.State.DOWNLOADING); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return msgs.get(msgs.size() - 1);
    }
}
