/*
 * Holds a target, an untyped payload and an int, and on run() casts them to the types that one of
 * eight static calls expects. The two constructors differ only in the order of their index and
 * payload parameters and build identical state, so a caller can use whichever matches its own
 * argument order.
 */
package app.dispatch2;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.M1;
import com.inmobi.media.ec;
import com.ironsource.id;
import com.bramerel.edit.ui.video.customview.gl.view.GLView;

import java.util.ArrayList;
import java.util.Collection;

/** Runs the target/index/payload task selected by {@code kind}. */
public final class MultiTypeTask2 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int index;
    public final int kind;

    public MultiTypeTask2(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Java picks this constructor or the other by which position holds the int, so (t, 3, p, k)
     * and (t, p, 3, k) produce the same task.
     */
    public MultiTypeTask2(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ec response = (ec) payload;
                int status = index;
                // The int is passed as a status after the ec payload.
                M1.a((M1) target, response, status);
                break;
            }
            case 1: {
                ActivityResultContract.SynchronousResult result = (ActivityResultContract.SynchronousResult) payload;
                int requestCode = index;
                // Kinds 1 and 2 share the same target type; kind 1 forwards a synchronous result
                // and kind 2 a send exception, each with the stored index as the request code.
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) target, requestCode, result);
                break;
            }
            case 2: {
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                int requestCode = index;
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) target, requestCode, exception);
                break;
            }
            case 3: {
                // This local holds the same value as the field, and the payload is passed through
                // uncast as an Object.
                int index = this.index;
                Object profile = payload;
                DeviceProfileWriter.a((DeviceProfileWriter) target, index, profile);
                break;
            }
            case 4: {
                Collection adPositions = (Collection) payload;
                int subListEndPosition = index;
                // MaxAdPlacer.b takes the int before the collection, the reverse of the stored
                // payload-then-index order.
                MaxAdPlacer.b((MaxAdPlacer) target, subListEndPosition, adPositions);
                break;
            }
            case 5: {
                int statusCode = index;
                String responseBody = (String) payload;
                // Kinds 5 and 6 both pass the int as a status code and the payload as a String, to
                // id.J and z.i respectively.
                id.J((id) target, statusCode, responseBody);
                break;
            }
            case 6: {
                int statusCode = index;
                String responseBody = (String) payload;
                com.ironsource.z.i((com.ironsource.z) target, statusCode, responseBody);
                break;
            }
            // Kind 7 and any other unlisted value cast the payload to ArrayList and call
            // GLView.changeThemeOn.
            default: {
                ArrayList texts = (ArrayList) payload;
                int i = index;
                GLView.changeThemeOn((GLView) target, texts, i);
                break;
            }
        }
    }
}
