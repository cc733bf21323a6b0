/*
 * Parcelable pair of a folder id, cfid, and its display name. writeToParcel writes the long before
 * the string, createFromParcel reads them in that order, and the constructor takes them in the
 * same order, so reordering any one of the three would mismatch the values.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {
    private long cfid;
    private String folderName;

    public Content(long cfid, String folderName) {
        this.cfid = cfid;
        this.folderName = folderName;
    }

    public long getCfid() {
        return cfid;
    }

    public String getFolderName() {
        return folderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cfid);
        dest.writeString(folderName);
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in.readLong(), in.readString());
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
