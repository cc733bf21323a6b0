// Stand-in for the share SDK's image: a link to one, or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

public class UMImage {
    public final Parcelable image;

    public UMImage(Context context, String url) {
        image = Uri.parse(url);
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }
}
