/*
 * Wraps a target and two strings so that one of six static calls on v6 can run later. Kinds 0 to 4
 * map to b, f, d, e and a, and every other value maps to c. Each branch passes the target first,
 * then the first string, then the second.
 */
package app.dispatch2;

import com.inmobi.media.v6;

public final class MediaStringTask implements Runnable {
    public final int kind;
    public final v6 target;
    public final String first;
    public final String second;

    public MediaStringTask(v6 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each branch copies the two strings into block-scoped locals before its call. This does
        // not change the values passed, and the braces let every case reuse the names first and
        // second without clashing.
        switch (this.kind) {
            case 0: {
                String first = this.first;
                String second = this.second;
                v6.b(this.target, first, second);
                return;
            }
            case 1: {
                String first = this.first;
                String second = this.second;
                v6.f(this.target, first, second);
                return;
            }
            case 2: {
                String first = this.first;
                String second = this.second;
                v6.d(this.target, first, second);
                return;
            }
            case 3: {
                String first = this.first;
                String second = this.second;
                v6.e(this.target, first, second);
                return;
            }
            case 4: {
                String first = this.first;
                String second = this.second;
                v6.a(this.target, first, second);
                return;
            }
            default: {
                String first = this.first;
                String second = this.second;
                v6.c(this.target, first, second);
                return;
            }
        }
    }
}
