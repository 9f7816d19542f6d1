package com.dallaren.game.fengwo.event;

/** EventBus events of the game vouchers. */
public class GameVoucherEvent {

    /**
     * A voucher game finished downloading (isDownloaded 0; isDetailActivity: on the voucher detail screen), or
     * the server took the download notice (isDownloaded 1).
     */
    public static class GameDownloadedEvent {
        public int isDownloaded;
        public boolean isDetailActivity;
        public long GameId;

        public GameDownloadedEvent(int isDownloaded) {
            this.isDownloaded = isDownloaded;
        }
    }

    /** The claim button of the voucher list. */
    public static class ReceiveGameVoucherEvent {
    }

    public static class GameVoucherListIsEmptyEvent {
        public boolean isEmpty;

        public GameVoucherListIsEmptyEvent(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }
    }
}
