package com.dallaren.game.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** What sharing the app sends: link, text, logo and title. */
public class AppShareInfo implements Parcelable {
    public String Url;
    public String Content;
    public String Logo;
    public String Title;

    public AppShareInfo() {
    }

    protected AppShareInfo(Parcel in) {
        Url = in.readString();
        Content = in.readString();
        Logo = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(Content);
        dest.writeString(Logo);
        dest.writeString(Title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppShareInfo> CREATOR = new Creator<AppShareInfo>() {
        @Override
        public AppShareInfo createFromParcel(Parcel source) {
            return new AppShareInfo(source);
        }

        @Override
        public AppShareInfo[] newArray(int size) {
            return new AppShareInfo[size];
        }
    };
}
