package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowMoreButton(
    val text: String = "",
    val initialToShow: Long = 0L,
    val extraToShow: Long = 0L
) {
    companion object
}
