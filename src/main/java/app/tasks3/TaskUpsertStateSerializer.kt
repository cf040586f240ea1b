/*
 * Converts the task form state to and from kotlinx.serialization formats as a six-element
 * structure. Writing emits the first five elements in index order and the saving flag only when
 * needed. Reading takes elements in whatever order the decoder yields, notes in a bit mask which
 * ones arrived, and builds the state only once all five required elements are present. The indices
 * used in deserialize, serialize and childSerializers must all follow the descriptor's element
 * order.
 */
package app.tasks3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import grok.tasks.GrokTaskRecurrence
import grok.tasks.GrokTaskSettings
import kotlinx.serialization.internal.throwMissingFieldException

object TaskUpsertStateSerializer : GeneratedSerializer<TaskFormState> {
    /**
     * Elements 0 to 5 get their indices from the order of these calls. The final true marks only
     * the saving flag as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.tasks.upsert." + "GrokTaskUpsertComponent.State", this, 6).apply {
              addElement("isNewTask", false)
              addElement("title", false)
              addElement("prompt", false)
              addElement("recurrence", false)
              addElement("settings", false)
              addElement("isSavingInProgress", true)
                }

    /**
     * The array order follows the descriptor indices, and each of the two nested types uses its
     * own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
          Boolean.serializer(),
          String.serializer(),
          String.serializer(),
          GrokTaskRecurrence.serializer(),
          GrokTaskSettings.serializer(),
          Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TaskFormState {
      val descriptor = descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      var isNewTask = false
      var isSavingInProgress = false

      // These stay null until their element is read, which is why the mask check has to come
      // before the non-null assertions below.
      var recurrence: GrokTaskRecurrence? = null
      var settings: GrokTaskSettings? = null

      var title: String? = null
      var prompt: String? = null
      // Bit i is set once element i has been read.
      var seen = 0
      var doDecode = true
      while (doDecode) {
        // An index of -1 ends the loop, and any index outside 0 to 5, including the decoder's code
        // for an unknown name, throws.
        val index = compositeDecoder.decodeElementIndex(descriptor)
        when (index) {
          -1   -> doDecode = false
          0    -> {
            isNewTask = compositeDecoder.decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }
          1    -> {
            title = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2    -> {
            prompt = compositeDecoder.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          3    -> {
            // Passing the value already read lets a format merge a repeated element into it
            // instead of starting fresh.
            recurrence = compositeDecoder.decodeSerializableElement(
              descriptor,
              3,
              GrokTaskRecurrence.serializer(),
              recurrence
            )
            seen = seen or 8
          }
          4    -> {
            settings = compositeDecoder.decodeSerializableElement(
              descriptor,
              4, GrokTaskSettings.serializer(), settings
            )
            seen = seen or 16
          }
          5    -> {
            isSavingInProgress = compositeDecoder.decodeBooleanElement(descriptor, 5)
            seen = seen or 32
          }
          else -> throw UnknownFieldException(index)
        }
      }

      compositeDecoder.endStructure(descriptor)
      // The first five elements are required; a missing one throws as the generated constructor does.
      if (seen and 31 != 31) throwMissingFieldException(seen, 31, descriptor)
      // This line is reached only with bits 1, 2, 4, 8 and 16 all set, so the assertions hold. For
      // example, if recurrence never arrives, seen is 1+2+4+16 = 23, 23 and 31 gives 23, and the
      // check above throws instead.
      return TaskFormState(isNewTask, title!!, prompt!!, recurrence!!, settings!!, isSavingInProgress)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TaskFormState) {
      val descriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      compositeEncoder.encodeBooleanElement(
          descriptor,
          0,
          value.isNewTask
      )
      compositeEncoder.encodeStringElement(
          descriptor,
          1,
          value.title
      )
      compositeEncoder.encodeStringElement(
          descriptor,
          2,
          value.prompt
      )
      compositeEncoder.encodeSerializableElement(
          descriptor,
          3,
          GrokTaskRecurrence.serializer(),
          value.recurrence
      )
      compositeEncoder.encodeSerializableElement(
          descriptor,
          4,
          GrokTaskSettings.serializer(),
          value.settings
      )
      // A true answer means the format asks for default values to be written, which forces element
      // 5 out even when it is false.
      val r = compositeEncoder.shouldEncodeElementDefault(descriptor, 5)

      // The last element is optional and only written when not at its default.
      val isSavingInProgress = value.isSavingInProgress
      // When defaults are skipped, a false flag is left out and deserialize restores it from its
      // starting false, while a true flag is always written.
      if (r || isSavingInProgress) {
        compositeEncoder.encodeBooleanElement(
            descriptor,
            5,
            isSavingInProgress
        )
      }
      compositeEncoder.endStructure(descriptor)
    }
}
