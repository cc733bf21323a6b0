/*
 * Lets the user pick some of their own resources and returns them to the caller. newIntent targets
 * the nested Host activity, which adds this fragment as its content. The fragment loads the user's
 * resources as multiple-choice rows, and the confirm button collects the checked rows, sets them
 * as an OK result and finishes.
 */
package com.elnoren.mobile.resource.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnoren.mobile.ApiUrls;
import com.elnoren.mobile.R;
import com.elnoren.mobile.login.LoginHelper;
import com.elnoren.mobile.resource.Resource;

import java.util.ArrayList;

/** The signed-in user's own resources; the checked ones go back under "selectedResource" in "data". */
public class ResourceSelectorFragment extends ResourceListFragment {
    public enum OPEN_MODE {
        LOCAL_SELECT
    }

    public static Intent newIntent(Context context, int openMode, boolean singleChoice) {
        return new Intent(context, Host.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because this replaces ListFragment's default view, the layout must contain a ListView
        // with the id android.R.id.list as well as btnConfirm.
        View view = inflater.inflate(R.layout.fragment_resource_selector, container, false);
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> confirm());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getLoginUser returns null when nobody is signed in, so a puid must be stored before this
        // screen opens.
        load(android.R.layout.simple_list_item_multiple_choice,
                ApiUrls.getMyResourcesUrl(LoginHelper.getInstance(getActivity()).getLoginUser().getPuid()));
    }

    private void confirm() {
        ArrayList<Resource> selected = new ArrayList<>();
        // getCheckedItemPositions returns null unless the list's choice mode is single or
        // multiple, so the layout has to set one.
        SparseBooleanArray checked = getListView().getCheckedItemPositions();
        // Keeps each position marked true, in list order; for example, checks on rows 0 and 2 of
        // three give a two-item list holding row 0 and then row 2.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (checked.get(i)) {
                selected.add(adapter.getItem(i));
            }
        }
        Bundle data = new Bundle();
        data.putParcelableArrayList("selectedResource", selected);
        // The list sits inside a Bundle under "data" rather than directly on the intent, so
        // callers first call getBundleExtra("data").
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("data", data));
        getActivity().finish();
    }

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Adds the fragment only on first creation; after a configuration change the fragment
            // manager restores the existing one, and adding another would stack two.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new ResourceSelectorFragment()).commit();
            }
        }
    }
}
