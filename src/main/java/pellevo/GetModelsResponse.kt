/*
 * Models a protocol-buffer message that holds two lists of ModelDescription, four default model
 * name strings and four default ModelMode values, along with any field bytes it could not match to
 * a known tag. The companion ADAPTER converts between instances and the proto3 wire format.
 * encodedSize and both encode overloads skip any scalar that equals its default. decode rebuilds
 * an instance tag by tag, and redact strips nested and unknown data. Instances are immutable, so
 * changes go through copy, and hashCode stores its result in the base Message so it is computed
 * once per instance.
 */
package pellevo

import model_config.ModelMode
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The scalar defaults here ("" and MODEL_MODE_UNKNOWN) are the same values the adapter treats as
 * absent, so a field left at its default costs no bytes on the wire. The two list parameters are
 * plain constructor arguments that the body stores as copies.
 */
class GetModelsResponse(
   models: List<ModelDescription> = emptyList(),
   unavailable_models: List<ModelDescription> = emptyList(),
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "defaultFreeModel",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
   )
   val default_free_model: String = "",
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "defaultProModel",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
   )
   val default_pro_model: String = "",
   @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "defaultAnonModel",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
   )
   val default_anon_model: String = "",
   @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "defaultHeavyModel",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
   )
   val default_heavy_model: String = "",
   @field:WireField(
      tag = 7,
      adapter = "model_config.ModelMode#ADAPTER",
      jsonName = "defaultAnonMode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
   )
   val default_anon_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
   @field:WireField(
      tag = 8,
      adapter = "model_config.ModelMode#ADAPTER",
      jsonName = "defaultFreeMode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
   )
   val default_free_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
   @field:WireField(
      tag = 9,
      adapter = "model_config.ModelMode#ADAPTER",
      jsonName = "defaultProMode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
   )
   val default_pro_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
   @field:WireField(
      tag = 10,
      adapter = "model_config.ModelMode#ADAPTER",
      jsonName = "defaultHeavyMode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
   )
   val default_heavy_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
   unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetModelsResponse, Nothing>(ADAPTER, unknownFields) {
   // Tag 1 is a repeated field; each element goes on the wire as its own tagged, length-delimited
   // ModelDescription.
   @field:WireField(
      tag = 1,
      adapter = "pellevo.ModelDescription#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
   )
   // Copies the caller's list into an immutable one, so later changes to the list that was passed
   // in never reach this message.
   val models: List<ModelDescription> = immutableCopyOf("models", models)

   // The tag is 4 but schemaIndex is 1, so wire tags do not follow declaration order; use the tag
   // numbers, not positions, when matching the schema.
   @field:WireField(
      tag = 4,
      adapter = "pellevo.ModelDescription#ADAPTER",
      jsonName = "unavailableModels",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
   )
   // Copied the same way as models, for the same reason.
   val unavailable_models: List<ModelDescription> =
         immutableCopyOf("unavailable_models", unavailable_models)

   @Deprecated(message = "Builders are deprecated")
   public override fun newBuilder(): Nothing {
      // Always throws, so nothing can build from a builder; use copy to derive a changed instance.
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
   }

   // Compares unknownFields first and then every declared field, so two messages that differ only
   // in unrecognised bytes are unequal. Lists compare element by element and in order.
   public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GetModelsResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (models != other.models) return false
      if (unavailable_models != other.unavailable_models) return false
      if (default_free_model != other.default_free_model) return false
      if (default_pro_model != other.default_pro_model) return false
      if (default_anon_model != other.default_anon_model) return false
      if (default_heavy_model != other.default_heavy_model) return false
      if (default_anon_mode != other.default_anon_mode) return false
      if (default_free_mode != other.default_free_mode) return false
      if (default_pro_mode != other.default_pro_mode) return false
      if (default_heavy_mode != other.default_heavy_mode) return false
      return true
   }

   // A cached value of 0 means the hash has not been computed yet. If the real hash happens to be
   // 0, it is recomputed on each call but still gives the same result.
   public override fun hashCode(): Int {
      // Reads the cache field that the base Message keeps for this instance.
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         // Each step multiplies the running value by 37 before adding the next field's hash, so
         // field order matters. For example, h becomes h*37+m. Int overflow wraps, which only
         // changes the value; equal messages still get equal hashes.
         result = result * 37 + models.hashCode()
         result = result * 37 + unavailable_models.hashCode()
         result = result * 37 + default_free_model.hashCode()
         result = result * 37 + default_pro_model.hashCode()
         result = result * 37 + default_anon_model.hashCode()
         result = result * 37 + default_heavy_model.hashCode()
         result = result * 37 + default_anon_mode.hashCode()
         result = result * 37 + default_free_mode.hashCode()
         result = result * 37 + default_pro_mode.hashCode()
         result = result * 37 + default_heavy_mode.hashCode()
         // Stores the result so that later calls return at once; this is sound only because every
         // field is immutable.
         super.hashCode = result
      }
      return result
   }

   // Lists appear only when non-empty, while every string and mode is always printed. A message
   // with one model and all other fields at their defaults therefore starts with
   // "GetModelsResponse{models=[" and then lists all eight scalar fields.
   public override fun toString(): String {
      val result = mutableListOf<String>()
      if (models.isNotEmpty()) result += """models=$models"""
      if (unavailable_models.isNotEmpty()) result += """unavailable_models=$unavailable_models"""
      // The string values go through sanitize before they are put in the output, and the enums
      // print by their own toString.
      result += """default_free_model=${sanitize(default_free_model)}"""
      result += """default_pro_model=${sanitize(default_pro_model)}"""
      result += """default_anon_model=${sanitize(default_anon_model)}"""
      result += """default_heavy_model=${sanitize(default_heavy_model)}"""
      result += """default_anon_mode=$default_anon_mode"""
      result += """default_free_mode=$default_free_mode"""
      result += """default_pro_mode=$default_pro_mode"""
      result += """default_heavy_mode=$default_heavy_mode"""
      return result.joinToString(prefix = "GetModelsResponse{", separator = ", ", postfix = "}")
   }

   // Every parameter defaults to the current value, so callers name only the fields they change.
   // The result goes through the constructor, which copies the lists again.
   public fun copy(
      models: List<ModelDescription> = this.models,
      unavailable_models: List<ModelDescription> = this.unavailable_models,
      default_free_model: String = this.default_free_model,
      default_pro_model: String = this.default_pro_model,
      default_anon_model: String = this.default_anon_model,
      default_heavy_model: String = this.default_heavy_model,
      default_anon_mode: ModelMode = this.default_anon_mode,
      default_free_mode: ModelMode = this.default_free_mode,
      default_pro_mode: ModelMode = this.default_pro_mode,
      default_heavy_mode: ModelMode = this.default_heavy_mode,
      unknownFields: ByteString = this.unknownFields,
   ): GetModelsResponse = GetModelsResponse(models, unavailable_models, default_free_model,
      default_pro_model, default_anon_model, default_heavy_model, default_anon_mode,
      default_free_mode, default_pro_mode, default_heavy_mode, unknownFields)

   // Holds the adapter that every encode, decode and redact of this type goes through, and that
   // nested messages reference by name.
   public companion object {
      // Declares length-delimited encoding for when this message is embedded in another, proto3
      // syntax, the type URL and the source file name. Some tags of this message refer to
      // ModelDescription.ADAPTER and ModelMode.ADAPTER, which must already be initialised.
      @JvmField
      public val ADAPTER: ProtoAdapter<GetModelsResponse> = object : ProtoAdapter<GetModelsResponse>(
         FieldEncoding.LENGTH_DELIMITED, 
         GetModelsResponse::class, 
         "type.googleapis.com/pellevo.GetModelsResponse", 
         Syntax.PROTO_3, 
         null, 
         "models.proto"
      ) {
         // Must give exactly the byte count that encode writes, so the skip conditions here mirror
         // encode's line for line. As a worked case, default_free_model set to "abc" adds 5 bytes:
         // one key byte for tag 2, one length byte and three content bytes.
         public override fun encodedSize(value: GetModelsResponse): Int {
            // Unknown fields are counted as their raw byte length, because encode writes them back
            // unchanged.
            var size = value.unknownFields.size
            // A repeated field is always passed in; an empty list adds 0 bytes, so no guard is
            // needed.
            size += ModelDescription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.models)
            size += ModelDescription.ADAPTER.asRepeated().encodedSizeWithTag(4,
                value.unavailable_models)
            if (value.default_free_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.default_free_model)
            if (value.default_pro_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.default_pro_model)
            if (value.default_anon_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                value.default_anon_model)
            if (value.default_heavy_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                value.default_heavy_model)
            if (value.default_anon_mode != ModelMode.MODEL_MODE_UNKNOWN) size +=
                ModelMode.ADAPTER.encodedSizeWithTag(7, value.default_anon_mode)
            if (value.default_free_mode != ModelMode.MODEL_MODE_UNKNOWN) size +=
                ModelMode.ADAPTER.encodedSizeWithTag(8, value.default_free_mode)
            if (value.default_pro_mode != ModelMode.MODEL_MODE_UNKNOWN) size +=
                ModelMode.ADAPTER.encodedSizeWithTag(9, value.default_pro_mode)
            if (value.default_heavy_mode != ModelMode.MODEL_MODE_UNKNOWN) size +=
                ModelMode.ADAPTER.encodedSizeWithTag(10, value.default_heavy_mode)
            return size
          }

         // Writes fields in declaration order (tags 1, 4, 2, 3, 5 through 10) rather than
         // ascending tag order, and appends the preserved unknown bytes last.
         public override fun encode(writer: ProtoWriter, value: GetModelsResponse): Unit {
            ModelDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.models)
            ModelDescription.ADAPTER.asRepeated().encodeWithTag(writer, 4,
                value.unavailable_models)
            // A string is written only when non-empty, which is the proto3 rule that the default
            // value is left off the wire.
            if (value.default_free_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.default_free_model)
            if (value.default_pro_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.default_pro_model)
            if (value.default_anon_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.default_anon_model)
            if (value.default_heavy_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.default_heavy_model)
            // A mode is written only when it is not MODEL_MODE_UNKNOWN, the value that decode
            // falls back to when the tag is absent.
            if (value.default_anon_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                7, value.default_anon_mode)
            if (value.default_free_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                8, value.default_free_mode)
            if (value.default_pro_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                9, value.default_pro_mode)
            if (value.default_heavy_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                10, value.default_heavy_mode)
            writer.writeBytes(value.unknownFields)
          }

         // Fills the buffer from the end, so it writes fields in exactly the mirror order of the
         // forward encode. As a result, both overloads produce byte-for-byte the same output. Any
         // field added to one overload must be added at the matching mirrored position in the
         // other.
         public override fun encode(writer: ReverseProtoWriter, value: GetModelsResponse): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.default_heavy_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                10, value.default_heavy_mode)
            if (value.default_pro_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                9, value.default_pro_mode)
            if (value.default_free_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                8, value.default_free_mode)
            if (value.default_anon_mode != ModelMode.MODEL_MODE_UNKNOWN) ModelMode.ADAPTER.encodeWithTag(writer,
                7, value.default_anon_mode)
            if (value.default_heavy_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.default_heavy_model)
            if (value.default_anon_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.default_anon_model)
            if (value.default_pro_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.default_pro_model)
            if (value.default_free_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.default_free_model)
            ModelDescription.ADAPTER.asRepeated().encodeWithTag(writer, 4,
                value.unavailable_models)
            ModelDescription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.models)
          }

         // Every local starts at its default, so a tag that never appears leaves its field at that
         // default.
         public override fun decode(reader: ProtoReader): GetModelsResponse {
            // Declared nullable but set to a list here and never set to null, which is why the
            // reads below can use non-null assertions.
            var models: MutableList<ModelDescription>? = mutableListOf<ModelDescription>()
            var unavailable_models: MutableList<ModelDescription>? = mutableListOf<ModelDescription>()
            var default_free_model: String = ""
            var default_pro_model: String = ""
            var default_anon_model: String = ""
            var default_heavy_model: String = ""
            var default_anon_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
            var default_free_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
            var default_pro_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
            var default_heavy_mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
            // forEachTag calls the block once per field read and then returns the bytes of every
            // field recorded as unknown, which become the message's unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each occurrence of tag 1 appends one element, so repeated entries keep their
                // wire order.
                1 -> models!!.add(ModelDescription.ADAPTER.decode(reader))
                4 -> unavailable_models!!.add(ModelDescription.ADAPTER.decode(reader))
                // A string tag seen twice keeps the last value read, because each occurrence
                // overwrites the local.
                2 -> default_free_model = ProtoAdapter.STRING.decode(reader)
                3 -> default_pro_model = ProtoAdapter.STRING.decode(reader)
                5 -> default_anon_model = ProtoAdapter.STRING.decode(reader)
                6 -> default_heavy_model = ProtoAdapter.STRING.decode(reader)
                // If the varint for tag 7 is a number that ModelMode has no constant for, the
                // field keeps its previous value and the raw number is kept as an unknown varint
                // field. Re-encoding therefore writes it back instead of dropping it, and the
                // whole decode does not fail.
                7 -> try {
                  default_anon_mode = ModelMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Handles tag 8 the same way as tag 7.
                8 -> try {
                  default_free_mode = ModelMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Handles tag 9 the same way as tag 7.
                9 -> try {
                  default_pro_mode = ModelMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Handles tag 10 the same way as tag 7.
                10 -> try {
                  default_heavy_mode = ModelMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // The assertions cannot fail because both lists were created non-null above. The
            // constructor then copies them into immutable lists.
            return GetModelsResponse(
              models = models!!,
              unavailable_models = unavailable_models!!,
              default_free_model = default_free_model,
              default_pro_model = default_pro_model,
              default_anon_model = default_anon_model,
              default_heavy_model = default_heavy_model,
              default_anon_mode = default_anon_mode,
              default_free_mode = default_free_mode,
              default_pro_mode = default_pro_mode,
              default_heavy_mode = default_heavy_mode,
              unknownFields = unknownFields
            )
          }

         // Redacts each list element with ModelDescription's adapter and clears unknownFields. The
         // strings and modes are copied unchanged.
         public override fun redact(value: GetModelsResponse): GetModelsResponse =
                value.copy(
            models = value.models.redactElements(ModelDescription.ADAPTER),
            unavailable_models = value.unavailable_models.redactElements(
                ModelDescription.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
      }

      // Sets the Java serialization version of this class to 0.
      private const val serialVersionUID: Long = 0L
    }
}
