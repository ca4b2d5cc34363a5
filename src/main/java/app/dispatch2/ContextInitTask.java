/*
 * Stores a Context and a kind, then on run() hands the context to one of five static calls.
 */
package app.dispatch2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.inmobi.media.De;
import com.inmobi.media.Ya;

/** Runs the context-based task selected by {@code kind}. */
public final class ContextInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextInitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 map in turn to De.b, De.d, Ya.a and ProfileInstallerInitializer.b; any
        // other value, for example 4 or -1, runs ProfileInstallerInitializer.a.
        switch (kind) {
            case 0:
                De.b(context);
                break;
            case 1:
                De.d(context);
                break;
            case 2:
                Ya.a(context);
                break;
            case 3:
                ProfileInstallerInitializer.b(context);
                break;
            default:
                ProfileInstallerInitializer.a(context);
                break;
        }
    }
}
