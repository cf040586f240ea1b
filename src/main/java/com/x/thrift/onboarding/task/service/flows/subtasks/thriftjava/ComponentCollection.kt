package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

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
  companion object {
  }
}
