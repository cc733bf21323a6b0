// Stand-in for the share SDK's UMShareAPI: it waits for the share screen to come back and tells
// the pending share's callback how it ended.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_SHARE = 0x5a5a;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    SHARE_MEDIA platform;
    UMShareListener listener;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SHARE && listener != null) {
            UMShareListener l = listener;
            listener = null;
            if (resultCode == Activity.RESULT_OK) {
                l.onResult(platform);
            } else {
                l.onCancel(platform);
            }
        }
    }
}
