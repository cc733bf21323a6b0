/*
 * Share-result callback that shows a matching toast for success, failure or cancel, and then
 * finishes the activity it was given.
 */
package com.elnoren.mobile.group.ui;

import android.app.Activity;

import com.elnoren.mobile.R;
import com.fanzhou.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareListener implements UMShareListener {
    private final Activity activity;

    ShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        end(R.string.share_success);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        end(R.string.share_failed);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        end(R.string.share_cancelled);
    }

    /**
     * All three callbacks end here, so the host activity closes whatever the outcome; only the
     * message text differs.
     */
    private void end(int message) {
        ToastUtil.showText(activity, activity.getString(message));
        activity.finish();
    }
}
