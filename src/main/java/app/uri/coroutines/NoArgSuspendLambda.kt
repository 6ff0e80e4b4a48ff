/*
 * Suspending callback that runs in a coroutine scope and returns owner.manager's API status.
 */
package app.uri.coroutines

import kotlinx.coroutines.CoroutineScope

class NoArgSuspendLambda(val owner: Owner) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return owner.manager.getApiStatus()
    }
}
