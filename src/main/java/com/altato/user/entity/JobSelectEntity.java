/*
 * Holds a chosen recruiting position's name and value with no setters, and implements Parcelable
 * so it can be passed between Android components.
 */
package com.altato.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JobSelectEntity implements Parcelable {
    private String name;// 招聘岗位展示的名称
    private String value;

    public JobSelectEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name and then value; the Parcel constructor has to read them in the same order, or
     * the two strings swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected JobSelectEntity(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Required by Parcelable: it rebuilds instances through the Parcel constructor and allocates
     * typed arrays.
     */
    public static final Creator<JobSelectEntity> CREATOR = new Creator<JobSelectEntity>() {
        @Override
        public JobSelectEntity createFromParcel(Parcel source) {
            return new JobSelectEntity(source);
        }

        @Override
        public JobSelectEntity[] newArray(int size) {
            return new JobSelectEntity[size];
        }
    };
}
