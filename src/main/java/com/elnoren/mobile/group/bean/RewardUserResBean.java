/*
 * Carries one reward-user resource record (an app id, two names, a description, a type code and
 * two ids) between Android components as a Parcel. The protected Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardUserResBean implements Parcelable {
    private int appid;

    private String name;
    private String name2;
    private String discription;
    private int stype;
    private String sid;
    private String sid2;

    public RewardUserResBean() {
    }

    /**
     * Reads values back in the same sequence writeToParcel uses: an int, three strings, an int,
     * then two strings. Adding, removing or reordering a field on only one side shifts every later
     * read onto the wrong value.
     */
    protected RewardUserResBean(Parcel in) {
        appid = in.readInt();
        name = in.readString();
        name2 = in.readString();
        discription = in.readString();
        stype = in.readInt();
        sid = in.readString();
        sid2 = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; Parcel and Bundle use it to rebuild
     * instances.
     */
    public static final Creator<RewardUserResBean> CREATOR = new RewardUserResBeanCreator();


    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid2() {
        return sid2;
    }

    public void setSid2(String sid2) {
        this.sid2 = sid2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appid);
        dest.writeString(name);
        dest.writeString(name2);
        dest.writeString(discription);
        dest.writeInt(stype);
        dest.writeString(sid);
        dest.writeString(sid2);
    }
}
