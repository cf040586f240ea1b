/*
 * A class with no properties, handled by FocusedTimelineActionContextSerializer. Without its own
 * equals, its instances compare by identity.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.FocusedTimelineActionContextSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FocusedTimelineActionContextSerializer::class)
class FocusedTimelineActionContext(
)
