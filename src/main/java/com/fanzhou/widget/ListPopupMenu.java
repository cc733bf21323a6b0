/*
 * Thin wrapper over ListPopupWindow that shows a list of strings and reports clicks by position.
 * init must run before show, setOnMenuItemClickListener or dismiss, because each of them uses the
 * popup that init creates. Calling init again replaces the popup and drops its listener.
 */
package com.fanzhou.widget;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

public class ListPopupMenu {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private ListPopupWindow popup;

    public void init(Context context, List<String> items) {
        popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public void show(View anchor, int gravity) {
        popup.setAnchorView(anchor);
        popup.setDropDownGravity(gravity);
        popup.show();
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        popup.setOnItemClickListener((parent, view, position, id) -> listener.onMenuItemClick(position));
    }

    public void dismiss() {
        popup.dismiss();
    }
}
