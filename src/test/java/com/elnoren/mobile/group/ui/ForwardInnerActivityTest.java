package com.elnoren.mobile.group.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elnoren.mobile.R;
import com.elnoren.mobile.Screens;
import com.elnoren.mobile.wxapi.WXShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class ForwardInnerActivityTest {
    /**
     * setup() runs the screen through create, start and resume, so the share has already been
     * started when this returns.
     */
    private static ForwardInnerActivity start(Intent intent) {
        return Robolectric.buildActivity(ForwardInnerActivity.class, intent).setup().get();
    }

    @Test
    public void sharesToMomentsAndEndsWithTheOutcome() {
        // A first argument of true selects Moments (WEIXIN_CIRCLE); the second test passes false
        // and gets the WEIXIN chat.
        ForwardInnerActivity screen = start(Screens.share(new WXShareBean(true, "Title", "http://img.test/p.png", "Text", "http://link.test")));
        Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("WEIXIN_CIRCLE", sent.getStringExtra("platform"));
        assertEquals("Title", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Text", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://link.test", sent.getStringExtra("targetUrl"));
        assertEquals("http://img.test/p.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        shadowOf(screen).receiveResult(sent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.share_success), getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chatShareFallsBackToTitleAndLogoAndNeedsArgs() {
        // With no image, text or link, the text falls back to the title and the image to a Bitmap
        // rather than a link.
        Intent sent = shadowOf(start(Screens.share(new WXShareBean(false, "Title", null, null, null)))).getNextStartedActivity();
        assertEquals("WEIXIN", sent.getStringExtra("platform"));
        assertEquals("Title", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Bitmap);
        // An intent with no "args" must start nothing.
        assertNull(shadowOf(start(new Intent())).getNextStartedActivity());
    }
}
