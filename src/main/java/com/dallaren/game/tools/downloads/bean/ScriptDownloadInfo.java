/*
 * Adds an SZScriptInfo to the base download record and makes the pair Parcelable: writeToParcel
 * writes the base fields and then info, and the Parcel constructor reads them back in that order.
 */
package com.dallaren.game.tools.downloads.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.kaopu.download.kernel.BaseDownloadInfo;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;

/**
 * 脚本下载信息
 */
public class ScriptDownloadInfo extends BaseDownloadInfo implements Parcelable {

    public ScriptDownloadInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, flags);
    }

    public ScriptDownloadInfo(Parcel in) {
        // The readFromParcel below reads only info, so the base part has to be read explicitly
        // first to keep the parcel order.
        super.readFromParcel(in);
        readFromParcel(in);
    }

    public static final Creator<ScriptDownloadInfo> CREATOR = new Creator<ScriptDownloadInfo>() {
        public ScriptDownloadInfo createFromParcel(Parcel in) {
            return new ScriptDownloadInfo(in);
        }

        @Override
        public ScriptDownloadInfo[] newArray(int size) {
            return new ScriptDownloadInfo[size];
        }
    };

    /**
     * This method is overridable and is called from the constructor, so a subclass version would
     * run before that subclass's field initializers.
     */
    @Override
    public void readFromParcel(Parcel in) {
        this.info = in.readParcelable(SZScriptInfo.class.getClassLoader());
    }

    public SZScriptInfo info;

}
