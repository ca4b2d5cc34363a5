/*
 * Defers a call that hands a map to a target: kind 0 calls we.b, and any other kind calls we.a,
 * each with the same stored target and map.
 */
package app.dispatch2;

import com.inmobi.media.we;

import java.util.Map;

public final class MapTask implements Runnable {
    public final int kind;
    public final we target;
    /**
     * Raw Map type, so key and value types are not checked here.
     */
    public final Map map;

    public MapTask(we target, Map map, int kind) {
        this.kind = kind;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                we.b(this.target, this.map);
                return;

            default:
                we.a(this.target, this.map);
                return;
        }
    }
}
