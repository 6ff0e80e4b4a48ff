/*
 * Turns the user's seek bar position into an exposure compensation index inside the camera's AE
 * compensation range. The index is written both to the view model's exposureIndex LiveData and to
 * the bound camera's control. Changes the user did not make, and moves with no bound camera, are
 * ignored.
 */
package app.about;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.widget.SeekBar;

import app.feature.FileViewModel;

import app.camera.BoundCamera;

import cameracompat.CharacteristicsWrapper;

import kotlin.jvm.internal.Intrinsics;

import com.app.magnifier.magnifyingglass.ui.MainActivity;

import util.ExposureInfo;

public final class ExposureSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public ExposureSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress set from code is skipped, so updating the bar to match the model does not push
        // a value back to the camera.
        if (fromUser) {
            FileViewModel cameraViewModel = activity.getCameraViewModel();
            if (cameraViewModel.camera != null) {
                ExposureInfo exposureState = ((BoundCamera) cameraViewModel.getCamera()).core.info.getExposureState();
                Intrinsics.checkNotNullExpressionValue(exposureState, "getExposureState(...)");
                CameraCharacteristics.Key<Range<Integer>> key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
                CharacteristicsWrapper characteristics = exposureState.characteristics;
                // The lower and upper bounds come from CONTROL_AE_COMPENSATION_RANGE in the
                // current exposure state's characteristics.
                Integer lower = (Integer) ((Range) characteristics.get(key)).getLower();
                Integer upper = (Integer) ((Range) characteristics.get(key)).getUpper();
                Intrinsics.checkNotNull(lower);
                // Progress 50 maps to 0, and each step is one hundredth of the range width. For a
                // range of -12 to 12, progress 75 gives 0.25 × 24 = 6 and progress 0 gives -12.
                // This assumes the bar runs from 0 to 100.
                float value = (progress - 50) / 100.0f * (upper - lower.intValue());
                float min = lower.intValue();
                float max = upper.intValue();
                // This check and the clamp below do the same as Kotlin's coerceIn. For a range of
                // -6 to 12, progress 0 gives -9, which is clamped to -6.
                if (min > max) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
                }
                if (value < min) {
                    value = min;
                } else if (value > max) {
                    value = max;
                }
                // The (int) cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. The
                // model and the camera receive the same integer.
                cameraViewModel.exposureIndex.setValue((int) value);
                ((BoundCamera) cameraViewModel.getCamera()).core.control.setExposureIndex((int) value);
            }
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
