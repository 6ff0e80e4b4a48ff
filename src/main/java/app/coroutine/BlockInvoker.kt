/*
 * Runs a suspend block against a fixed receiver as a two-state coroutine: invoke copies onto the
 * caller's continuation, then invokeSuspend returns the block's value or the value resumed later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that calls [block] with [receiver] and returns its result. */
class BlockInvoker(
    @JvmField val block: Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val receiver: Any?,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BlockInvoker).invokeSuspend(Result.success(Unit))
    }

    /**
     * The first argument is ignored; each copy keeps block and receiver and swaps only the
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BlockInvoker(block, receiver, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
    return when (label) {
        0 -> {
            result.getOrThrow()
            // Set before the call, so a resume after suspension lands in branch 1.
            label = 1
            val value = block.invoke(receiver, this)
            if (value === suspended) {
                return suspended
            }
            value
            }

            // The resumed value becomes the result; a failure is rethrown.
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @JvmField
    var label: Int = 0
}
