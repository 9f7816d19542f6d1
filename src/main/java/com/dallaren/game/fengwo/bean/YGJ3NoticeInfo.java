package com.dallaren.game.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A cloud-hook bulletin: title, time and HTML body. */
public class YGJ3NoticeInfo implements Parcelable {
    public String BulletinTitle;
    public String CreateTime;
    public String BulletinContent;

    public YGJ3NoticeInfo() {
    }

    protected YGJ3NoticeInfo(Parcel in) {
        BulletinTitle = in.readString();
        CreateTime = in.readString();
        BulletinContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BulletinTitle);
        dest.writeString(CreateTime);
        dest.writeString(BulletinContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YGJ3NoticeInfo> CREATOR = new Creator<YGJ3NoticeInfo>() {
        @Override
        public YGJ3NoticeInfo createFromParcel(Parcel in) {
            return new YGJ3NoticeInfo(in);
        }

        @Override
        public YGJ3NoticeInfo[] newArray(int size) {
            return new YGJ3NoticeInfo[size];
        }
    };
}
