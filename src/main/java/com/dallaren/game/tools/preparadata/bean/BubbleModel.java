package com.dallaren.game.tools.preparadata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The home search bar: searchkey is its hint; bubble 0 hides the bar. */
public class BubbleModel implements Parcelable {
    public String searchkey;
    public int bubble;

    public BubbleModel() {
    }

    protected BubbleModel(Parcel in) {
        searchkey = in.readString();
        bubble = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchkey);
        dest.writeInt(bubble);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BubbleModel> CREATOR = new Creator<BubbleModel>() {
        @Override
        public BubbleModel createFromParcel(Parcel source) {
            return new BubbleModel(source);
        }

        @Override
        public BubbleModel[] newArray(int size) {
            return new BubbleModel[size];
        }
    };
}
