/*
 * Background loader for a single HTTP request, started by the loader manager. onStartLoading
 * forces a fresh load every time the loader starts, so no result is reused across starts.
 * loadInBackground opens the URL, sends the multipart entity as the request body when there is
 * one, and reads the whole response as UTF-8 text. Then, still on the worker thread, it lets the
 * listener parse the result before the result is delivered.
 */
package com.fanzhou.loader.support;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.fanzhou.loader.Result;
import com.fanzhou.util.ExceptionUtil;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs args "apiUrl", or POSTs the entity, into the result's raw data; I/O errors give status 0. */
public class DataLoader extends AsyncTaskLoader<Result> {
    public interface OnCompleteListener {
        void onCompleteInBackground(int loaderId, Result result);
    }

    private final Bundle args;
    private final MultipartEntity entity;
    private OnCompleteListener onCompleteListener;

    public DataLoader(Context context, Bundle args) {
        this(context, args, null);
    }

    public DataLoader(Context context, Bundle args, MultipartEntity entity) {
        super(context);
        this.args = args;
        this.entity = entity;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Result loadInBackground() {
        Result result = new Result();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(args.getString("apiUrl")).openConnection();
            if (entity != null) {
                // setDoOutput makes HttpURLConnection send a POST; without an entity the request
                // stays a GET.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                try (OutputStream out = conn.getOutputStream()) {
                    entity.writeTo(out);
                }
            }
            // A 4xx or 5xx response makes getInputStream throw an IOException, so such responses
            // end as status 0 with the network message.
            try (InputStream in = conn.getInputStream()) {
                result.setRawData(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (IOException e) {
            result.setStatus(0);
            result.setMessage(ExceptionUtil.getErrorMessage(getContext(), e));
        }
        // The listener runs on the loader thread, which keeps parsing off the main thread; it runs
        // even after an I/O failure, when the result has no raw data.
        if (onCompleteListener != null) {
            onCompleteListener.onCompleteInBackground(getId(), result);
        }
        return result;
    }
}
