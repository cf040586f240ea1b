package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so ComponentCollection() with no arguments is
 * valid and means no components, no primary identifiers and no alignment. A null list and an empty
 * list are distinct values here and compare unequal under the generated equals. Field names are
 * used as they stand, including lefNavbarComponents; renaming one changes the named argument and
 * property callers use.
 */
@Serializable
data class ComponentCollection(
  /**
   * Components to be added to the header.
   */
  @JvmField
  val headerComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the footer.
   */
  @JvmField
  val footerComponents: List<SettingsValue>? = null,

  /**
   * Components to be added at the header of the content area.
   */
  @JvmField
  val contentHeaderComponents: List<SettingsValue>? = null,

  /**
   * Components to be added at the footer of the content area.
   */
  @JvmField
  val contentFooterComponents: List<SettingsValue>? = null,

  /**
   * Components pinned to the footer.
   */
  @JvmField
  val pinnedFooterComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the left of the navBar.
   */
  @JvmField
  val lefNavbarComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the right of the navBar.
   */
  @JvmField
  val rightNavbarComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the left side of the toolbar.
   */
  @JvmField
  val leftToolbarComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the center of the toolbar.
   */
  @JvmField
  val centerToolbarComponents: List<SettingsValue>? = null,

  /**
   * Components to be added to the right of the toolbar.
   */
  @JvmField
  val rightToolbarComponents: List<SettingsValue>? = null,

  /**
   * Optional identifier of the primary detail button.
   */
  @JvmField
  val primaryDetailIdentifier: String? = null,

  /**
   * Optional identifier of the primary next button.
   */
  @JvmField
  val primaryNextIdentifier: String? = null,

  /**
   * Optional identifier of the primary skip button.
   */
  @JvmField
  val primarySkipIdentifier: String? = null,

  /**
   * Vertical alignment of the content.
   */
  @JvmField
  val contentVerticalAlignment: VerticalAlignment? = null,

  ) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, headerComponents: List<*>?, footerComponents: List<*>?, contentHeaderComponents: List<*>?, contentFooterComponents: List<*>?, pinnedFooterComponents: List<*>?, lefNavbarComponents: List<*>?, rightNavbarComponents: List<*>?, leftToolbarComponents: List<*>?, centerToolbarComponents: List<*>?, rightToolbarComponents: List<*>?, primaryDetailIdentifier: String?, primaryNextIdentifier: String?, primarySkipIdentifier: String?, contentVerticalAlignment: VerticalAlignment?) : this(
        if (seen and 0x1 != 0) headerComponents as List<SettingsValue>? else null,
        if (seen and 0x2 != 0) footerComponents as List<SettingsValue>? else null,
        if (seen and 0x4 != 0) contentHeaderComponents as List<SettingsValue>? else null,
        if (seen and 0x8 != 0) contentFooterComponents as List<SettingsValue>? else null,
        if (seen and 0x10 != 0) pinnedFooterComponents as List<SettingsValue>? else null,
        if (seen and 0x20 != 0) lefNavbarComponents as List<SettingsValue>? else null,
        if (seen and 0x40 != 0) rightNavbarComponents as List<SettingsValue>? else null,
        if (seen and 0x80 != 0) leftToolbarComponents as List<SettingsValue>? else null,
        if (seen and 0x100 != 0) centerToolbarComponents as List<SettingsValue>? else null,
        if (seen and 0x200 != 0) rightToolbarComponents as List<SettingsValue>? else null,
        if (seen and 0x400 != 0) primaryDetailIdentifier else null,
        if (seen and 0x800 != 0) primaryNextIdentifier else null,
        if (seen and 0x1000 != 0) primarySkipIdentifier else null,
        if (seen and 0x2000 != 0) contentVerticalAlignment else null,
    )

  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { ListSerializer(SettingsValue.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { VerticalAlignment.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>

  }
}
