/*
 * Click handler that dismisses its popup, then opens the activity's resource selector.
 */
package com.elnoren.mobile.group.ui;

import android.widget.PopupWindow;

class BookRoomClickListener extends PopupItemClickListener {
    BookRoomClickListener(CollectedResourceActivity activity, PopupWindow pw) {
        super(pw, activity::openResourceSelector);
    }
}
