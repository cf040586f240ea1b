/*
 * Models one selectable choice for kotlinx.serialization: an id, required RichText text, and
 * optional subtext and icon that default to null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.ChoiceValueSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * In the seen mask, bits 0x1, 0x4 and 0x8 gate id, subtext and icon, while text's bit 0x2 goes to
 * requireElement; for example seen = 0x3 keeps id and text and leaves subtext and icon null.
 */
@Serializable
data class ChoiceValue(
  @JvmField
  val id: String = "",

  @JvmField
  val text: RichText,

  @JvmField
  val subtext: RichText? = null,

  @JvmField
  val icon: IconWrapper? = null,

  ) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, id: String?, text: RichText?, subtext: RichText?, icon: IconWrapper?) : this(
        if (seen and 0x1 != 0) id as String else "",
        requireElement(seen, 0x2, text, ChoiceValueSerializer.descriptor),
        if (seen and 0x4 != 0) subtext else null,
        if (seen and 0x8 != 0) icon else null,
    )

  companion object {
  }
}
