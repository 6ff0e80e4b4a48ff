/*
 * Suspending callback that passes its stored uri and input event to owner.manager.registerSource
 * when run in a coroutine scope.
 */
package app.uri.coroutines

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventSuspendLambda(
    val owner: Owner,
    val uri: Uri,
    val event: InputEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.manager.registerSource(uri, event)
    }
}
