/*
 * Keeps the opened rows as a set of adapter positions and leaves drawing to the adapter, which
 * asks isOpened when it binds a row. Swipes are read only when the swipe mode is not
 * SWIPE_MODE_NONE, the starting value. A left swipe that starts on a row adds that row's position
 * and a right swipe removes it; either one redraws all visible rows.
 */
package com.fanzhou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/** A list whose rows open with a swipe to the left, to show their actions, and close to the right. */
public class SwipeListView extends ListView {
    public static final int SWIPE_MODE_NONE = 0;
    public static final int DEFAULT_SWIPE_MODE = 1;

    private final Set<Integer> openedPositions = new HashSet<>();
    private int swipeMode = SWIPE_MODE_NONE;
    private float downX;
    private float downY;
    private int downPosition;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnable(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    public boolean isOpened(int position) {
        return openedPositions.contains(position);
    }

    public void closeOpenedItems() {
        if (!openedPositions.isEmpty()) {
            openedPositions.clear();
            // Redraws only when a row was open, so repeated calls while scrolling cost nothing.
            invalidateViews();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeMode != SWIPE_MODE_NONE) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = ev.getX() - downX;
                // A swipe counts only if it started on a row, moved more than a quarter of the
                // width, and moved farther across than down; on a 400 px list, dx -120 with dy 30
                // opens the row, while dx -90 does not.
                if (downPosition != INVALID_POSITION && Math.abs(dx) > getWidth() / 4f
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    if (dx < 0) {
                        openedPositions.add(downPosition);
                    } else {
                        openedPositions.remove(downPosition);
                    }
                    invalidateViews();
                    // The list receives a cancel in place of the up event, so the gesture does not
                    // also fire a row click and the pressed state clears.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
