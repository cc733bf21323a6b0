/*
 * A centered, clickable text row used as a list footer. setLoadEnable shows it or removes it from
 * the layout, and loadComplete replaces its text with the load-complete string.
 */
package com.elnoren.mobile.group.branch;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.elnoren.mobile.R;

public class GroupBranchFooterView extends TextView {
    public GroupBranchFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setLoadEnable(boolean enable) {
        setVisibility(enable ? VISIBLE : GONE);
    }

    public void loadComplete() {
        setText(R.string.load_complete);
    }
}
