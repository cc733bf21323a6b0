/*
 * Menu click handler that closes the popup menu first and then dispatches on the clicked position
 * to one of the activity's three openers.
 */
package com.elnoren.mobile.group.ui;

import android.view.View;

import com.fanzhou.widget.ListPopupMenu;

/** The items of menu_topic_resource_folder_list, in order: resources, notes, cloud disk. */
class ResourceMenuItemListener implements ListPopupMenu.OnMenuItemClickListener {
    private final CollectedResourceActivity activity;
    private final ListPopupMenu menu;

    ResourceMenuItemListener(CollectedResourceActivity activity, ListPopupMenu menu, View anchor) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void onMenuItemClick(int position) {
        menu.dismiss();
        if (position == 0) {
            activity.openResourceSelector();
        } else if (position == 1) {
            activity.openNoteSelector();
        } else {
            activity.openCloudDisk();
        }
    }
}
