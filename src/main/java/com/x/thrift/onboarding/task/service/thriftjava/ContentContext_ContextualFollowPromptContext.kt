package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * This variant of ContentContext wraps one ContextualFollowPromptContext. Equality, hashing and
 * text all depend only on that single value.
 */
@Serializable
class `ContentContext$ContextualFollowPromptContext`(
    val contextualFollowPromptContext: ContextualFollowPromptContext
) : ContentContext() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of another ContentContext variant is never equal to this one, even if it
        // holds equal data.
        if (other !is `ContentContext$ContextualFollowPromptContext`) return false
        val context = other
        if (this.contextualFollowPromptContext != context.contextualFollowPromptContext) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is just the wrapped value's hash. Equal instances therefore hash alike, as
        // equals requires.
        var result = contextualFollowPromptContext.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentContext(contextualFollowPromptContext=$contextualFollowPromptContext)"
    }
}
