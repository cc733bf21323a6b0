/*
 * Opens a resource by firing an ACTION_VIEW intent on its URL, so the system picks the app that
 * handles it.
 */
package com.elnoren.mobile.resource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ResourceOpener {
    private final Context context;

    public ResourceOpener(Context context) {
        this.context = context;
    }

    public void open(Resource resource) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resource.getUrl())));
    }
}
