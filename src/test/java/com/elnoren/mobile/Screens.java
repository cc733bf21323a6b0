/*
 * Shared helpers for the Robolectric tests. They sign a user in by writing a puid into the login
 * preferences and build launch intents whose extras carry an "args" Bundle for the folder and
 * share screens. They also drive a screen's search box, find the list of the current search
 * results, and poll a condition while running the paused main looper until it holds or ten seconds
 * pass.
 */
package com.elnoren.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.elnoren.mobile.group.Group;
import com.elnoren.mobile.group.GroupAuth;
import com.elnoren.mobile.group.bean.Content;
import com.elnoren.mobile.group.bean.TopicResFolder;
import com.elnoren.mobile.login.LoginHelper;
import com.elnoren.mobile.wxapi.WXShareBean;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public final class Screens {
    public static void signIn(String puid) {
        // commit() writes synchronously, so the puid is stored before any activity started
        // afterwards reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginHelper.PREFS, 0).edit().putString("puid", puid).commit();
    }

    public static Intent folder(int delData, long cfid, String name) {
        TopicResFolder folder = new TopicResFolder();
        folder.setContent(new Content(cfid, name));
        Bundle args = new Bundle();
        // The "5" matches the owner id 5 that the tests register folders under with
        // GroupServer.folder. In the tests, delData 0 gives a read-only screen and 1 lets rows be
        // added and removed.
        args.putParcelable("groupInfo", new Group("5", new GroupAuth(delData)));
        args.putParcelable("resFolder", folder);
        return new Intent().putExtra("args", args);
    }

    public static Intent share(WXShareBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(WXShareBean.class.getName(), bean);
        return new Intent().putExtra("args", args);
    }

    public static void search(FragmentActivity activity, String key) {
        EditText box = activity.findViewById(R.id.etKeyword);
        box.setText(key);
        // Fires the box's editor-action listener as the keyboard's search key would, so a search
        // can run while the search button is hidden.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    public static ListView results(FragmentActivity activity) {
        // Attaches the fragment the last search committed before the lookup. Without this, the
        // lookup could find the earlier fragment or none.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_search).getView().findViewById(android.R.id.list);
    }

    /** Support loaders answer from threads of their own. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Advancing the looper clock by 20 ms runs the callbacks that deliver loader results
            // on the main thread. The short sleep gives the loader's own thread time to finish its
            // request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }
}
