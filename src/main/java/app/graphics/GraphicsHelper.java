/*
 * Static wrappers over Android hardware rendering calls that create a renderer and a named render
 * node, size that node from the origin, draw a bitmap at the origin, wrap a hardware buffer as a
 * bitmap, and set up and submit a frame request. The two idle methods do nothing.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;

public abstract class GraphicsHelper {
    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static HardwareRenderer.FrameRenderRequest enableWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        // setWaitForPresent returns the same request, so this call can be chained before
        // syncAndDrawRequest.
        return request.setWaitForPresent(true);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static void syncAndDrawRequest(HardwareRenderer.FrameRenderRequest request) {
        request.syncAndDraw();
    }

    public static RenderNode createBlurRenderNode() {
        return new RenderNode("BlurEffect");
    }

    public static void setNodePosition(RenderNode node, int destWidth, int destHeight) {
        // The node's bounds always start at 0,0, so destWidth by destHeight is its full size; for
        // example 1080 and 1920 give bounds from 0,0 to 1080,1920.
        node.setPosition(0, 0, destWidth, destHeight);
    }

    public static void drawBitmapOnCanvas(RecordingCanvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    public static void idleGraphics() {}

    public static void idleRender() {}
}
