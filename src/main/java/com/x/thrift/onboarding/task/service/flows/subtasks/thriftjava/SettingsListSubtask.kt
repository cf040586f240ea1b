/*
 * Models a settings list subtask: a required list of SettingsValue entries plus optional header,
 * texts, scroll hint, links, show-more button and divider flag. The internal constructor takes a
 * seen bit mask in which bit i marks element i as read, from 0x1 for header_ up to 0x200 for
 * showDivider. Each optional element whose bit is unset becomes null. The settings list at bit
 * 0x20 is the one element passed through requireElement with the serializer's descriptor. For
 * example, seen = 0x22 keeps primaryText (0x2) and settings (0x20) and nulls every other element.
 * The companion's childSerializers uses the same element order, so bits, constructor parameters
 * and array indices must stay aligned.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SettingsListSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Settings list subtasks
 *
 * List of settings
 */
@Serializable
data class SettingsListSubtask(
  val header_: Header? = null,
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val detailText: RichText? = null,
  val scrollHint: String? = null,
  val settings: List<SettingsValue>,
  val nextLink: NavigationLink? = null,
  val skipLink: NavigationLink? = null,
  val showMore: ShowMoreButton? = null,
  val showDivider: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, header_: Header?, primaryText: RichText?, secondaryText: RichText?, detailText: RichText?, scrollHint: String?, settings: List<*>?, nextLink: NavigationLink?, skipLink: NavigationLink?, showMore: ShowMoreButton?, showDivider: Boolean?) : this(
        if (seen and 0x1 != 0) header_ else null,
        if (seen and 0x2 != 0) primaryText else null,
        if (seen and 0x4 != 0) secondaryText else null,
        if (seen and 0x8 != 0) detailText else null,
        if (seen and 0x10 != 0) scrollHint else null,
        requireElement(seen, 0x20, settings as List<SettingsValue>?, SettingsListSubtaskSerializer.descriptor),
        if (seen and 0x40 != 0) nextLink else null,
        if (seen and 0x80 != 0) skipLink else null,
        if (seen and 0x100 != 0) showMore else null,
        if (seen and 0x200 != 0) showDivider else null,
    )

  /**
   * Each entry is a lazy, so its serializer is built on first access. Index 5 wraps SettingsValue
   * in a ListSerializer to match the settings element. The unchecked cast lets the serializer
   * treat all ten entries as KSerializer<Any>.
   */
  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Header.serializer() },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { ShowMoreButton.serializer() },
            lazy { Boolean.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
  };
}
