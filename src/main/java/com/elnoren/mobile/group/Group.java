/*
 * Parcelable pair of a group id and its GroupAuth, so a group can travel in intents and bundles.
 * writeToParcel writes the id and then the nested auth, and CREATOR reads them back in that same
 * order, loading the nested object with GroupAuth's class loader; the writer and the reader must
 * change together.
 */
package com.elnoren.mobile.group;

import android.os.Parcel;
import android.os.Parcelable;

public class Group implements Parcelable {
    private String id;
    private GroupAuth groupAuth;

    public Group(String id, GroupAuth groupAuth) {
        this.id = id;
        this.groupAuth = groupAuth;
    }

    public String getId() {
        return id;
    }

    public GroupAuth getGroupAuth() {
        return groupAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(groupAuth, flags);
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in.readString(), in.<GroupAuth>readParcelable(GroupAuth.class.getClassLoader()));
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
