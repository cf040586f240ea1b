/*
 * Carries FeedItem.refresh's locals across suspensions; on resumption invokeSuspend records the
 * result, flags it and re-enters refresh with null arguments, so refresh must take its state from
 * these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import model.Page

/**
 * Holds the suspended state of [FeedItem.refresh] between resumptions.
 */
class FetchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var name: String? = null
    var result: Any? = null
    var resultFlags: Int = 0
    var ref: Ref.ObjectRef<Any?>? = null
    var page: Page? = null
    var loader: FeedItem? = null
    var countRef: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the top bit and keeps the lower bits, so flags of 2 become Int.MIN_VALUE + 2.
        resultFlags = resultFlags or Int.MIN_VALUE
        return FeedItem.refresh(null, null, null, null, null, this)
    }
}
