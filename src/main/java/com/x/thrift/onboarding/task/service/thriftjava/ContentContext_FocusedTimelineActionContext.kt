package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * This variant of ContentContext wraps one FocusedTimelineActionContext. Equality, hashing and
 * text depend only on that value.
 */
@Serializable
class `ContentContext$FocusedTimelineActionContext`(
    val focusedTimelineActionContext: FocusedTimelineActionContext
) : ContentContext() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other ContentContext variants are never equal to this one, even when their contents
        // compare equal.
        if (other !is `ContentContext$FocusedTimelineActionContext`) return false
        val context = other
        if (this.focusedTimelineActionContext != context.focusedTimelineActionContext) return false
        return true
    }

    override fun hashCode(): Int {
        // This reuses the wrapped value's hash, so it stays consistent with equals.
        val result = focusedTimelineActionContext.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentContext(focusedTimelineActionContext=$focusedTimelineActionContext)"
    }
}
