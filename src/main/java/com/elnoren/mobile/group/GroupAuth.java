/*
 * Parcelable wrapper for one integer value, delData, carried inside Group. It is written and read
 * as a single int, so writeToParcel and CREATOR stay matched only while this remains the sole
 * field.
 */
package com.elnoren.mobile.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupAuth implements Parcelable {
    private int delData;

    public GroupAuth(int delData) {
        this.delData = delData;
    }

    public int getDelData() {
        return delData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(delData);
    }

    public static final Creator<GroupAuth> CREATOR = new Creator<GroupAuth>() {
        @Override
        public GroupAuth createFromParcel(Parcel in) {
            return new GroupAuth(in.readInt());
        }

        @Override
        public GroupAuth[] newArray(int size) {
            return new GroupAuth[size];
        }
    };
}
