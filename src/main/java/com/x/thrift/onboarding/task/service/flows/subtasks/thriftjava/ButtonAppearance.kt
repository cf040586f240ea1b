package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * Holds the same fields as Button except navigationLink; style and preferredSize are required.
 */
@f_2
data class ButtonAppearance(
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
)
