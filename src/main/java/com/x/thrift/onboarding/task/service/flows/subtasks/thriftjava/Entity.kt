package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes; fromIndex and toIndex are not checked
 * against each other.
 */
@Serializable
data class Entity(
    @JvmField val fromIndex: Int? = null,
    @JvmField val toIndex: Int? = null,
    @JvmField val navigationLink: NavigationLink? = null,
    @JvmField val subtaskDataReference: SubtaskDataReference? = null,
    @JvmField val style: EntityStyle? = null,
)
