package com.dallaren.game.fengwo.bean;

/** A new game open for reservation (api/GetReservationGames). */
public class ReservationInfo {
    public long GameID;
    public String GameLogo, GameName, Tag, CustomText, GameIntroduceImg, CreateTime, DownUrl, GamePackageName,
            GameIntroduce, ExecCommand, ExecArgs;
}
