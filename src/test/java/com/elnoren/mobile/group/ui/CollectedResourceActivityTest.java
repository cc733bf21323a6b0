/*
 * Tests the screen that lists one folder's resources against a GroupServer. setUp registers folder
 * 1/5/9 with Alpha and Beta and signs in user "7". Each test starts the screen through start() and
 * waits for rows, the empty tip or a toast. The tests cover a read-only folder, adding picks from
 * the resource selector, swipe-to-delete including a delete the server refuses, and server errors.
 * Between steps they change the server's folder so that later requests succeed or fail.
 */
package com.elnoren.mobile.group.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.mobile.R;
import com.elnoren.mobile.Screens;
import com.elnoren.mobile.resource.Resource;
import com.elnoren.mobile.resource.ui.ResourceSelectorFragment;
import com.fanzhou.widget.SwipeListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import groupserver.GroupServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class CollectedResourceActivityTest {
    private final Resource alpha = new Resource("r1", "Alpha", "http://files.test/a");
    private final Resource beta = new Resource("r2", "Beta", "http://files.test/b");
    private GroupServer server;
    private CollectedResourceActivity activity;
    private SwipeListView list;

    @Before
    public void setUp() throws Exception {
        server = new GroupServer();
        server.folder(1, 5, 9, alpha, beta);
        // Resources the selector offers are registered under this same puid in
        // addsWhatTheSelectorPicks.
        Screens.signIn("7");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(int delData, long cfid, BooleanSupplier ready) throws InterruptedException {
        activity = Robolectric.buildActivity(CollectedResourceActivity.class, Screens.folder(delData, cfid, "Docs")).setup().get();
        list = activity.findViewById(R.id.listView);
        Screens.await(ready);
    }

    private boolean rows(int n) {
        // The adapter must hold one entry more than the rows asked for; rows(2) needs a count of
        // 3. No layout may be pending, so child views exist for shown() and swipe().
        return list.getAdapter().getCount() == n + 1 && !list.isLayoutRequested();
    }

    private String shown(int row) {
        // getChildAt counts visible children, which equals the row index here because the list is
        // short enough to fit without scrolling.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    private View swipe(int row) throws InterruptedException {
        float y = list.getChildAt(row).getTop() + 10;
        // Presses at mid-width, then lifts at x=10 50 ms later: a leftward drag over half the
        // list's width, which should expose that row's delete button.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        Screens.await(() -> !list.isLayoutRequested());
        return list.getChildAt(row).findViewById(R.id.btnDelete);
    }

    private int tip() {
        return activity.findViewById(R.id.tvTip).getVisibility();
    }

    @Test
    public void listsTheFolderReadOnlyOpensARowAndLeftFinishes() throws Exception {
        // delData 0 gives a read-only screen: no add button, and a swipe leaves the delete button
        // hidden.
        start(0, 9, () -> rows(2));
        assertEquals("Docs", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Beta", shown(1));
        assertEquals(View.GONE, tip());
        assertEquals(View.GONE, activity.findViewById(R.id.btnRight).getVisibility());
        assertEquals(View.GONE, swipe(0).getVisibility());
        // Row 1 is Beta, so the viewer intent must carry Beta's url as its data.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(beta.getUrl(), viewer.getDataString());
        activity.findViewById(R.id.btnLeft).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsWhatTheSelectorPicks() throws Exception {
        // The folder is emptied so the screen starts on its empty tip, and user 7 owns three
        // resources for the selector to offer.
        server.folder(1, 5, 9);
        server.own("7", alpha, new Resource("m2", "Mine 2", "u2"), beta);
        start(1, 9, () -> tip() == View.VISIBLE);
        activity.findViewById(R.id.btnRight).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric only records the request, so the selector is built from the captured intent.
        ResourceSelectorFragment.Host selector = Robolectric.buildActivity(ResourceSelectorFragment.Host.class, pick).setup().get();
        ListView choices = selector.findViewById(android.R.id.list);
        Screens.await(() -> choices.getCount() == 3);
        // Checking rows 0 and 2 picks Alpha and Beta, which the add request must send to the
        // server.
        choices.setItemChecked(0, true);
        choices.setItemChecked(2, true);
        selector.findViewById(R.id.btnConfirm).performClick();
        // The selector's result is fed back by hand because Robolectric does not deliver it
        // between the two activities.
        shadowOf(activity).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Screens.await(() -> rows(2));
        assertEquals("Beta", shown(1));
        // The server's msg for a successful call is the path plus " done", and the screen shows it
        // as a toast.
        assertEquals("/folder/add done", getTextOfLatestToast());
    }

    @Test
    public void removesSwipedRowsAndToastsAFailedRemove() throws Exception {
        start(1, 9, () -> rows(2));
        // Deleting row 0 removes Alpha, which leaves Beta first.
        swipe(0).performClick();
        Screens.await(() -> rows(1));
        assertEquals("Beta", shown(0));
        // The server's folder is emptied while Beta is still shown, so the next delete is refused
        // with "no resource r2" and the row must stay.
        server.folder(1, 5, 9);
        swipe(0).performClick();
        Screens.await(() -> "bad request: no resource r2".equals(getTextOfLatestToast()));
        assertTrue(rows(1));
        // Beta is restored on the server, so the third delete succeeds, the list empties and the
        // tip shows.
        server.folder(1, 5, 9, beta);
        swipe(0).performClick();
        Screens.await(() -> tip() == View.VISIBLE);
        assertTrue(rows(0));
    }

    @Test
    public void rejectedFolderAndUnreachableServerAreToasted() throws Exception {
        // cfid 99 names no folder on the server, so the list request fails and its errorMsg is
        // toasted.
        start(1, 99, () -> "bad request: no folder 1/5/99".equals(getTextOfLatestToast()));
        // Nothing listens on port 1, so the request cannot connect and the screen shows its
        // generic error_data string. The next test's GroupServer sets the property again.
        System.setProperty("group.api", "http://localhost:1");
        start(1, 9, () -> activity.getString(R.string.error_data).equals(getTextOfLatestToast()));
    }
}
