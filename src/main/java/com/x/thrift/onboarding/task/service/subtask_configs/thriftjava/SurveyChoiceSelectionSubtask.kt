/*
 * Models a choice-selection subtask as a kotlinx.serialization data class with ten properties: two
 * strings defaulting to empty, a required list of ChoiceSelectionChoiceValue, and seven nullable
 * fields defaulting to null. The serializer builds instances through the internal bitmask
 * constructor, where bit 1 shl i marks element i as read. The companion's childSerializers array
 * uses that same index order, so bit 0x4 and array entry 2 both refer to choices. Keep the
 * property order, the bit values and the array entries in step when adding or moving a field.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import app.onboarding.subtask.SurveyChoiceSelectionSubtaskSerializer2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * choices is the only property with no default, so callers of the primary constructor must always
 * pass it. With seen = 0x7, the bitmask constructor keeps name, selectionType and choices and sets
 * all seven nullable fields to null.
 */
@Serializable
data class SurveyChoiceSelectionSubtask(
  val name: String = "",
  val selectionType: String = "",
  val choices: List<ChoiceSelectionChoiceValue>,
  val primaryText: String? = null,
  val secondaryText: String? = null,
  val nextId: String? = null,
  val nextLinkText: String? = null,
  val endLinkText: String? = null,
  val minEnableCount: Int? = null,
  val maxEnableCount: Int? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, name: String?, selectionType: String?, choices: List<ChoiceSelectionChoiceValue>?, primaryText: String?, secondaryText: String?, nextId: String?, nextLinkText: String?, endLinkText: String?, minEnableCount: Int?, maxEnableCount: Int?) : this(
        if (seen and 0x1 != 0) name as String else "",
        if (seen and 0x2 != 0) selectionType as String else "",
        requireElement(seen, 0x4, choices, SurveyChoiceSelectionSubtaskSerializer2.descriptor),
        if (seen and 0x8 != 0) primaryText else null,
        if (seen and 0x10 != 0) secondaryText else null,
        if (seen and 0x20 != 0) nextId else null,
        if (seen and 0x40 != 0) nextLinkText else null,
        if (seen and 0x80 != 0) endLinkText else null,
        if (seen and 0x100 != 0) minEnableCount else null,
        if (seen and 0x200 != 0) maxEnableCount else null,
    )

  /**
   * Each entry is wrapped in lazy, so a serializer is created on first access to that entry. Entry
   * 2 handles the list of choices, and entries 8 and 9 handle the two Int counts.
   */
  companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(ChoiceSelectionChoiceValue.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Int.serializer() },
            lazy { Int.serializer() },
        )
  }
}
