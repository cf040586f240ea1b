package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Variant of ReactiveTrigger wrapping one non-null TimelineItemReactiveTriggers; equality compares
 * only it.
 */
@Serializable
data class `ReactiveTrigger$TimelineItemReactiveTriggers`(val timelineItemReactiveTriggers: TimelineItemReactiveTriggers,) : ReactiveTrigger() {
	companion object {
	}
}
