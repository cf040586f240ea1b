package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * This variant of ContentContext wraps one UserContext. Equality, hashing and text depend only on
 * that value.
 */
@Serializable
class `ContentContext$UserContext`(
    val userContext: UserContext
) : ContentContext() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other ContentContext variants never compare equal to this one.
        if (other !is `ContentContext$UserContext`) return false
        val context = other
        if (this.userContext != context.userContext) return false
        return true
    }

    override fun hashCode(): Int {
        // The wrapped value's hash is used directly, which keeps it consistent with equals.
        var result = userContext.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentContext(userContext=$userContext)"
    }
}
