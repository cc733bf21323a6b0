/*
 * One process-wide ArrayDeque of popup windows, shared through getInstance; it adds no behavior of
 * its own.
 */
package com.elnoren.core.util;

import android.widget.PopupWindow;

import java.util.ArrayDeque;

public class DialogStack extends ArrayDeque<PopupWindow> {
    private static final DialogStack INSTANCE = new DialogStack();

    public static DialogStack getInstance() {
        return INSTANCE;
    }
}
