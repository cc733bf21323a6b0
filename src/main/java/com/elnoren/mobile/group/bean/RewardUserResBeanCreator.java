/*
 * Parcelable creator that rebuilds RewardUserResBean through its Parcel constructor and allocates
 * typed arrays of it.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardUserResBeanCreator implements Parcelable.Creator<RewardUserResBean> {
    @Override
    public RewardUserResBean createFromParcel(Parcel in) {
        return new RewardUserResBean(in);
    }

    @Override
    public RewardUserResBean[] newArray(int size) {
        return new RewardUserResBean[size];
    }
}
