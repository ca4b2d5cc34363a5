/*
 * Groups static one-line wrappers around Android platform calls for jobs, package checksums,
 * rounded corners, content info and outcome receivers. Each method forwards its arguments to a
 * single platform call and keeps no state.
 */
package app.dispatch2;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzauo;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformApiHelper {
    /**
     * Always sets expedited to true; this helper offers no way to clear it.
     */
    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzauo listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passing false for includeSplits leaves split APKs out, and 8 goes through as the
        // required checksum types; results arrive at the listener, and the declared checked
        // exceptions propagate to the caller.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        // Asks for corner position 3, while the sibling method below asks for 2; either may return
        // null when the insets carry no corner at that position.
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Starts a new builder from the fields of an existing ContentInfo; the source object is not
     * changed.
     */
    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo payload) {
        return new ContentInfo.Builder(payload);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    /**
     * Unlike the two WindowInsets helpers, the caller supplies the position, and it comes first in
     * the argument list.
     */
    public static RoundedCorner getRoundedCornerForDisplay(int i, Display display) {
        return display.getRoundedCorner(i);
    }

    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        // This is only a cast: an object that is not an OutcomeReceiver throws ClassCastException
        // here, and null passes through.
        return (OutcomeReceiver) obj;
    }
}
