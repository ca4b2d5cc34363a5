/*
 * Holds a target and an AdMetaInfo and, when run, passes both to one of two static methods: R1.y
 * for kind 0 and R1.z for every other kind. Target always goes first and info second.
 */
package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1;

public final class InfoTask implements Runnable {
    public final int kind;
    public final R1 target;
    public final AdMetaInfo info;

    public InfoTask(R1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                R1.y(this.target, this.info);
                return;
            default:
                R1.z(this.target, this.info);
                return;
        }
    }
}
