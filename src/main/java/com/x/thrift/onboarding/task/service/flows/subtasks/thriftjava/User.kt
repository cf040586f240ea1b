/*
 * Holds an account's numeric and string ids, names, two profile image URLs and a verified flag.
 * The internal constructor keeps each value only when its bit in seen is set, in declaration order
 * from 0x1 for id to 0x40 for verified. A missing id gives 0L, a missing idStr gives "", and any
 * other missing value gives null. For example, seen = 0x3 yields both ids and five nulls.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * The account a subtask opens; every element is optional: id defaults to 0, idStr to empty, the rest to null.
 */
@Serializable
data class User(
    val id: Long = 0L,
    val idStr: String = "",
    val screenName: String? = null,
    val name: String? = null,
    val profileImageUrl: String? = null,
    val profileImageUrlHttps: String? = null,
    val verified: Boolean? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, id: Long?, idStr: String?, screenName: String?, name: String?, profileImageUrl: String?, profileImageUrlHttps: String?, verified: Boolean?) : this(
        if (seen and 0x1 != 0) id as Long else 0L,
        if (seen and 0x2 != 0) idStr as String else "",
        if (seen and 0x4 != 0) screenName else null,
        if (seen and 0x8 != 0) name else null,
        if (seen and 0x10 != 0) profileImageUrl else null,
        if (seen and 0x20 != 0) profileImageUrlHttps else null,
        if (seen and 0x40 != 0) verified else null,
    )

    companion object
}
