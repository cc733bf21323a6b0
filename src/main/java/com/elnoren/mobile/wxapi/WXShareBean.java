/*
 * Parcelable bundle of share content: a flag, a title, a media value, text and a target URL.
 * writeToParcel stores the flag as the int 1 or 0 and then the four strings in field order.
 * createFromParcel reads them in the same order and passes them by position to the constructor, so
 * adding or reordering a field means changing the writer, the reader and the constructor together.
 */
package com.elnoren.mobile.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WXShareBean implements Parcelable {
    private boolean isFrients;
    private String titleText;
    private String withMedia;
    private String withText;
    private String withTargetUrl;

    public WXShareBean(boolean isFrients, String titleText, String withMedia, String withText, String withTargetUrl) {
        this.isFrients = isFrients;
        this.titleText = titleText;
        this.withMedia = withMedia;
        this.withText = withText;
        this.withTargetUrl = withTargetUrl;
    }

    public boolean isFrients() {
        return isFrients;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getWithMedia() {
        return withMedia;
    }

    public String getWithText() {
        return withText;
    }

    public String getWithTargetUrl() {
        return withTargetUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isFrients ? 1 : 0);
        dest.writeString(titleText);
        dest.writeString(withMedia);
        dest.writeString(withText);
        dest.writeString(withTargetUrl);
    }

    public static final Creator<WXShareBean> CREATOR = new Creator<WXShareBean>() {
        @Override
        public WXShareBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the int is read first and the strings
            // follow in the order they were written.
            return new WXShareBean(in.readInt() == 1, in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public WXShareBean[] newArray(int size) {
            return new WXShareBean[size];
        }
    };
}
