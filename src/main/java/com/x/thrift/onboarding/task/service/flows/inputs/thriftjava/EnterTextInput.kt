/*
 * Holds a link plus optional text, suggestion id and challenge response for kotlinx.serialization.
 * In the serializer constructor, seen = 0x5 keeps link and suggestionId and nulls text and
 * challengeResponse. A set 0x1 bit with a null link fails the String cast.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

// ============================================
// EnterTextInput
// ============================================
@Serializable
public data class EnterTextInput(
  public val link: String = "",
  public val text: String? = null,
  public val suggestionId: String? = null,
  public val challengeResponse: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?, text: String?, suggestionId: String?, challengeResponse: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) text else null,
        if (seen and 0x4 != 0) suggestionId else null,
        if (seen and 0x8 != 0) challengeResponse else null,
    )

  /**
   * Empty, but gives EnterTextInput a Companion receiver for extension members.
   */
  public companion object 
}
