/*
 * Tests the share search screen against a GroupServer that holds one folder of three resources.
 * Searches are typed into the search box, and results are counted from the list of the search
 * fragment on top.
 */
package com.elnoren.mobile.group.module;

import android.view.View;

import com.elnoren.mobile.R;
import com.elnoren.mobile.Screens;
import com.elnoren.mobile.resource.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import groupserver.GroupServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupShareDynamicSearchActivityTest {
    private GroupServer server;
    private GroupShareDynamicSearchActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new GroupServer();
        // The server matches the keyword against the names by substring. "notes" finds Alpha and
        // Beta, and "Gamma" finds only the third resource.
        server.folder(1, 5, 9, new Resource("a", "Alpha notes", "u"), new Resource("b", "Beta notes", "u"), new Resource("c", "Gamma", "u"));
        activity = Robolectric.setupActivity(GroupShareDynamicSearchActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int results() {
        return Screens.results(activity).getCount();
    }

    @Test
    public void searchesByKeywordAndBackReturnsToEarlierResults() throws Exception {
        // The search button stays hidden, so Screens.search submits through the keyboard action.
        assertEquals(View.GONE, activity.findViewById(R.id.btnSearch).getVisibility());
        Screens.search(activity, "notes");
        Screens.await(() -> results() == 2);
        Screens.search(activity, "Gamma");
        Screens.await(() -> results() == 1);
        // Back pops the second search, and the count is checked without waiting. The earlier
        // fragment must therefore still hold its two loaded rows.
        activity.onBackPressed();
        assertEquals(2, results());
    }

    @Test
    public void blankKeyAddsNoResults() {
        Screens.search(activity, "  ");
        // A key of spaces only must be treated as blank: no result fragment is pushed onto the
        // back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
