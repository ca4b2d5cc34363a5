/*
 * Keeps a reference to the caller's ArrayList rather than a copy, so changes made to that list
 * before run() are seen by the call it reaches.
 */
package app.dispatch2;

import androidx.fragment.app.DefaultSpecialEffectsController;

import com.inmobi.media.M2;

import java.util.ArrayList;

/** Runs the list task selected by {@code kind}. */
public final class ListTask implements Runnable {
    public final ArrayList list;
    public final int kind;

    public ListTask(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void run() {
        // Kind 0 passes the list to M2.a; every other value passes it to
        // DefaultSpecialEffectsController.g.
        switch (kind) {
            case 0:
                M2.a(list);
                break;
            default:
                DefaultSpecialEffectsController.g(list);
                break;
        }
    }
}
