/*
 * A paged script-list request whose public fields are added to the inherited reflective
 * parameters.
 */
package com.dallaren.game.fengwo.pxkj.bean.request;

public class SZScriptListRequestInfo extends BaseRequestInfo {
    /*页码*/
    public int CurrentPage;
    /*每页数量*/
    public int PageSize;

    public long TopicId;

    public long UserId;

}
