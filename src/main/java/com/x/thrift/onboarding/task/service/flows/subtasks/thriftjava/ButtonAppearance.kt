/*
 * Holds a button's look without its navigation link: style, preferred size, and optional separator
 * and icon.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ButtonAppearance(
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
)
