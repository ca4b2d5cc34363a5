package app.dispatch2;

import com.inmobi.media.ge;

/**
 * Runnable that passes {@code target} and a byte {@code value} to the
 * static handler selected by {@code kind}.
 */
public final class ByteRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteRunnable(Object target, byte value, int kind) {
        this.kind = kind; this.target = target; this.value = value;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the first branch, and every other kind goes to ge.a. In that first
        // branch target is cast to B0, not A0.
        switch (kind) {
            case 0: com.inmobi.media.A0.a((com.inmobi.media.B0) target, value); return;
            default: ge.a((ge) target, value);
        }
    }
}
