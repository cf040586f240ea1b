package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import serialization.Serializable2

@Serializable2
data class ShowMoreButton(
    val text: String = "",
    val initialToShow: Long = 0L,
    val extraToShow: Long = 0L
) {
    companion object
}
