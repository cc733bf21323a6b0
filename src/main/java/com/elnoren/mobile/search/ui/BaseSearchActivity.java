/*
 * Skeleton of a search screen: it inflates the shared search layout and sends the keyword text to
 * the subclass's performSearch, triggered either by the keyboard's search action or by the search
 * button. The button shows unless the starting intent sets isShowSearchButton to false.
 */
package com.elnoren.mobile.search.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnoren.core.BaseActivity;
import com.elnoren.mobile.R;

public abstract class BaseSearchActivity extends BaseActivity {
    protected int searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        final EditText etKeyword = findViewById(R.id.etKeyword);
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                // Other editor actions, such as Done or Next, return false so the system still
                // handles them.
                return false;
            }
            // The text is passed untrimmed and may be empty; each subclass decides how to treat
            // that.
            performSearch(v.getText().toString());
            return true;
        });
        View btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setVisibility(getIntent().getBooleanExtra("isShowSearchButton", true) ? View.VISIBLE : View.GONE);
        btnSearch.setOnClickListener(v -> performSearch(etKeyword.getText().toString()));
    }

    protected abstract void performSearch(String searchKey);
}
