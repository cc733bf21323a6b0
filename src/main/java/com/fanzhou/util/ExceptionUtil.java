/*
 * Maps an exception to a message for the user: I/O errors get the network message, and all others
 * get the data-error message.
 */
package com.fanzhou.util;

import android.content.Context;

import com.elnoren.mobile.R;

import java.io.IOException;

public class ExceptionUtil {
    public static String getErrorMessage(Context context, Exception e) {
        return context.getString(e instanceof IOException ? R.string.error_network : R.string.error_data);
    }
}
