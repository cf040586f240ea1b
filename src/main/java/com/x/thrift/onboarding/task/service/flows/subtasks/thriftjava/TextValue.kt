/*
 * Holds optional test, default and maxLength values, all null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.TextValueSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TextValueSerializer::class)
data class TextValue(
    val test: String? = null,
    val default: String? = null,
    val maxLength: Int? = null,
) {
    /**
     * The parameters arrive as maxLength, test, default, but the bits follow declaration order:
     * 0x1 for test, 0x2 for default and 0x4 for maxLength.
     */
    internal constructor(seen: Int, maxLength: Int?, test: String?, default: String?) : this(
        if (seen and 0x1 != 0) test else null,
        if (seen and 0x2 != 0) default else null,
        if (seen and 0x4 != 0) maxLength else null,
    )
}
