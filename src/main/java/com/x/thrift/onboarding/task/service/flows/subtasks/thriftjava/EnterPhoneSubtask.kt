package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so kotlinx.serialization decodes an empty object; a missing
 * settings map stays null rather than empty.
 */
@Serializable
public data class EnterPhoneSubtask(
  public val subtaskId: String? = null,
  public val settingIdToInitialValue: kotlin.collections.Map<String, SettingsValue>? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?, settingIdToInitialValue: kotlin.collections.Map<String, SettingsValue>?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) settingIdToInitialValue else null,
    )
}
