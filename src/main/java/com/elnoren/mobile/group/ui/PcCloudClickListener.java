/*
 * Click handler that dismisses its popup, then calls the activity's openCloudDisk.
 */
package com.elnoren.mobile.group.ui;

import android.widget.PopupWindow;

class PcCloudClickListener extends PopupItemClickListener {
    PcCloudClickListener(CollectedResourceActivity activity, PopupWindow pw) {
        super(pw, activity::openCloudDisk);
    }
}
