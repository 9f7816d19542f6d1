package com.dallaren.game.fengwo.pxkj.tools.download.bean;

import android.os.Parcel;

import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.kaopu.download.kernel.BaseDownloadInfo;

/** Download of a script zip of the virtual space, with the script it belongs to. */
public class ScriptDownloadInfo extends BaseDownloadInfo {
    public GameScriptInfo info;

    public ScriptDownloadInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(info, flags);
    }

    public static final Creator<ScriptDownloadInfo> CREATOR = new Creator<ScriptDownloadInfo>() {
        public ScriptDownloadInfo createFromParcel(Parcel in) {
            ScriptDownloadInfo d = new ScriptDownloadInfo();
            d.readFromParcel(in);
            d.info = in.readParcelable(GameScriptInfo.class.getClassLoader());
            return d;
        }

        public ScriptDownloadInfo[] newArray(int size) {
            return new ScriptDownloadInfo[size];
        }
    };
}
