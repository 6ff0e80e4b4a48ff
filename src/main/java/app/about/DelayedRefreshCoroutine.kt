package app.about

import com.app.magnifier.magnifyingglass.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 30 s, then requests one load. Cancelling the caller during the delay skips the load.
 */
suspend fun delayedRefresh(activity: MainActivity) {
    delay(30000L)
    activity.loadAd(activity)
}

/**
 * Keeps the native ad fresh: one delayedRefresh after another until the caller's scope ends.
 */
suspend fun refreshAds(activity: MainActivity) {
    while (true) {
        delayedRefresh(activity)
    }
}

/**
 * The retry after a failed native-ad load, as a coroutine block: one delayedRefresh.
 */
class DelayedRefreshCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedRefresh(activity)
}
