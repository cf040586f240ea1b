/*
 * Declares a class with no properties and no data modifier, so two instances compare equal only
 * when they are the same object.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SingleSettingCallToActionSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SingleSettingCallToActionSerializer::class)
class SingleSettingCallToAction(
)
