/*
 * Scroll listener that closes every swiped-open row of a SwipeListView as soon as the list starts
 * moving.
 */
package com.elnoren.mobile.group.ui;

import android.widget.AbsListView;

import com.fanzhou.widget.SwipeListView;

class ResourceScrollListener implements AbsListView.OnScrollListener {
    ResourceScrollListener(CollectedResourceActivity activity) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both close the rows; the idle state is skipped, so rows
        // opened after scrolling stops stay open.
        if (scrollState != SCROLL_STATE_IDLE) {
            ((SwipeListView) view).closeOpenedItems();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
