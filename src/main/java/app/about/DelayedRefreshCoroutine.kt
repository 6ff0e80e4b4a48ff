package app.about

import com.app.magnifier.magnifyingglass.ui.MainActivity
import kotlinx.coroutines.delay

/**
 * Waits 30 s, then requests one load. Cancelling the caller during the delay skips the load.
 */
suspend fun delayedRefresh(activity: MainActivity) {
    delay(30000L)
    activity.loadAd(activity)
}
