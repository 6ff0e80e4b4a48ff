// Stand-in for CameraX's ImageReaderProxy (not served) under the name the code gives it: the
// reader MultiAdapter wraps, holding queued images and an image listener.
package com.google.android.gms.internal.measurement;

import android.view.Surface;

import app.callback.CameraImage;

import capture.ResultListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class B1_2 {
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    public ResultListener listener;
    public Executor executor;
    public boolean closed;

    public B1_2(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    /** acquireLatestImage: the newest image; older ones are dropped. */
    public CameraImage B() {
        CameraImage latest = images.pollLast();
        images.clear();
        return latest;
    }

    /** acquireNextImage: the oldest image. */
    public CameraImage k() {
        return images.pollFirst();
    }

    /** clearOnImageAvailableListener */
    public void r() {
        listener = null;
        executor = null;
    }

    /** getSurface: no surface without a camera device. */
    public Surface b() {
        return null;
    }

    /** getHeight */
    public int c() {
        return height;
    }

    public void close() {
        closed = true;
        images.clear();
    }

    public int getWidth() {
        return width;
    }

    /** getMaxImages */
    public int o() {
        return maxImages;
    }

    /** setOnImageAvailableListener */
    public void q(ResultListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    /** getImageFormat */
    public int y() {
        return format;
    }
}
