/*
 * Groups optional settings for a navigation link: a data reference for counting, conditional label
 * texts, and minimum and maximum enable counts. All of them default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class NavigationLinkOptions(
    public val countSubtaskDataReference: SubtaskDataReference? = null,
    public val labelConditionalText: List<RichTextQuantityPair>? = null,
    public val minEnableCount: Long? = null,
    public val maxEnableCount: Long? = null
) {
    public companion object
}
