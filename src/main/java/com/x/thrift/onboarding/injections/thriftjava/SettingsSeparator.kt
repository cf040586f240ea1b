package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * label defaults to null, so an empty object still yields a separator.
 */
@Serializable
data class SettingsSeparator constructor(
  val label: RichText? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, label: RichText?) : this(
        if (seen and 0x1 != 0) label else null,
    )
}
