package com.dallaren.game.model;

import java.io.Serializable;

/** A user's profile as the server sends it (the signed-in account, a post's author). */
public class UserInfo implements Serializable {
    public long UserID;
    public String UserName;
    public String NickName;
    public String HeadImgPath;
    /** 1 when the viewer follows this user. */
    public int IsAttention;
    public int IsVip;
    public int VIPType;
    public String VIPExpireTime;
    public int SGCoin;
    public int Honey;
    public long UCID;
    public String PayUrl;
    public String Redurl;
    public int IsAuthor;
    public int BindPhone;
    public boolean IsExistYGJOrder;
    public long DisCountSecond;
    public long FreeSecond;
    public int FromWhere;

    public void setUserID(long userID) { UserID = userID; }

    public void setFromWhere(int fromWhere) { FromWhere = fromWhere; }

    public String getNickName() { return NickName; }

    public void setNickName(String nickName) { NickName = nickName; }

    public String getHeadImgPath() { return HeadImgPath; }

    public void setHeadImgPath(String headImgPath) { HeadImgPath = headImgPath; }

    public int getIsVip() { return IsVip; }

    public void setIsVip(int isVip) { IsVip = isVip; }

    public int getVIPType() { return VIPType; }

    public void setVIPType(int VIPType) { this.VIPType = VIPType; }

    public String getVIPExpireTime() { return VIPExpireTime; }

    public void setVIPExpireTime(String VIPExpireTime) { this.VIPExpireTime = VIPExpireTime; }

    public int getSGCoin() { return SGCoin; }

    public void setSGCoin(int SGCoin) { this.SGCoin = SGCoin; }

    public int getHoney() { return Honey; }

    public void setHoney(int honey) { Honey = honey; }

    public long getUCID() { return UCID; }

    public void setUCID(long UCID) { this.UCID = UCID; }

    public String getPayUrl() { return PayUrl; }

    public void setPayUrl(String payUrl) { PayUrl = payUrl; }
}
