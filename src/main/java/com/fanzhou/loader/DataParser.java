/*
 * Turns a loader Result's raw JSON text into a status, a message and typed data. parseResultStatus
 * reads the server's result flag and message; parseResultList builds on it and uses Gson to
 * convert the data array into an ArrayList of the given item class.
 */
package com.fanzhou.loader;

import android.content.Context;

import com.fanzhou.common.GsonUtil;
import com.fanzhou.util.ExceptionUtil;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {
    /** Result 1 keeps "msg", else status 0 and "errorMsg"; no body keeps the loader's error. */
    public static JSONObject parseResultStatus(Context context, Result result) {
        if (result.getRawData() == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(result.getRawData());
            // optInt returns 0 for a missing or non-numeric "result", so only an explicit 1 counts
            // as success.
            boolean ok = json.optInt("result") == 1;
            result.setStatus(ok ? 1 : 0);
            result.setMessage(json.optString(ok ? "msg" : "errorMsg"));
            return json;
        } catch (JSONException e) {
            result.setStatus(0);
            result.setMessage(ExceptionUtil.getErrorMessage(context, e));
            return null;
        }
    }

    public static void parseResultList(Context context, Result result, Class<?> itemClass) {
        JSONObject json = parseResultStatus(context, result);
        // For example, a body of {"result":1,"data":[{"id":"r1"}]} ends with status 1 and a
        // one-item list.
        if (result.getStatus() == 1) {
            try {
                // A missing or non-array "data" key throws JSONException, and a Gson mismatch
                // throws a runtime exception; both set status 0 with the data-error message.
                result.setData(GsonUtil.getGson().fromJson(json.getJSONArray("data").toString(),
                        TypeToken.getParameterized(java.util.ArrayList.class, itemClass).getType()));
            } catch (JSONException | RuntimeException e) {
                result.setStatus(0);
                result.setMessage(ExceptionUtil.getErrorMessage(context, e));
            }
        }
    }
}
