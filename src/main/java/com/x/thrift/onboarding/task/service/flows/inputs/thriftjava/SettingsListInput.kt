/*
 * Holds a required list of setting responses and a link string that defaults to empty when it is
 * not given.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SettingsListInput(
  val settingResponses: List<SettingResponse>,
  val link: String = ""
) {
    /**
     * Each lazy builds its serializer only on first use; index 0 matches settingResponses and
     * index 1 matches link.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(SettingResponse.serializer()) },
            lazy { String.serializer() },
        )
    }
}
