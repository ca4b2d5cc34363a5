package com.bramerel.edit.utils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

/**
 * kind picks which download failure handler receives the HUD and callback: 0 is HTTP
 * error, 1 is response error and 2 is invalid URL.
 */
public final class DownloadRunnable implements Runnable {
    public final int kind;
    public final KProgressHUD hud;
    public final DownloadCallback callback;

    public DownloadRunnable(KProgressHUD kProgressHUD, DownloadCallback downloadCallback, int kind) {
        this.kind = kind;
        this.hud = kProgressHUD;
        this.callback = downloadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoDownloadManager.onHttpError(this.hud, this.callback);
                return;
            case 1:
                VideoDownloadManager.onResponseError(this.hud, this.callback);
                return;
            case 2:
                VideoDownloadManager.onInvalidUrl(this.hud, this.callback);
                return;
            // Any other value is handled as a write error.
            default:
                VideoDownloadManager.onWriteError(this.hud, this.callback);
                return;
        }
    }
}
