/*
 * Defines the SegmentCreator function type and a creator with no state that makes a
 * SemaphoreSegment from an id and the previous segment, passing 0 as the third argument.
 */
package app.semaphore

typealias SegmentCreator = (Long, SemaphoreSegment?) -> SemaphoreSegment

/** createSegment 的函数引用: 以 id 和前一分段创建新的 SemaphoreSegment */
class SemaphoreSegmentCreator : SegmentCreator {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

    companion object {
        val instance = SemaphoreSegmentCreator()
    }
}
