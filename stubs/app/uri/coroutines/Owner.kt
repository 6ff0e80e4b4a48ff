// Stand-in for androidx.privacysandbox's MeasurementManagerFutures implementation: holds the manager.
package app.uri.coroutines

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class Owner(val manager: UriManager)

/**
 * Stand-in for androidx.privacysandbox's MeasurementManager: suspends on the platform
 * MeasurementManager until its receiver answers.
 */
class UriManager(private val platform: MeasurementManager) {
    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            platform.registerSource(uri, event, Runnable::run, cont.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            platform.registerTrigger(uri, Runnable::run, cont.asOutcomeReceiver())
        }
    }

    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        platform.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
    }
}
