/*
 * List adapter for resource rows that shows each row's name through Resource.toString and adds a
 * delete button to each row. The button appears only when deletion is enabled and the owning
 * SwipeListView reports that row as opened. Clicking the button hands the row's resource to the
 * delete listener.
 */
package com.elnoren.mobile.group.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elnoren.mobile.R;
import com.elnoren.mobile.resource.Resource;
import com.fanzhou.widget.SwipeListView;

import java.util.List;

class ResourceAdapter extends ArrayAdapter<Resource> {
    interface OnResourceDeleteListener {
        void onDeleteClick(Resource resource);
    }

    private boolean deleteEnabled;
    private OnResourceDeleteListener onResourceDeleteListener;

    ResourceAdapter(Context context, List<Resource> resources) {
        super(context, R.layout.item_resource, R.id.tvName, resources);
    }

    void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    void setOnResourceDeleteListener(OnResourceDeleteListener onResourceDeleteListener) {
        this.onResourceDeleteListener = onResourceDeleteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final Resource resource = getItem(position);
        View delete = view.findViewById(R.id.btnDelete);
        // The parent is cast to SwipeListView, so this adapter works only inside one; a plain
        // ListView parent throws ClassCastException.
        delete.setVisibility(deleteEnabled && ((SwipeListView) parent).isOpened(position) ? View.VISIBLE : View.GONE);
        // The handler is bound again on every call because recycled views still carry the previous
        // row's handler; the listener is read at click time, so it must be set before any click.
        delete.setOnClickListener(v -> onResourceDeleteListener.onDeleteClick(resource));
        return view;
    }
}
