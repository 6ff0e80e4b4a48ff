// Stand-in for CameraX's ImageReaderProxy (not served) under the name the code gives it: the
// reader MultiAdapter wraps, with queued images and an image listener. B acquireLatestImage,
// k acquireNextImage, r clearOnImageAvailableListener, b getSurface, c getHeight, o getMaxImages,
// q setOnImageAvailableListener, y getImageFormat.
package com.google.android.gms.internal.measurement;

import android.view.Surface;

import app.callback.CameraImage;

import capture.ResultListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class B1_2 {
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    private final int width, height, format, maxImages;
    public ResultListener listener;
    public Executor executor;

    public B1_2(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    public CameraImage B() {
        CameraImage latest = images.pollLast();
        images.clear();
        return latest;
    }

    public CameraImage k() {
        return images.pollFirst();
    }

    public void r() {
        q(null, null);
    }

    public Surface b() {
        return null;
    }

    public int c() {
        return height;
    }

    public void close() {
        images.clear();
    }

    public int getWidth() {
        return width;
    }

    public int o() {
        return maxImages;
    }

    public void q(ResultListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public int y() {
        return format;
    }
}
