/*
 * Delivers a stored InMobiAdRequestStatus to a target later. Kind 0 passes both to we.a, and every
 * other kind passes them to we.b, in that order.
 */
package app.dispatch2;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.we;

public final class StatusTask implements Runnable {
    public final int kind;
    public final we target;
    public final InMobiAdRequestStatus status;

    public StatusTask(we target, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                we.a(this.target, this.status);
                return;

            default:
                we.b(this.target, this.status);
                return;
        }
    }
}
