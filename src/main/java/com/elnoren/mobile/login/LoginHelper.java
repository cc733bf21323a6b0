/*
 * Reads the signed-in user from the app's private shared preferences. Each getInstance call builds
 * a new helper over the application context, so the helper does not hold on to the caller's
 * activity.
 */
package com.elnoren.mobile.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnoren.mobile.user.UserInfo;

/** The signed-in user, as the sign-in screen stores it: "puid" in the "login" preferences. */
public class LoginHelper {
    public static final String PREFS = "login";
    private final SharedPreferences prefs;

    private LoginHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LoginHelper getInstance(Context context) {
        return new LoginHelper(context);
    }

    public UserInfo getLoginUser() {
        String puid = prefs.getString("puid", null);
        // Returns null when no puid is stored, so callers must check before calling getPuid.
        return puid == null ? null : new UserInfo(puid);
    }
}
