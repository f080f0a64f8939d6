/*
 * Wraps one native image object of an edit page behind the long pointer ptr inherited from
 * CPDFEditArea, forwarding frame, rotation, mirroring, cropping, clipping, extraction, rendering
 * and transparency calls to matching native methods. Each operation that reaches native code first
 * checks isValid() and, if that fails, returns a fixed value instead: false, null, 255, or true
 * for isEmptyArea. The frame and clip rectangle are cached on the Java side, while the display
 * frames are Java-only values kept in volatile fields so writes are visible across threads.
 */
package com.bririzo.core.edit;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * An editable image object on a PDF edit page.
 */
public class CPDFEditImageArea extends CPDFEditArea {

    /**
     * Display frames are only stored and returned here; nothing in this class converts them to or
     * from the native frame.
     */
    private volatile RectF displayFrame = null;

    private volatile RectF displayClipFrame = null;

    //edited image clip rect
    private volatile RectF clipArea = null;

    private CPDFEditImageArea(long pointer, int type) {
        super(pointer, type);
        // The clip rect is read once here; getClipRect serves this cached value until setClipRect
        // succeeds, and cutWithRect does not refresh it.
        clipArea = nativeGetClipRect(pointer);
    }

    @Override
    public void release() {
        if(isValid()) {
            nativeRelease(ptr);
        }
        // ptr is zeroed on every call, including when the area was already invalid and no native
        // release ran.
        ptr = 0;
    }

    @Override
    public RectF getFrame(boolean isForce) {
        if(!isValid()) {
            return null;
        }

        // Lazy cache: the native frame is fetched on first use or when isForce is true; otherwise
        // the last cached value is returned, which may have been set by setFrame without notifying
        // native code.
        if(frame == null || isForce) {
            frame = nativeGetFrame(ptr);
        }

        return frame;
    }

    public void setDisplayFrame(RectF displayFrame) {
        this.displayFrame = displayFrame;
    }

    public RectF getDisplayFrame() {
        return displayFrame;
    }

    public void setDisplayClipFrame(RectF displayClipFrame) {
        this.displayClipFrame = displayClipFrame;
    }

    public RectF getDisplayClipFrame() {
        return displayClipFrame;
    }

    /**
     * Set object boundary
     * @param rect new boundary
     * @param notifyNative whether to also apply the boundary to the native object
     */
    @Override
    public boolean setFrame(RectF rect, boolean notifyNative) {
        if(!isValid() || rect == null) {
            return false;
        }

        if(frame == null) {
            frame = new RectF();
        }
        // Copies the values into the cached RectF, so the caller may reuse rect afterwards.
        frame.set(rect);

        // With notifyNative false only the cache changes and true is returned, so getFrame(false)
        // and the native frame can differ until a notifying call or getFrame(true).
        if (notifyNative) {
            return nativeSetFrame(ptr, rect.left, rect.top, rect.right, rect.bottom);
        } else {
            return true;
        }
    }

    /**
     * Rotate the edited image object
     * @param angle
     */
    @Override
    public boolean rotate(float angle) {
        if(!isValid()) {
            return false;
        }

        return nativeRotate(ptr, angle);
    }

    /**
     * Horizontal mirror the edited image object
     */
    public boolean horizontalMirror() {
        if(!isValid()) {
            return false;
        }

        return nativeHorizontalMirror(ptr);
    }

    /**
     * Vertical mirror the edited image object
     */
    public boolean verticleMirror() {
        if(!isValid()) {
            return false;
        }

        return nativeVerticleMirror(ptr);
    }


    public boolean cutWithRect(float left, float top, float right, float bottom) {
        if(!isValid()) {
            return false;
        }

        return nativeCutWithRect(ptr, left, top, right, bottom);
    }

    public RectF getClipRect() {
        if(!isValid()) {
            return null;
        }

        return clipArea;
    }

    private boolean setClipRect(RectF rect) {
        if(!isValid()) {
            return false;
        }

        // The native clip update and the cache write both run under the lock held in
        // CPDFEditPage.lockObj; rect must be non-null and is kept by reference only when native
        // code reports success.
        synchronized (CPDFEditPage.lockObj) {
            boolean result = nativeSetClipRect(ptr, rect.left, rect.top, rect.right, rect.bottom);
            if (result) {
                this.clipArea = rect;
            }

            return result;
        }
    }

    /**
     * Extract the original edited image object on the PDF page to the path specified by the path parameter.
     * @param path
     */
    public boolean extractImage(String path) {
        if(!isValid()) {
            return false;
        }

        return nativeExtractImage(ptr, path);
    }

    /**
     * Gets the rendered image
     */
    public Bitmap getImage() {
        if(!isValid()) {
            return null;
        }

        return nativeGetBitmap(ptr);
    }

    public float getTransparency() {
        if(!isValid()) {
            // An invalid area reports 255, the top of the 0 to 255 scale.
            return 255f;
        }

        // The native value is on a 0 to 1 scale, so 0.5 becomes 127.5.
        return nativeGetTransparency(ptr) * 255;
    }

    /**
     * Set image transparency
     * @param param transparency in the range 0 - 255
     */
    public void setTransparency(float param) {
        if(!isValid()) {
            return;
        }

        // Scaled back to 0 to 1, so 127.5 becomes 0.5; the native result is discarded, so a
        // failure is not reported to the caller.
        nativeSetTransparency(ptr, param / 255);
    }

    public boolean isEmptyArea() {
        if(!isValid()) {
            // An invalid area counts as empty.
            return true;
        }

        return nativeIsEmpty(ptr);
    }

    private native boolean nativeRelease(long pointer);

    private native RectF nativeGetFrame(long pointer);

    private native boolean nativeSetFrame(long pointer, float left, float top, float right, float bottom);

    private native boolean nativeRotate(long pointer, float angle);

    private native boolean nativeHorizontalMirror(long pointer);

    private native boolean nativeVerticleMirror(long pointer);

    private native boolean nativeCutWithRect(long pointer, float left, float top, float right, float bottom);

    private native RectF nativeGetClipRect(long pointer);

    private native boolean nativeSetClipRect(long pointer, float left, float top, float right, float bottom);

    private native boolean nativeExtractImage(long pointer, String path);

    private native Bitmap nativeGetBitmap(long pointer);

    private native float nativeGetTransparency(long pointer);

    private native boolean nativeSetTransparency(long pointer, float alpha);

    private native boolean nativeIsEmpty(long pointer);
}
