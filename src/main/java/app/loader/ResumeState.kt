/*
 * Carries FeedItem.load's state across suspensions for one item. On resumption it records the
 * result, sets the top bit of resultFlags and calls load on that stored item with null arguments
 * and itself, so load must rebuild its state from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loader

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import model.Page

/**
 * Holds the suspended state of [FeedItem.load] between resumptions.
 */
class ResumeState(
    val item: FeedItem,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var name: String? = null
    var result: Any? = null
    var resultFlags: Int = 0
    var source: Page? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var owner: FeedItem? = null
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return item.load(null, null, null, null, this)
    }
}
