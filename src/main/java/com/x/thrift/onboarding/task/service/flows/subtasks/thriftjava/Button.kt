package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * navigationLink, style and preferredSize are required; separator and icon may be omitted and
 * default to null.
 */
@Serializable
data class Button(
    val navigationLink: NavigationLink,
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
)
