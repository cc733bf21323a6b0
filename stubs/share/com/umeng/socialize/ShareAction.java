// Stand-in for the share SDK's ShareAction: share() hands what was set to WeChat as the system
// does, in an ACTION_SEND intent, and reports the outcome to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain");
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        intent.putExtra("platform", platform.name());
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return this;
    }

    public ShareAction withText(String text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        intent.putExtra("targetUrl", url);
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        intent.putExtra(Intent.EXTRA_STREAM, image.image);
        return this;
    }

    public void share() {
        UMShareAPI api = UMShareAPI.get(activity);
        api.platform = platform;
        try {
            // Unlike the SDK, which sends through WeChat's own API, this stub starts WeChat's
            // ACTION_SEND screen, so an absent WeChat app reaches onError at once.
            activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
            api.listener = callback;
        } catch (ActivityNotFoundException e) {
            callback.onError(platform, e);
        }
    }
}
