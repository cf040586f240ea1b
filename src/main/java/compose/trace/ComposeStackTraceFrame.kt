package compose.trace

import session.CaptureSessionHolder

// The source info is not kept; only the group offset takes part in equality.
class ComposeStackTraceFrame(sourceInfo: CaptureSessionHolder, @JvmField val groupOffset: Int?) {
    /**
     * Two frames are equal when their group offsets are equal, which includes both being null; the
     * source info plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false

        if (groupOffset != other.groupOffset) return false

        return true
    }
    override fun hashCode(): Int = throw NullPointerException()
    /**
     * Always prints null for the source info because the frame does not keep it.
     */
    override fun toString(): String =
        "ComposeStackTraceFrame(sourceInfo=null, groupOffset=$groupOffset)"
}
