/*
 * Holds one entry of the right-hand classification list, either a title or a selectable item,
 * tagged with the section it belongs to, and can be passed through a Parcel. writeToParcel and the
 * Parcel constructor handle the same seven fields in the same order: position, name, code,
 * section, title, remark, checked.
 */
package com.altato.user.adapter.sort;

import android.os.Parcel;
import android.os.Parcelable;

public class RightBean implements Parcelable {

    /**
     * 位置
     */
    public int position;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * 分类code
     */
    private String code;

    /**
     * 分类用什么标签分类
     */
    private String section;

    /**
     * 是否是标题
     */
    private boolean title;

    private String remark;

    /**
     * Only the name is set here. section and code stay null and both flags stay false until their
     * setters run, and remark, which has no setter, is only filled from a Parcel.
     */
    public RightBean(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }


    public boolean isChecked() {
        return checked;
    }

    public boolean isTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }


/**
 * Reads must match writeToParcel field by field; reordering either side would assign values to the
 * wrong fields.
 */
protected RightBean(Parcel in) {
    position = in.readInt();
    name = in.readString();
    code = in.readString();
    section = in.readString();
    // Booleans travel as a single byte, 1 for true and 0 for false, and any non-zero byte reads
    // back as true.
    title = in.readByte() != 0;
    remark = in.readString();
    checked = in.readByte() != 0;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(position);
    dest.writeString(name);
    dest.writeString(code);
    dest.writeString(section);
    dest.writeByte((byte) (title ? 1 : 0));
    dest.writeString(remark);
    dest.writeByte((byte) (checked ? 1 : 0));
}

@SuppressWarnings("unused")
public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
    @Override
    public RightBean createFromParcel(Parcel in) {
        return new RightBean(in);
    }

    @Override
    public RightBean[] newArray(int size) {
        return new RightBean[size];
    }
};


}
