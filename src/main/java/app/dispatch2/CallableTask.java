/*
 * Defers one of three value-returning calls behind Callable, storing a receiver, a name and a
 * payload as Objects and casting them back in call(). The three-argument constructor builds only
 * the zip-stream variant, while the four-argument one lets the caller pick any kind.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieCompositionFactory;
import com.inmobi.media.sf;
import com.inmobi.media.z5;
import com.yalantis.ucrop.UCropActivity;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/** Computes the result of the call selected by {@code kind}. */
public final class CallableTask implements Callable {
    public final Object target;
    public final Object payload;
    public final String name;
    public final int kind;

    /**
     * Hard-wires kind 1, so call() returns the LottieCompositionFactory.h result for this context,
     * stream and name.
     */
    public CallableTask(Context context, ZipInputStream inputStream, String name) {
        this.kind = 1;
        this.target = context;
        this.payload = inputStream;
        this.name = name;
    }

    public CallableTask(Object target, String name, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Kind 0 returns the sf.a result, kind 1 the Lottie result, and any other value, such as
        // 2, the UCropActivity.p result; the casts throw ClassCastException if the stored objects
        // do not match the kind.
        switch (kind) {
            case 0: {
                z5 request = (z5) payload;
                return sf.a((sf) target, name, request);
            }
            case 1: {
                ZipInputStream zipStream = (ZipInputStream) payload;
                return LottieCompositionFactory.h((Context) target, zipStream, name);
            }
            default:
                return UCropActivity.p((Context) target, name, (Bitmap) payload);
        }
    }
}
