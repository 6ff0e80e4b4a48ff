/*
 * Reacts to a value pushed to it, with branch choosing the work. Branch 0 redraws the zoom readout
 * and button tints from a ZoomState. Branch 1 tints the torch button from a Boolean. Branch 2
 * stores a premium flag in zoomViewModel. Any other branch sets up the main screen for a premium
 * Boolean: it starts ad loading, wires the buttons, and registers a torch observer that feeds new
 * branch 1 handlers.
 */
package app.about

import util.ViewUtils
import app.camera.BoundCamera
import androidx.lifecycle.lifecycleScope
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.app.magnifier.magnifyingglass.R
import com.app.magnifier.magnifyingglass.ui.MainActivity
import app.callback.ZoomState
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

class UiActionHandler(
    val activity: MainActivity,
    val branch: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The type of value must match the branch: a ZoomState here, and a Boolean in
                // every other branch.
                val zoomState = value as ZoomState
                val zoom = zoomState.zoomRatio
                // Locale.US keeps a dot as the decimal separator, so a ratio of 3.0 shows as
                // "3.0x".
                activity.binding.zoomText.text = String.format(Locale.US, "%.1fx", zoom)
                activity.binding.zoomText.isVisible = true

                // Each update shows the label and posts its own hide 3000 ms later.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.binding.zoomText.isVisible = false
                }, 3000)

                val zoomInIcon = activity.getDrawable(R.drawable.ic_zoom_plus)
                val zoomOutIcon = activity.getDrawable(R.drawable.ic_zoom_minus)
                val maxZoom = ((activity.cameraViewModel.getCamera() as BoundCamera)
                    .core.info.zoom.getZoomState().value)?.maxZoomRatio!!

                // Within 0.01 of 1.0 the zoom-out icon is greyed, and within 0.01 of maxZoom the
                // zoom-in icon is greyed. For example, with maxZoom 8.0 a zoom of 7.995 greys
                // zoom-in. The first test wins when both hold.
                if (abs(zoom - 1.0f) < 0.01f) {
                    zoomOutIcon?.setTint(Color.parseColor("#8C8C8C"))
                    zoomInIcon?.setTint(Color.parseColor("#000000"))
                } else if (abs(zoom - maxZoom) < 0.01f) {
                    zoomInIcon?.setTint(Color.parseColor("#8C8C8C"))
                    zoomOutIcon?.setTint(Color.parseColor("#000000"))
                } else {
                    zoomOutIcon?.setTint(Color.parseColor("#000000"))
                    zoomInIcon?.setTint(Color.parseColor("#000000"))
                }

                activity.binding.zoomInButton.setImageDrawable(zoomInIcon)
                activity.binding.zoomOutButton.setImageDrawable(zoomOutIcon)
            }

            1 -> {
                val isOn = value as Boolean
                val torchBackground = activity.getDrawable(R.drawable.ic_rect_select_bg)
                val torchIcon = activity.getDrawable(R.drawable.ic_zoom_torch)

                // When on, the button gets a blue background and a white icon; when off, a white
                // background and a black icon.
                if (isOn) {
                    torchBackground?.setTint(Color.parseColor("#129CFF"))
                    torchIcon?.setTint(Color.parseColor("#FFFFFF"))
                } else {
                    torchBackground?.setTint(Color.parseColor("#FFFFFF"))
                    torchIcon?.setTint(Color.parseColor("#000000"))
                }

                activity.binding.torchButton.background = torchBackground
                activity.binding.torchButton.setImageDrawable(torchIcon)
            }

            2 -> {
                val isOn = value as Boolean
                activity.zoomViewModel.premiumState.value = isOn
                Log.d("TAG_MANAGER_BILLING", isOn.toString())
            }

            else -> {
                // Here value is the premium flag: true hides the premium button and the ad
                // container and skips all ad loading.
                val isOn = value as Boolean

                activity.binding.premiumButton.isVisible = !isOn
                // The margin is given in dp and converted with the system density; at density 2.0,
                // 30 becomes 60 px and 15 becomes 30 px.
                val marginBottom = if (isOn) 30 else 15
                val params = activity.binding.bottomButton.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = (marginBottom * Resources.getSystem().displayMetrics.density).toInt()
                activity.binding.bottomButton.layoutParams = params

                activity.binding.adContainer.isVisible = !isOn

                if (!isOn) {
                    activity.loadAd(activity)

                    // The earlier job is cancelled before a new one starts, so only one refreshAds
                    // loop runs. That loop never returns by itself and stops only when its job or
                    // lifecycleScope is cancelled.
                    activity.adRefreshJob?.cancel()
                    activity.adRefreshJob = activity.lifecycleScope.launch {
                        refreshAds(activity)
                    }

                    activity.adViewModel.value.loadAd(activity)
                }

                ViewUtils.applyClickEffect(activity.binding.zoomInButton)
                activity.binding.zoomInButton.setOnClickListener(ProClickListener(isOn, activity))

                ViewUtils.applyClickEffect(activity.binding.zoomOutButton)
                activity.binding.zoomOutButton.setOnClickListener(MainButtonListener(activity, 3))

                ViewUtils.applyClickEffect(activity.binding.torchButton)
                activity.binding.torchButton.setOnClickListener(MainButtonListener(activity, 2))

                val cameraVM = activity.cameraViewModel
                // Torch changes reach a new branch 1 handler through ObserverWrapper, so the torch
                // button follows the camera's torchState.
                cameraVM.torchState.observe(activity, ObserverWrapper(UiActionHandler(activity, 1), 0))

                // Progress is set before the new listener is attached, so this assignment does not
                // reach ExposureSeekBarListener.
                activity.binding.exposureSeekBar.progress = 50
                activity.binding.exposureSeekBar.setOnSeekBarChangeListener(ExposureSeekBarListener(activity))

                ViewUtils.applyClickEffect(activity.binding.menuButton)
                activity.binding.menuButton.setOnClickListener(MainButtonListener(activity, 4))

                ViewUtils.applyClickEffect(activity.binding.bottomButton)
                activity.binding.bottomButton.setOnClickListener(MainButtonListener(activity, 0))

                ViewUtils.applyClickEffect(activity.binding.premiumButton)
                val click = MainButtonListener(activity, 1)
                activity.binding.premiumButton.setOnClickListener(click)

                // The task below and the 0-to-100 progress animation both take 3000 ms, so the bar
                // fills as the task comes due.
                Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(activity, isOn, 0), 3000)

                val progressAnimator = ObjectAnimator.ofInt(
                    activity.binding.loadingProgress,
                    "progress",
                    0,
                    100
                )
                progressAnimator.duration = 3000
                progressAnimator.start()
            }
        }
    }

}
