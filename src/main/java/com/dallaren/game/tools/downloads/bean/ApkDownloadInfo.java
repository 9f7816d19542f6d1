/*
 * Describes an APK download: it adds package, display and game fields to the script download
 * record, can travel through a Parcel and is stored by ORMLite. The Parcel constructor first lets
 * ScriptDownloadInfo read its part, then reads the seven strings and collectInfo in exactly the
 * order writeToParcel writes them. The two lists must change together, or every later field is
 * read from the wrong slot.
 */
package com.dallaren.game.tools.downloads.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.dallaren.game.tools.collectdata.bean.CollectDownloadInfo;

public class ApkDownloadInfo extends ScriptDownloadInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeString(this.gameId);
        dest.writeString(this.iconUrl);
        dest.writeString(this.innerVersion);
        dest.writeString(this.extraData);
        dest.writeString(this.gameName);
        // collectInfo goes last, after the superclass data and the seven strings, and the reading
        // constructor loads it with CollectDownloadInfo's class loader.
        dest.writeParcelable(this.collectInfo, flags);
    }

    public ApkDownloadInfo() {
    }

    protected ApkDownloadInfo(Parcel in) {
        super(in);
        this.packageName = in.readString();
        this.appName = in.readString();
        this.gameId = in.readString();
        this.iconUrl = in.readString();
        this.innerVersion = in.readString();
        this.extraData = in.readString();
        this.gameName = in.readString();
        this.collectInfo = in.readParcelable(CollectDownloadInfo.class.getClassLoader());
    }

    @DatabaseField
    public String packageName;
    /**
     * 应用名称
     */
    public @DatabaseField
    String appName;

    /**
     * gameid
     */
    public @DatabaseField
    String gameId;
    /**
     * icon
     */
    public @DatabaseField
    String iconUrl;/**
     * 版本号
     */
    public @DatabaseField
    String innerVersion;

    public @DatabaseField
    String extraData;
    public @DatabaseField
    String gameName;

    public CollectDownloadInfo collectInfo;

    public static final Creator<ApkDownloadInfo> CREATOR = new Creator<ApkDownloadInfo>() {
        public ApkDownloadInfo createFromParcel(Parcel source) {
            return new ApkDownloadInfo(source);
        }

        public ApkDownloadInfo[] newArray(int size) {
            return new ApkDownloadInfo[size];
        }
    };
}
