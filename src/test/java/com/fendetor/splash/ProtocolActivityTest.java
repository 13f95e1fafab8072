/*
 * Starts SplashActivity fresh so the agreement dialog shows, then clicks the dialog text's second
 * clickable span and builds ProtocolActivity from the intent the splash started. It checks that
 * page's title and the URL its web view loaded. A ProtocolActivity built from an empty intent has
 * to finish at once and show a toast.
 */
package com.fendetor.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fendetor.AppServer;
import com.fendetor.rock.R;
import com.fendetor.webview.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The agreement's links open ProtocolActivity on that page; without a link it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @Test
    public void agreementLinkOpensItsPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // links[1] is the second span in text order; this assertion pins it to the privacy-policy
        // title, so a reordering of the dialog's links fails here rather than at the URL check.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // The span's onClick is called directly with the content view, because Robolectric does
        // not route touches into spans.
        links[1].onClick(content);

        Intent next = shadowOf(splash).getNextStartedActivity();
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(com.zenvotia.common.R.id.tv_title)).getText().toString());
        // Page.web finds the WebView by walking the page's decor view tree, and the shadow records
        // the last URL given to loadUrl.
        assertEquals("https://www.service.example/sd/agreement/concealV2?channel=hz_app_shezhi",
                shadowOf(Page.web(page)).getLastLoadedUrl());

        // A bare Intent carries no URL extra, which is the empty-link case.
        ProtocolActivity empty = Robolectric.buildActivity(ProtocolActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("跳转链接为空", Page.toast());
    }
}
