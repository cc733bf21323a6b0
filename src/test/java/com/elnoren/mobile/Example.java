/*
 * Drives the group screens end to end under Robolectric against a local GroupServer. It seeds the
 * server with two resources, signs in a user, then opens the folder screen, the share-dynamic
 * search screen and the share screen in turn, printing what each one shows.
 */
package com.elnoren.mobile;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.mobile.group.module.GroupShareDynamicSearchActivity;
import com.elnoren.mobile.group.ui.CollectedResourceActivity;
import com.elnoren.mobile.group.ui.ForwardInnerActivity;
import com.elnoren.mobile.resource.Resource;
import com.elnoren.mobile.wxapi.WXShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import groupserver.GroupServer;

import static org.robolectric.Shadows.shadowOf;

/** Not a test: the README's start. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        GroupServer server = new GroupServer();
        // These two seeded resources are what the folder and search screens below are expected to
        // list.
        server.folder(1, 5, 9, new Resource("r1", "Week 1 notes", "http://files.test/1"), new Resource("r2", "Reading list", "http://files.test/2"));
        Screens.signIn("7");

        CollectedResourceActivity folder = Robolectric.buildActivity(CollectedResourceActivity.class,
                Screens.folder(1, 9, "Course files")).setup().get();
        ListView rows = folder.findViewById(R.id.listView);
        // Loading is asynchronous, so the test waits until the list reaches three rows before it
        // reads the first two.
        Screens.await(() -> rows.getCount() == 3);
        System.out.println("Folder screen: " + ((TextView) folder.findViewById(R.id.tvTitle)).getText()
                + ", rows " + rows.getItemAtPosition(0) + " | " + rows.getItemAtPosition(1));

        GroupShareDynamicSearchActivity search = Robolectric.setupActivity(GroupShareDynamicSearchActivity.class);
        Screens.search(search, "notes");
        // The search also loads asynchronously, so the test waits for at least one result before
        // printing the first.
        Screens.await(() -> Screens.results(search).getCount() > 0);
        System.out.println("Search screen, \"notes\": " + Screens.results(search).getItemAtPosition(0));

        ForwardInnerActivity share = Robolectric.buildActivity(ForwardInnerActivity.class,
                Screens.share(new WXShareBean(false, "Course files", null, null, "http://group.test/5"))).setup().get();
        // The share screen starts another activity; the test reads that intent's package and
        // extras without launching it.
        Intent sent = shadowOf(share).getNextStartedActivity();
        System.out.println("Share screen hands on to " + sent.getPackage() + ": " + sent.getExtras());
        // Stops the server after all three screens have been checked.
        server.stop();
    }
}
