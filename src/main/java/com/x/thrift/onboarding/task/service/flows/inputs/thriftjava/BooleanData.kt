/*
 * Wraps a single Boolean result, which BooleanDataSerializer encodes and decodes.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.BooleanDataSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BooleanDataSerializer::class)
data class BooleanData(
    val result: Boolean,
)
