package com.dallaren.game.model;

import com.dallaren.game.fengwo.bean.Notices;
import com.dallaren.game.fengwo.bean.VoucherListBatchInfo;

/** The payload of a paged reply: the rows (T), paging, and what some lists send beside them. */
public class ResultForPageWrapperInfo<T> {
    public T Rdata;
    public PageInfo Pages;
    public Notices Notices;
    public VoucherListBatchInfo BatchInfo;

    public T getRdata() {
        return Rdata;
    }

    public PageInfo getPages() {
        return Pages;
    }

    public Notices getNotices() {
        return Notices;
    }

    public VoucherListBatchInfo getBatchInfo() {
        return BatchInfo;
    }
}
