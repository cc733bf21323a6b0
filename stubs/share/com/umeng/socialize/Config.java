// Stand-in for the share SDK's Config (no registry here serves the SDK): the dialog the SDK shows
// while it hands a share over; this stand-in hands over at once and shows none.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
