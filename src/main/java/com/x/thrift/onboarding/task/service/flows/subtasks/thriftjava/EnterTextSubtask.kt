/*
 * Carries the display and input settings of a text-entry subtask as a kotlinx-serializable value;
 * every field defaults to null except multiline and nextLink.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Because multiline and nextLink have no defaults, kotlinx.serialization treats them as required:
 * decoding input that lacks either fails, while any other absent key simply yields null.
 */
@Serializable
public data class EnterTextSubtask(
  public val header_: Header? = null,
  public val primaryText: RichText? = null,
  public val secondaryText: RichText? = null,
  public val detailText: RichText? = null,
  public val hintText: String? = null,
  public val defaultText: String? = null,
  public val maxLength: Int? = null,
  public val multiline: Boolean,
  public val autoCapitalizationType: AutoCapitalizationType? = null,
  public val autoCorrectionEnabled: Boolean? = null,
  public val osContentType: OsContentType? = null,
  /**
   * Used for the keyboard style for EnterText subtasks
   */
  public val keyboardType: KeyboardType? = null,
  public val suggestionType: InputSuggestionType? = null,
  public val defaultSuggestionId: String? = null,
  public val nextLink: NavigationLink,
  public val skipLink: NavigationLink? = null,
  public val componentCollection: ComponentCollection? = null,
  /**
   * WebAuthn challenge.
   */
  public val passkeyChallenge: String? = null,
  /**
   * Custom failure link for this subtask.
   */
  public val failLink: NavigationLink? = null
)
