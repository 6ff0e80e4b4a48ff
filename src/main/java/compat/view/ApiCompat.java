/*
 * Thin static wrappers that each forward to one Android platform call on a Window, View, audio
 * builder or codec performance point; they keep no state and need no call order.
 */
package compat.view;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.view.View;
import android.view.Window;

public abstract class ApiCompat {
    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
    /**
     * Describes 1280x720 video at 60 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create720p60PerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
    public static void doNothing() {
    }
    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
    public static void setCaptureAllowedByAll(AudioAttributes.Builder builder) {
        // 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, so any app may capture audio played with
        // these attributes.
        builder.setAllowedCapturePolicy(1);
    }
    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
