/*
 * Second SegmentCreator with the same behavior as SemaphoreSegmentCreator, also reused through its
 * companion instance.
 */
package app.semaphore

/** createSegment 的函数引用: 以 id 和前一分段创建新的 SemaphoreSegment */
class SemaphoreSegmentCreatorAlt : SegmentCreator {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

    companion object {
        val instance = SemaphoreSegmentCreatorAlt()
    }
}
