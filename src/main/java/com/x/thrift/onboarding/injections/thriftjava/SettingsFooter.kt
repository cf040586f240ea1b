package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.SettingsFooterSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Only primaryText is required; icon, event info and branch info default to null.
 */
@Serializable
data class SettingsFooter constructor(
  val primaryText: RichText,
  val icon: HorizonIcon? = null,
  val clientEventInfo: ClientEventInfo? = null,
  val branchInfo: SettingsBranchInfo? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, icon: HorizonIcon?, clientEventInfo: ClientEventInfo?, branchInfo: SettingsBranchInfo?) : this(
        requireElement(seen, 0x1, primaryText, SettingsFooterSerializer.descriptor),
        if (seen and 0x2 != 0) icon else null,
        if (seen and 0x4 != 0) clientEventInfo else null,
        if (seen and 0x8 != 0) branchInfo else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { RichText.serializer() },
            lazy { HorizonIcon.serializer() },
            lazy { ClientEventInfo.serializer() },
            lazy { SettingsBranchInfo.serializer() },
        )
    }
}
