/*
 * Parcelable resource with an id, a display name and a URL. toString returns the name, which is
 * the text that ArrayAdapter-based lists show for each row, and ResourceOpener views the URL. The
 * parcel order is id, name, url on both write and read, and it matches the constructor's argument
 * order.
 */
package com.elnoren.mobile.resource;

import android.os.Parcel;
import android.os.Parcelable;

public class Resource implements Parcelable {
    private String id;
    private String name;
    private String url;

    public Resource(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
    }

    public static final Creator<Resource> CREATOR = new Creator<Resource>() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };
}
