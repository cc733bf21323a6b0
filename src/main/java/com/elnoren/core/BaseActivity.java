/*
 * Base activity whose startFragmentForResult simply forwards the intent and request code to
 * startActivityForResult.
 */
package com.elnoren.core;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public void startFragmentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
