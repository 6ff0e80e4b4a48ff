/*
 * Suspending callback that registers its stored uri through owner.manager.registerTrigger when
 * run.
 */
package app.uri.coroutines

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriSuspendLambda(val owner: Owner, val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.manager.registerTrigger(uri)
    }
}
