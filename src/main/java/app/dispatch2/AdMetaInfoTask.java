package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.o6;

/** Passes the ad meta info to the {@code o6} method selected by {@code kind}. */
public final class AdMetaInfoTask implements Runnable {
    public final o6 target;
    public final AdMetaInfo info;
    public final int kind;

    public AdMetaInfoTask(o6 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches o6.y. Every other value runs o6.x with the same target and info.
        switch (kind) {
            case 0:
                o6.y(target, info);
                break;
            default:
                o6.x(target, info);
                break;
        }
    }
}
