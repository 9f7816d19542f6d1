package com.dallaren.game.tools.downloads.bean;

/**
 * Declares no fields or CREATOR of its own, so its state is exactly that of ApkDownloadInfo.
 */
public class ReserveGameDownloadInfo extends ApkDownloadInfo {
}
