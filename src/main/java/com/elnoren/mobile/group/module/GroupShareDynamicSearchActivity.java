/*
 * Search screen that, for each non-empty keyword, stacks a new GroupShareDynamicSearchFragment
 * carrying the keyword under "kw".
 */
package com.elnoren.mobile.group.module;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elnoren.mobile.R;
import com.elnoren.mobile.search.ui.BaseSearchActivity;
import com.fanzhou.util.StringUtil;

/**
 * 搜索Activity
 */
public class GroupShareDynamicSearchActivity extends BaseSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the extra and searchType are set before super.onCreate, so they are already in
        // place when the base class's onCreate runs.
        getIntent().putExtra("isShowSearchButton", false);
        searchType = 24;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void performSearch(String searchKey) {
        if (!StringUtil.isEmpty(searchKey)) {
            Bundle bundle = new Bundle();
            bundle.putString("kw", searchKey);

            Fragment fragment = new GroupShareDynamicSearchFragment();
            fragment.setArguments(bundle);
            // Using add together with addToBackStack keeps earlier result fragments underneath, so
            // Back returns to the previous search.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_search, fragment)
                    .addToBackStack(getClass().getName()).commit();
        }
    }

}
