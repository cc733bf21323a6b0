/*
 * Holds one topic resource folder entry (ids, ordering, ownership, path, status and a nested
 * Content object) and makes it Parcelable so it can travel in a Bundle, as
 * CollectedResourceActivity does when it reads it under "resFolder". writeToParcel and the
 * protected Parcel constructor form a pair. Every field except content goes first, in declaration
 * order, and the nested content goes last, so both sides must be edited together.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicResFolder implements Parcelable{
    private long cataid;
    private long cfid;
    private int childrencount;
    /**
     * Nested Parcelable whose getCfid and getFolderName are what CollectedResourceActivity uses to
     * address the folder and set its title.
     */
    private Content content;
    private long creatorId;
    private int id;
    private long inserttime;
    private int key;
    private long norder;
    private long ownerId;
    private int ownerType;
    private String path;
    private int rid;
    private int status;

    public long getCataid() {
        return cataid;
    }

    public void setCataid(long cataid) {
        this.cataid = cataid;
    }

    public long getCfid() {
        return cfid;
    }

    public void setCfid(long cfid) {
        this.cfid = cfid;
    }

    public int getChildrencount() {
        return childrencount;
    }

    public void setChildrencount(int childrencount) {
        this.childrencount = childrencount;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getInserttime() {
        return inserttime;
    }

    public void setInserttime(long inserttime) {
        this.inserttime = inserttime;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public long getNorder() {
        return norder;
    }

    public void setNorder(long norder) {
        this.norder = norder;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cataid);
        dest.writeLong(this.cfid);
        dest.writeInt(this.childrencount);
        dest.writeLong(this.creatorId);
        dest.writeInt(this.id);
        dest.writeLong(this.inserttime);
        dest.writeInt(this.key);
        dest.writeLong(this.norder);
        dest.writeLong(this.ownerId);
        dest.writeInt(this.ownerType);
        dest.writeString(this.path);
        dest.writeInt(this.rid);
        dest.writeInt(this.status);
        // Written last with writeParcelable, which stores the class name ahead of the object and
        // also accepts a null content; the constructor mirrors this with readParcelable.
        dest.writeParcelable(this.content, flags);
    }

    public TopicResFolder() {
    }

    /**
     * Reads the 13 non-content fields and then content, matching writeToParcel type for type.
     * Reading norder as an int instead of a long, for example, would corrupt every field after it.
     */
    protected TopicResFolder(Parcel in) {
        this.cataid = in.readLong();
        this.cfid = in.readLong();
        this.childrencount = in.readInt();
        this.creatorId = in.readLong();
        this.id = in.readInt();
        this.inserttime = in.readLong();
        this.key = in.readInt();
        this.norder = in.readLong();
        this.ownerId = in.readLong();
        this.ownerType = in.readInt();
        this.path = in.readString();
        this.rid = in.readInt();
        this.status = in.readInt();
        // Content's class loader is passed so readParcelable can resolve the class name that
        // writeParcelable stored.
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopicResFolder> CREATOR = new TopicResFolderCreator();

}
