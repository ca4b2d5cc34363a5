package app.dispatch2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1;

/** Passes the ad meta info to the {@code E1} method selected by {@code kind}. */
public final class AdMetaInfoEventTask implements Runnable {
    public final E1 target;
    public final AdMetaInfo info;
    public final int kind;

    public AdMetaInfoEventTask(E1 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        // Kind 0 runs E1.b and every other value runs E1.a. The letters run in the opposite order
        // to the kinds.
        switch (kind) {
            case 0:
                E1.b(target, info);
                break;
            default:
                E1.a(target, info);
                break;
        }
    }
}
