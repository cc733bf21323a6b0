/*
 * Parcelable creator that rebuilds TopicResFolder through its Parcel constructor and allocates
 * typed arrays of it.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicResFolderCreator implements Parcelable.Creator<TopicResFolder> {
    @Override
    public TopicResFolder createFromParcel(Parcel in) {
        return new TopicResFolder(in);
    }

    @Override
    public TopicResFolder[] newArray(int size) {
        return new TopicResFolder[size];
    }
}
