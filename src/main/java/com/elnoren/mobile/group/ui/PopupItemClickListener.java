/*
 * On each click, closes the given popup window and then runs the given action; subclasses only
 * supply the action, as a method reference.
 */
package com.elnoren.mobile.group.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupItemClickListener implements View.OnClickListener {
    private final PopupWindow pw;
    private final Runnable opener;

    PopupItemClickListener(PopupWindow pw, Runnable opener) {
        this.pw = pw;
        this.opener = opener;
    }

    @Override
    public void onClick(View v) {
        pw.dismiss();
        opener.run();
    }
}
