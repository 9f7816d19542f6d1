package com.dallaren.game.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallaren.game.fengwo.bean.DetectGamesInfo;
import com.dallaren.game.fengwo.bean.SingleFilterInfo;

import java.io.Serializable;
import java.util.List;

public class ToolPreparaAllInfo implements Parcelable, Serializable {

    public List<RootBlackInfo> RootBlackList;
    public List<DetectGamesInfo> GameBlackList;
    public String OnlineConfig;
    public String NewGameTip;
    public List<SingleFilterInfo> SingleFilter;
    public List<HomeShortcuts> HomeShortcuts_2;
    public String QuestionURL;
    public WGPopConfingInfo WGPopConfig;
    public VaInfo vaInfo;
    public BubbleModel BubbleModel;
    public AppShareInfo AppShareInfo;

    public ToolPreparaAllInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.RootBlackList);
        dest.writeTypedList(this.GameBlackList);
        dest.writeString(this.OnlineConfig);
        dest.writeString(this.NewGameTip);
        dest.writeTypedList(this.SingleFilter);
        dest.writeTypedList(this.HomeShortcuts_2);
        dest.writeString(this.QuestionURL);
        dest.writeSerializable(this.WGPopConfig);
        dest.writeSerializable(this.vaInfo);
        dest.writeParcelable(this.BubbleModel, flags);
        dest.writeParcelable(this.AppShareInfo, flags);
    }

    protected ToolPreparaAllInfo(Parcel in) {
        this.RootBlackList = in.createTypedArrayList(RootBlackInfo.CREATOR);
        this.GameBlackList = in.createTypedArrayList(DetectGamesInfo.CREATOR);
        this.OnlineConfig = in.readString();
        this.NewGameTip = in.readString();
        this.SingleFilter = in.createTypedArrayList(SingleFilterInfo.CREATOR);
        this.HomeShortcuts_2 = in.createTypedArrayList(HomeShortcuts.CREATOR);
        this.QuestionURL = in.readString();
        this.WGPopConfig = (WGPopConfingInfo) in.readSerializable();
        this.vaInfo = (VaInfo) in.readSerializable();
        this.BubbleModel = in.readParcelable(BubbleModel.class.getClassLoader());
        this.AppShareInfo = in.readParcelable(AppShareInfo.class.getClassLoader());
    }

    public static final Creator<ToolPreparaAllInfo> CREATOR = new Creator<ToolPreparaAllInfo>() {
        @Override
        public ToolPreparaAllInfo createFromParcel(Parcel source) {
            return new ToolPreparaAllInfo(source);
        }

        @Override
        public ToolPreparaAllInfo[] newArray(int size) {
            return new ToolPreparaAllInfo[size];
        }
    };
}
