/*
 * Click handler that dismisses its popup, then opens the activity's note selector.
 */
package com.elnoren.mobile.group.ui;

import android.widget.PopupWindow;

class NoteClickListener extends PopupItemClickListener {
    NoteClickListener(CollectedResourceActivity activity, PopupWindow pw) {
        super(pw, activity::openNoteSelector);
    }
}
