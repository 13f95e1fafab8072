/*
 * Checks that starting the main screen against the stub server fetches the experiment config,
 * stores it through SharePreHawk and makes it available from HawkCfgManager. It then checks that
 * PubItemAmtView picks experiment 1095 by its id and not by its position in the list.
 */
package com.fendetor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.file.SharePreHawk;
import com.fendetor.http.rsp.PHawkEntity;
import com.fendetor.main.views.PubItemAmtView;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HawkCfgManagerTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    /** The main screen fetches the experiments and keeps them; the notices amount finds experiment 1095 by its id. */
    @Test
    public void mainScreenLoadsExperimentsWhichAreLookedUpById() throws Exception {
        // With nothing stored yet, loading leaves the entity null.
        HawkCfgManager.getInstance().loadHawkInfo(); // nothing stored yet
        assertNull(HawkCfgManager.getInstance().getHawkEntity());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls up to 200 rounds, each with 10 ms of sleep and 50 ms of looper time, until the
        // stored config appears.
        for (int i = 0; i < 200 && new SharePreHawk().loadInfo() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(new SharePreHawk().loadInfo());

        PHawkEntity hawk = HawkCfgManager.getInstance().getHawkEntity();
        // Reversing the list moves 1095 away from the front, so a lookup by position would read
        // another experiment.
        Collections.reverse(hawk.result); // 1095 is no longer first
        PubItemAmtView amount = new PubItemAmtView(main.get());
        amount.setInfo(hawk);
        assertEquals("2860000", ((TextView) amount.findViewById(R.id.pub_amt_member)).getText().toString());
        // Takes the main screen through pause, stop and destroy before the test ends.
        main.pause().stop().destroy();
    }
}
