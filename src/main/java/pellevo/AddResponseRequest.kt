/*
 * Defines an immutable proto3 request message and the Wire ProtoAdapter that converts it to and
 * from the protobuf wire format. Data enters either through the constructor (directly or via copy)
 * or through ADAPTER.decode, which reads tagged fields into locals and then calls that same
 * constructor, so the repeated lists and the metadata map always pass through the library's
 * immutable-copy helpers. Serialization runs through encodedSize and then either encode for a
 * ProtoWriter or the reverse-order encode for a ReverseProtoWriter, and all three must apply the
 * same presence rule to each field. Tags that decode does not recognise are kept as unknownFields
 * bytes and written back out, while redact drops them.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.immutableCopyOfStruct
import com.squareup.wire.`internal`.sanitize
import model_config.ModelMode
import okio.ByteString

/**
 * Holds one request as read-only properties. Scalar, string, enum and nested-message fields are
 * declared directly in the constructor, while the repeated string lists and the metadata map
 * arrive as plain parameters and are stored by properties in the body. Fields labelled
 * OMIT_IDENTITY use non-null types whose default (empty string or false) means unset and is never
 * written. Single-valued fields without a label use nullable types, so null means absent and any
 * non-null value is encoded, including false or an empty string. For example, skip_response_cache
 * = false costs 3 bytes on the wire, while is_async_chat = false adds nothing. Tag numbers skip 4,
 * 7 and 60.
 */
public class AddResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelName",
    schemaIndex = 2,
  )
  public val model_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parentResponseId",
    schemaIndex = 3,
  )
  public val parent_response_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentQuotedText",
    schemaIndex = 4,
  )
  public val parent_quoted_text: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableSearch",
    schemaIndex = 5,
  )
  public val disable_search: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableImageGeneration",
    schemaIndex = 6,
  )
  public val enable_image_generation: Boolean = false,
  image_attachments: List<String> = emptyList(),
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "returnImageBytes",
    schemaIndex = 8,
  )
  public val return_image_bytes: Boolean = false,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "returnRawGrokInXaiRequest",
    schemaIndex = 9,
  )
  public val return_raw_grok_in_xai_request: Boolean = false,
  file_attachments: List<String> = emptyList(),
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableImageStreaming",
    schemaIndex = 11,
  )
  public val enable_image_streaming: Boolean = false,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "imageGenerationCount",
    schemaIndex = 12,
  )
  public val image_generation_count: Int? = null,
  /**
   * Force server to give very concise response
   */
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forceConcise",
    schemaIndex = 13,
  )
  public val force_concise: Boolean = false,
  @field:WireField(
    tag = 24,
    adapter = "pellevo.ToolOverrides#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "toolOverrides",
    schemaIndex = 14,
  )
  public val tool_overrides: ToolOverrides? = null,
  /**
   * Whether to enable side-by-side responses
   */
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableSideBySide",
    schemaIndex = 15,
  )
  public val enable_side_by_side: Boolean = false,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sendFinalMetadata",
    schemaIndex = 16,
  )
  public val send_final_metadata: Boolean = false,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customInstructions",
    schemaIndex = 17,
  )
  public val custom_instructions: String = "",
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customPersonality",
    schemaIndex = 18,
  )
  public val custom_personality: String = "",
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deepsearchPreset",
    schemaIndex = 19,
  )
  public val deepsearch_preset: String = "",
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageEditUri",
    schemaIndex = 20,
  )
  public val image_edit_uri: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isReasoning",
    schemaIndex = 21,
  )
  public val is_reasoning: Boolean = false,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "systemPromptName",
    schemaIndex = 22,
  )
  public val system_prompt_name: String = "",
  webpage_urls: List<String> = emptyList(),
  metadata: Map<String, *>? = null,
  image_edit_uris: List<String> = emptyList(),
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableTextFollowUps",
    schemaIndex = 26,
  )
  public val disable_text_follow_ups: Boolean = false,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableArtifact",
    schemaIndex = 27,
  )
  public val disable_artifact: Boolean = false,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "followUpType",
    schemaIndex = 28,
  )
  public val follow_up_type: String? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableArtifactDiff",
    schemaIndex = 29,
  )
  public val disable_artifact_diff: Boolean = false,
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "doForceTriggerArtifact",
    schemaIndex = 30,
  )
  public val do_force_trigger_artifact: Boolean = false,
  @field:WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFromGrokFiles",
    schemaIndex = 31,
  )
  public val is_from_grok_files: Boolean = false,
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resumeResponseId",
    schemaIndex = 32,
  )
  public val resume_response_id: String? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "selectedFileTextContent",
    schemaIndex = 33,
  )
  public val selected_file_text_content: String? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "selectedFileTextContentStartPosition",
    schemaIndex = 34,
  )
  public val selected_file_text_content_start_position: Int? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "selectedFileTextContentEndPosition",
    schemaIndex = 35,
  )
  public val selected_file_text_content_end_position: Int? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableMemory",
    schemaIndex = 36,
  )
  public val disable_memory: Boolean = false,
  @field:WireField(
    tag = 48,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "forceSideBySide",
    schemaIndex = 37,
  )
  public val force_side_by_side: Boolean = false,
  @field:WireField(
    tag = 49,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "threadParentId",
    schemaIndex = 38,
  )
  public val thread_parent_id: String? = null,
  @field:WireField(
    tag = 50,
    adapter = "model_config.ModelMode#ADAPTER",
    jsonName = "modelMode",
    schemaIndex = 39,
  )
  public val model_mode: ModelMode? = null,
  models_user_can_use: List<String> = emptyList(),
  @field:WireField(
    tag = 52,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "skipResponseCache",
    schemaIndex = 41,
  )
  public val skip_response_cache: Boolean? = null,
  /**
   * If true, the response will be created in an asynchronous way
   */
  @field:WireField(
    tag = 53,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isAsyncChat",
    schemaIndex = 42,
  )
  public val is_async_chat: Boolean = false,
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "skipCancelCurrentInflightRequests",
    schemaIndex = 43,
  )
  public val skip_cancel_current_inflight_requests: Boolean = false,
  @field:WireField(
    tag = 55,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableNsfw",
    schemaIndex = 44,
  )
  public val enable_nsfw: Boolean? = null,
  @field:WireField(
    tag = 56,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isKidsMode",
    schemaIndex = 45,
  )
  public val is_kids_mode: Boolean? = null,
  @field:WireField(
    tag = 57,
    adapter = "pellevo.SupportedFastTools#ADAPTER",
    jsonName = "supportedFastTools",
    schemaIndex = 46,
  )
  public val supported_fast_tools: SupportedFastTools? = null,
  @field:WireField(
    tag = 58,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isRegenRequest",
    schemaIndex = 47,
  )
  public val is_regen_request: Boolean = false,
  @field:WireField(
    tag = 59,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "companionId",
    schemaIndex = 48,
  )
  public val companion_id: String? = null,
  /**
   * If true, disables the self-harm short circuit
   */
  @field:WireField(
    tag = 61,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableSelfHarmShortCircuit",
    schemaIndex = 49,
  )
  public val disable_self_harm_short_circuit: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseRequest, Nothing>(ADAPTER, unknownFields) {
  // The annotation for this repeated field sits on the body property because the constructor
  // parameter is not itself a property. It carries tag 16, the REPEATED label and the JSON name.
  // schemaIndex 7 places the field between enable_image_generation (6) and return_image_bytes (8),
  // which is its position in the constructor.
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "imageAttachments",
    schemaIndex = 7,
  )
  // The list is stored through immutableCopyOf under the field's name. equals, hashCode, toString,
  // copy and the adapter all read this property, never the raw constructor argument. When decode
  // builds the message, it passes in a mutable list it has just filled. The empty default means no
  // attachments and contributes zero bytes to the encoding.
  public val image_attachments: List<String> =
      immutableCopyOf("image_attachments", image_attachments)

  // This is repeated tag 20, with schemaIndex 10 between return_raw_grok_in_xai_request (9) and
  // enable_image_streaming (11). Like the other repeated lists, it is annotated here rather than
  // on the constructor parameter.
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachments",
    schemaIndex = 10,
  )
  // Element order is the order in which decode met tag-20 records. Encoding writes each element as
  // its own tag-20 record in list order, and toString leaves the field out when the list is empty.
  public val file_attachments: List<String> =
      immutableCopyOf("file_attachments", file_attachments)

  /**
   * List of web page urls to process
   */
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "webpageUrls",
    schemaIndex = 23,
  )
  // Each URL becomes its own tag-34 record when encoded. An empty list writes nothing, so a
  // message without the field and one with an empty list decode to equal values.
  public val webpage_urls: List<String> = immutableCopyOf("webpage_urls", webpage_urls)

  // This field has no label and uses the library's STRUCT_MAP adapter, so its value is free-form
  // struct data keyed by strings rather than a fixed message type. Being unlabelled, it follows
  // the nullable rule: null is left out and any non-null map is sent.
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    schemaIndex = 24,
  )
  // A null argument stays null and encode skips it. A non-null map, even an empty one, is written
  // with its tag and a length prefix. With an empty map, that is the two-byte key for tag 35 plus
  // a zero length byte, 3 bytes in all. redact replaces a non-null map with the STRUCT_MAP
  // adapter's redacted form.
  public val metadata: Map<String, *>? = immutableCopyOfStruct("metadata", metadata)

  /**
   * List of image uris to be edited
   */
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "imageEditUris",
    schemaIndex = 25,
  )
  // Unlike image_edit_uri (tag 31), which holds a single optional string, this list holds any
  // number of tag-36 entries. The two are independent fields, and both are encoded when set.
  public val image_edit_uris: List<String> =
      immutableCopyOf("image_edit_uris", image_edit_uris)

  // This is repeated tag 51, with schemaIndex 40 between model_mode (39) and skip_response_cache
  // (41).
  @field:WireField(
    tag = 51,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "modelsUserCanUse",
    schemaIndex = 40,
  )
  // Decode appends one entry per tag-51 record, so duplicates in the input are kept as separate
  // elements, not merged.
  public val models_user_can_use: List<String> =
      immutableCopyOf("models_user_can_use", models_user_can_use)

  // The hidden deprecation level removes newBuilder from Kotlin callers' view. The override still
  // has to exist because the Message base class declares the method.
  @Deprecated(
    message = "Message.newBuilder is deprecated",
    level = DeprecationLevel.HIDDEN,
  )
  // Every call throws AssertionError. To get a modified instance, call copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current property value, so copy(message = "hi") keeps all
  // other fields, unknownFields included, and changes only message. The result is built by the
  // primary constructor, so list arguments pass through immutableCopyOf again and metadata through
  // immutableCopyOfStruct. Nothing in this instance is changed.
  public fun copy(
    conversation_id: String = this.conversation_id,
    message: String = this.message,
    model_name: String = this.model_name,
    parent_response_id: String = this.parent_response_id,
    parent_quoted_text: String? = this.parent_quoted_text,
    disable_search: Boolean = this.disable_search,
    enable_image_generation: Boolean = this.enable_image_generation,
    image_attachments: List<String> = this.image_attachments,
    return_image_bytes: Boolean = this.return_image_bytes,
    return_raw_grok_in_xai_request: Boolean = this.return_raw_grok_in_xai_request,
    file_attachments: List<String> = this.file_attachments,
    enable_image_streaming: Boolean = this.enable_image_streaming,
    image_generation_count: Int? = this.image_generation_count,
    force_concise: Boolean = this.force_concise,
    tool_overrides: ToolOverrides? = this.tool_overrides,
    enable_side_by_side: Boolean = this.enable_side_by_side,
    send_final_metadata: Boolean = this.send_final_metadata,
    custom_instructions: String = this.custom_instructions,
    custom_personality: String = this.custom_personality,
    deepsearch_preset: String = this.deepsearch_preset,
    image_edit_uri: String? = this.image_edit_uri,
    is_reasoning: Boolean = this.is_reasoning,
    system_prompt_name: String = this.system_prompt_name,
    webpage_urls: List<String> = this.webpage_urls,
    metadata: Map<String, *>? = this.metadata,
    image_edit_uris: List<String> = this.image_edit_uris,
    disable_text_follow_ups: Boolean = this.disable_text_follow_ups,
    disable_artifact: Boolean = this.disable_artifact,
    follow_up_type: String? = this.follow_up_type,
    disable_artifact_diff: Boolean = this.disable_artifact_diff,
    do_force_trigger_artifact: Boolean = this.do_force_trigger_artifact,
    is_from_grok_files: Boolean = this.is_from_grok_files,
    resume_response_id: String? = this.resume_response_id,
    selected_file_text_content: String? = this.selected_file_text_content,
    selected_file_text_content_start_position: Int? = this.selected_file_text_content_start_position,
    selected_file_text_content_end_position: Int? = this.selected_file_text_content_end_position,
    disable_memory: Boolean = this.disable_memory,
    force_side_by_side: Boolean = this.force_side_by_side,
    thread_parent_id: String? = this.thread_parent_id,
    model_mode: ModelMode? = this.model_mode,
    models_user_can_use: List<String> = this.models_user_can_use,
    skip_response_cache: Boolean? = this.skip_response_cache,
    is_async_chat: Boolean = this.is_async_chat,
    skip_cancel_current_inflight_requests: Boolean = this.skip_cancel_current_inflight_requests,
    enable_nsfw: Boolean? = this.enable_nsfw,
    is_kids_mode: Boolean? = this.is_kids_mode,
    supported_fast_tools: SupportedFastTools? = this.supported_fast_tools,
    is_regen_request: Boolean = this.is_regen_request,
    companion_id: String? = this.companion_id,
    disable_self_harm_short_circuit: Boolean = this.disable_self_harm_short_circuit,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseRequest = AddResponseRequest(
    conversation_id = conversation_id,
    message = message,
    model_name = model_name,
    parent_response_id = parent_response_id,
    parent_quoted_text = parent_quoted_text,
    disable_search = disable_search,
    enable_image_generation = enable_image_generation,
    image_attachments = image_attachments,
    return_image_bytes = return_image_bytes,
    return_raw_grok_in_xai_request = return_raw_grok_in_xai_request,
    file_attachments = file_attachments,
    enable_image_streaming = enable_image_streaming,
    image_generation_count = image_generation_count,
    force_concise = force_concise,
    tool_overrides = tool_overrides,
    enable_side_by_side = enable_side_by_side,
    send_final_metadata = send_final_metadata,
    custom_instructions = custom_instructions,
    custom_personality = custom_personality,
    deepsearch_preset = deepsearch_preset,
    image_edit_uri = image_edit_uri,
    is_reasoning = is_reasoning,
    system_prompt_name = system_prompt_name,
    webpage_urls = webpage_urls,
    metadata = metadata,
    image_edit_uris = image_edit_uris,
    disable_text_follow_ups = disable_text_follow_ups,
    disable_artifact = disable_artifact,
    follow_up_type = follow_up_type,
    disable_artifact_diff = disable_artifact_diff,
    do_force_trigger_artifact = do_force_trigger_artifact,
    is_from_grok_files = is_from_grok_files,
    resume_response_id = resume_response_id,
    selected_file_text_content = selected_file_text_content,
    selected_file_text_content_start_position = selected_file_text_content_start_position,
    selected_file_text_content_end_position = selected_file_text_content_end_position,
    disable_memory = disable_memory,
    force_side_by_side = force_side_by_side,
    thread_parent_id = thread_parent_id,
    model_mode = model_mode,
    models_user_can_use = models_user_can_use,
    skip_response_cache = skip_response_cache,
    is_async_chat = is_async_chat,
    skip_cancel_current_inflight_requests = skip_cancel_current_inflight_requests,
    enable_nsfw = enable_nsfw,
    is_kids_mode = is_kids_mode,
    supported_fast_tools = supported_fast_tools,
    is_regen_request = is_regen_request,
    companion_id = companion_id,
    disable_self_harm_short_circuit = disable_self_harm_short_circuit,
    unknownFields = unknownFields
  )

  // Two requests are equal only when every field and the unknown-field bytes match. Lists and the
  // map compare by content through their own equals, and nullable fields compare null against
  // values strictly. For example, skip_response_cache = null and skip_response_cache = false make
  // two requests unequal, even though both mean "not true".
  public override fun equals(other: Any?): Boolean {
    // The identity check skips all field comparisons when a request is compared with itself.
    if (other === this) return true
    if (other !is AddResponseRequest) return false
    // Unknown fields are compared first. Two requests with identical known fields but different
    // unrecognised bytes, such as an unknown ModelMode number kept by decode, are therefore
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (message != other.message) return false
    if (model_name != other.model_name) return false
    if (parent_response_id != other.parent_response_id) return false
    if (parent_quoted_text != other.parent_quoted_text) return false
    if (disable_search != other.disable_search) return false
    if (enable_image_generation != other.enable_image_generation) return false
    if (image_attachments != other.image_attachments) return false
    if (return_image_bytes != other.return_image_bytes) return false
    if (return_raw_grok_in_xai_request != other.return_raw_grok_in_xai_request) return false
    if (file_attachments != other.file_attachments) return false
    if (enable_image_streaming != other.enable_image_streaming) return false
    if (image_generation_count != other.image_generation_count) return false
    if (force_concise != other.force_concise) return false
    if (tool_overrides != other.tool_overrides) return false
    if (enable_side_by_side != other.enable_side_by_side) return false
    if (send_final_metadata != other.send_final_metadata) return false
    if (custom_instructions != other.custom_instructions) return false
    if (custom_personality != other.custom_personality) return false
    if (deepsearch_preset != other.deepsearch_preset) return false
    if (image_edit_uri != other.image_edit_uri) return false
    if (is_reasoning != other.is_reasoning) return false
    if (system_prompt_name != other.system_prompt_name) return false
    if (webpage_urls != other.webpage_urls) return false
    if (metadata != other.metadata) return false
    if (image_edit_uris != other.image_edit_uris) return false
    if (disable_text_follow_ups != other.disable_text_follow_ups) return false
    if (disable_artifact != other.disable_artifact) return false
    if (follow_up_type != other.follow_up_type) return false
    if (disable_artifact_diff != other.disable_artifact_diff) return false
    if (do_force_trigger_artifact != other.do_force_trigger_artifact) return false
    if (is_from_grok_files != other.is_from_grok_files) return false
    if (resume_response_id != other.resume_response_id) return false
    if (selected_file_text_content != other.selected_file_text_content) return false
    if (selected_file_text_content_start_position != other.selected_file_text_content_start_position) return false
    if (selected_file_text_content_end_position != other.selected_file_text_content_end_position) return false
    if (disable_memory != other.disable_memory) return false
    if (force_side_by_side != other.force_side_by_side) return false
    if (thread_parent_id != other.thread_parent_id) return false
    if (model_mode != other.model_mode) return false
    if (models_user_can_use != other.models_user_can_use) return false
    if (skip_response_cache != other.skip_response_cache) return false
    if (is_async_chat != other.is_async_chat) return false
    if (skip_cancel_current_inflight_requests != other.skip_cancel_current_inflight_requests) return false
    if (enable_nsfw != other.enable_nsfw) return false
    if (is_kids_mode != other.is_kids_mode) return false
    if (supported_fast_tools != other.supported_fast_tools) return false
    if (is_regen_request != other.is_regen_request) return false
    if (companion_id != other.companion_id) return false
    // Any field added to the class must also get a line in this chain and in hashCode, or equal
    // requests could hash differently or unequal ones compare equal.
    if (disable_self_harm_short_circuit != other.disable_self_harm_short_circuit) return false
    return true
  }

  // The hash is folded over the same fields that equals compares and in the same order: each step
  // multiplies the running value by 37 and adds the next field's hash. Null fields add 0. Int
  // arithmetic wraps on overflow, which is harmless for hashing. For example, after unknownFields
  // hashes to u and conversation_id to c, the running value is u*37 + c.
  public override fun hashCode(): Int {
    // This reads the cache held in the hashCode property inherited from Message, where 0 means
    // nothing has been cached yet.
    var result = hashCode
    // If the real hash happens to come out as 0, the condition stays true and the whole fold is
    // recomputed on every call. The result is still correct; it just is not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + model_name.hashCode()
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + (parent_quoted_text?.hashCode() ?: 0)
      result = result * 37 + disable_search.hashCode()
      result = result * 37 + enable_image_generation.hashCode()
      result = result * 37 + image_attachments.hashCode()
      result = result * 37 + return_image_bytes.hashCode()
      result = result * 37 + return_raw_grok_in_xai_request.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + enable_image_streaming.hashCode()
      result = result * 37 + (image_generation_count?.hashCode() ?: 0)
      result = result * 37 + force_concise.hashCode()
      result = result * 37 + (tool_overrides?.hashCode() ?: 0)
      result = result * 37 + enable_side_by_side.hashCode()
      result = result * 37 + send_final_metadata.hashCode()
      result = result * 37 + custom_instructions.hashCode()
      result = result * 37 + custom_personality.hashCode()
      result = result * 37 + deepsearch_preset.hashCode()
      result = result * 37 + (image_edit_uri?.hashCode() ?: 0)
      result = result * 37 + is_reasoning.hashCode()
      result = result * 37 + system_prompt_name.hashCode()
      result = result * 37 + webpage_urls.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + image_edit_uris.hashCode()
      result = result * 37 + disable_text_follow_ups.hashCode()
      result = result * 37 + disable_artifact.hashCode()
      result = result * 37 + (follow_up_type?.hashCode() ?: 0)
      result = result * 37 + disable_artifact_diff.hashCode()
      result = result * 37 + do_force_trigger_artifact.hashCode()
      result = result * 37 + is_from_grok_files.hashCode()
      result = result * 37 + (resume_response_id?.hashCode() ?: 0)
      result = result * 37 + (selected_file_text_content?.hashCode() ?: 0)
      result = result * 37 + (selected_file_text_content_start_position?.hashCode() ?: 0)
      result = result * 37 + (selected_file_text_content_end_position?.hashCode() ?: 0)
      result = result * 37 + disable_memory.hashCode()
      result = result * 37 + force_side_by_side.hashCode()
      result = result * 37 + (thread_parent_id?.hashCode() ?: 0)
      result = result * 37 + (model_mode?.hashCode() ?: 0)
      result = result * 37 + models_user_can_use.hashCode()
      result = result * 37 + (skip_response_cache?.hashCode() ?: 0)
      result = result * 37 + is_async_chat.hashCode()
      result = result * 37 + skip_cancel_current_inflight_requests.hashCode()
      result = result * 37 + (enable_nsfw?.hashCode() ?: 0)
      result = result * 37 + (is_kids_mode?.hashCode() ?: 0)
      result = result * 37 + (supported_fast_tools?.hashCode() ?: 0)
      result = result * 37 + is_regen_request.hashCode()
      result = result * 37 + (companion_id?.hashCode() ?: 0)
      result = result * 37 + disable_self_harm_short_circuit.hashCode()
      // The cache is stored only after the full fold. Every field is a val, so later calls on this
      // instance return this value unchanged.
      hashCode = result
    }
    return result
  }

  // Builds a single-line description. Non-null fields with an identity default always appear, for
  // example disable_search=false or model_name with its current value. Nullable fields and lists
  // appear only when non-null or non-empty. String and list values go through the library's
  // sanitize helper. Nested messages, the enum and the metadata map use their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """message=${sanitize(message)}"""
    result += """model_name=${sanitize(model_name)}"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    // This is the pattern for nullable fields: they are omitted entirely when null, so a printed
    // request lists only the optional fields that were actually set.
    if (parent_quoted_text != null) {
      result += """parent_quoted_text=${sanitize(parent_quoted_text)}"""
    }
    result += """disable_search=$disable_search"""
    result += """enable_image_generation=$enable_image_generation"""
    // An empty repeated list is omitted just like a null optional field, so the output cannot tell
    // an empty list from one that was never set.
    if (image_attachments.isNotEmpty()) {
      result += """image_attachments=${sanitize(image_attachments)}"""
    }
    result += """return_image_bytes=$return_image_bytes"""
    result += """return_raw_grok_in_xai_request=$return_raw_grok_in_xai_request"""
    if (file_attachments.isNotEmpty()) {
      result += """file_attachments=${sanitize(file_attachments)}"""
    }
    result += """enable_image_streaming=$enable_image_streaming"""
    if (image_generation_count != null) {
      result += """image_generation_count=$image_generation_count"""
    }
    result += """force_concise=$force_concise"""
    if (tool_overrides != null) {
      result += """tool_overrides=$tool_overrides"""
    }
    result += """enable_side_by_side=$enable_side_by_side"""
    result += """send_final_metadata=$send_final_metadata"""
    result += """custom_instructions=${sanitize(custom_instructions)}"""
    result += """custom_personality=${sanitize(custom_personality)}"""
    result += """deepsearch_preset=${sanitize(deepsearch_preset)}"""
    if (image_edit_uri != null) {
      result += """image_edit_uri=${sanitize(image_edit_uri)}"""
    }
    result += """is_reasoning=$is_reasoning"""
    result += """system_prompt_name=${sanitize(system_prompt_name)}"""
    if (webpage_urls.isNotEmpty()) {
      result += """webpage_urls=${sanitize(webpage_urls)}"""
    }
    // The metadata map is printed with its own toString and not passed through sanitize, unlike
    // the string and list fields.
    if (metadata != null) {
      result += """metadata=$metadata"""
    }
    if (image_edit_uris.isNotEmpty()) {
      result += """image_edit_uris=${sanitize(image_edit_uris)}"""
    }
    result += """disable_text_follow_ups=$disable_text_follow_ups"""
    result += """disable_artifact=$disable_artifact"""
    if (follow_up_type != null) {
      result += """follow_up_type=${sanitize(follow_up_type)}"""
    }
    result += """disable_artifact_diff=$disable_artifact_diff"""
    result += """do_force_trigger_artifact=$do_force_trigger_artifact"""
    result += """is_from_grok_files=$is_from_grok_files"""
    if (resume_response_id != null) {
      result += """resume_response_id=${sanitize(resume_response_id)}"""
    }
    if (selected_file_text_content != null) {
      result += """selected_file_text_content=${sanitize(selected_file_text_content)}"""
    }
    if (selected_file_text_content_start_position != null) {
      result += """selected_file_text_content_start_position=$selected_file_text_content_start_position"""
    }
    if (selected_file_text_content_end_position != null) {
      result += """selected_file_text_content_end_position=$selected_file_text_content_end_position"""
    }
    result += """disable_memory=$disable_memory"""
    result += """force_side_by_side=$force_side_by_side"""
    if (thread_parent_id != null) {
      result += """thread_parent_id=${sanitize(thread_parent_id)}"""
    }
    if (model_mode != null) {
      result += """model_mode=$model_mode"""
    }
    if (models_user_can_use.isNotEmpty()) {
      result += """models_user_can_use=${sanitize(models_user_can_use)}"""
    }
    if (skip_response_cache != null) {
      result += """skip_response_cache=$skip_response_cache"""
    }
    result += """is_async_chat=$is_async_chat"""
    result += """skip_cancel_current_inflight_requests=$skip_cancel_current_inflight_requests"""
    if (enable_nsfw != null) {
      result += """enable_nsfw=$enable_nsfw"""
    }
    if (is_kids_mode != null) {
      result += """is_kids_mode=$is_kids_mode"""
    }
    if (supported_fast_tools != null) {
      result += """supported_fast_tools=$supported_fast_tools"""
    }
    result += """is_regen_request=$is_regen_request"""
    if (companion_id != null) {
      result += """companion_id=${sanitize(companion_id)}"""
    }
    result += """disable_self_harm_short_circuit=$disable_self_harm_short_circuit"""
    // The parts are joined with a comma and space inside braces. A request whose only set value is
    // conversation_id = "c1" therefore starts as "AddResponseRequest{conversation_id=c1, message="
    // and continues through every non-null field.
    return result.joinToString(prefix = "AddResponseRequest{", separator = ", ", postfix = "}")
  }

  // The companion holds the adapter that every encode and decode path uses, plus the serialization
  // version id.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseRequest> = object :
        ProtoAdapter<AddResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddResponseRequest::class, 
      "type.googleapis.com/pellevo.AddResponseRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Computes the exact byte count encode will write, and it must apply the same skip
      // conditions field by field. If the two disagree, the length prefix written for a nested
      // copy of this message would not match its bytes. The count starts from the raw
      // unknown-field bytes. Example: message = "hi" adds 4 bytes: a one-byte key for tag 2, a
      // one-byte length, and two characters.
      public override fun encodedSize(`value`: AddResponseRequest): Int {
        var size = value.unknownFields.size
        // An OMIT_IDENTITY string is counted only when it is non-empty, because encode skips an
        // empty one. Both directions then treat empty and absent the same way.
        if (value.conversation_id != "") size += STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.message != "") size += STRING.encodedSizeWithTag(2, value.message)
        if (value.model_name != "") size += STRING.encodedSizeWithTag(3, value.model_name)
        if (value.parent_response_id != "") size += STRING.encodedSizeWithTag(5,
            value.parent_response_id)
        // This nullable field has no guard because the library's encodedSizeWithTag returns 0 for
        // null. A non-null empty string is still counted: 2 bytes, made up of the one-byte key for
        // tag 6 and a zero length byte.
        size += STRING.encodedSizeWithTag(6, value.parent_quoted_text)
        // An OMIT_IDENTITY boolean is counted only when true. Tag 8 with value true costs 2 bytes:
        // a one-byte key and a one-byte varint 1.
        if (value.disable_search != false) size += BOOL.encodedSizeWithTag(8,
            value.disable_search)
        if (value.enable_image_generation != false) size += BOOL.encodedSizeWithTag(9,
            value.enable_image_generation)
        // The repeated adapter counts one tagged record per element, so an empty list adds 0. Two
        // attachments "a" and "b" add 6 bytes: three bytes each for the two-byte key of tag 16,
        // the length, and one character.
        size += STRING.asRepeated().encodedSizeWithTag(16, value.image_attachments)
        if (value.return_image_bytes != false) size += BOOL.encodedSizeWithTag(17,
            value.return_image_bytes)
        if (value.return_raw_grok_in_xai_request != false) size += BOOL.encodedSizeWithTag(19,
            value.return_raw_grok_in_xai_request)
        size += STRING.asRepeated().encodedSizeWithTag(20, value.file_attachments)
        if (value.enable_image_streaming != false) size += BOOL.encodedSizeWithTag(21,
            value.enable_image_streaming)
        // A null count adds nothing. A value of 4 adds 3 bytes, because the key for tag 22 is 176,
        // which needs two varint bytes, plus one byte for the value. A negative int32 takes ten
        // varint bytes under the protobuf encoding.
        size += INT32.encodedSizeWithTag(22, value.image_generation_count)
        if (value.force_concise != false) size += BOOL.encodedSizeWithTag(23,
            value.force_concise)
        // tool_overrides is both nullable and labelled OMIT_IDENTITY, so it needs an explicit null
        // check before the nested adapter computes its tag, length prefix and body.
        if (value.tool_overrides != null) size += ToolOverrides.ADAPTER.encodedSizeWithTag(24,
            value.tool_overrides)
        if (value.enable_side_by_side != false) size += BOOL.encodedSizeWithTag(25,
            value.enable_side_by_side)
        if (value.send_final_metadata != false) size += BOOL.encodedSizeWithTag(27,
            value.send_final_metadata)
        if (value.custom_instructions != "") size += STRING.encodedSizeWithTag(28,
            value.custom_instructions)
        if (value.custom_personality != "") size += STRING.encodedSizeWithTag(29,
            value.custom_personality)
        if (value.deepsearch_preset != "") size += STRING.encodedSizeWithTag(30,
            value.deepsearch_preset)
        size += STRING.encodedSizeWithTag(31, value.image_edit_uri)
        if (value.is_reasoning != false) size += BOOL.encodedSizeWithTag(32, value.is_reasoning)
        if (value.system_prompt_name != "") size += STRING.encodedSizeWithTag(33,
            value.system_prompt_name)
        size += STRING.asRepeated().encodedSizeWithTag(34, value.webpage_urls)
        // Like the other nullable fields, metadata is counted whenever it is non-null, including
        // an empty map.
        size += STRUCT_MAP.encodedSizeWithTag(35, value.metadata)
        size += STRING.asRepeated().encodedSizeWithTag(36, value.image_edit_uris)
        if (value.disable_text_follow_ups != false) size += BOOL.encodedSizeWithTag(37,
            value.disable_text_follow_ups)
        if (value.disable_artifact != false) size += BOOL.encodedSizeWithTag(38,
            value.disable_artifact)
        size += STRING.encodedSizeWithTag(39, value.follow_up_type)
        if (value.disable_artifact_diff != false) size += BOOL.encodedSizeWithTag(40,
            value.disable_artifact_diff)
        if (value.do_force_trigger_artifact != false) size += BOOL.encodedSizeWithTag(41,
            value.do_force_trigger_artifact)
        if (value.is_from_grok_files != false) size += BOOL.encodedSizeWithTag(42,
            value.is_from_grok_files)
        size += STRING.encodedSizeWithTag(43, value.resume_response_id)
        size += STRING.encodedSizeWithTag(44, value.selected_file_text_content)
        size += INT32.encodedSizeWithTag(45, value.selected_file_text_content_start_position)
        size += INT32.encodedSizeWithTag(46, value.selected_file_text_content_end_position)
        if (value.disable_memory != false) size += BOOL.encodedSizeWithTag(47,
            value.disable_memory)
        if (value.force_side_by_side != false) size += BOOL.encodedSizeWithTag(48,
            value.force_side_by_side)
        size += STRING.encodedSizeWithTag(49, value.thread_parent_id)
        // The enum adapter counts a non-null model_mode as a varint under tag 50. If decode met a
        // number that ModelMode does not know, that number is counted through unknownFields
        // instead.
        size += ModelMode.ADAPTER.encodedSizeWithTag(50, value.model_mode)
        size += STRING.asRepeated().encodedSizeWithTag(51, value.models_user_can_use)
        // This nullable boolean is counted whenever it is set, even to false. The key for tag 52
        // is 416, which needs two varint bytes, so either value costs 3 bytes.
        size += BOOL.encodedSizeWithTag(52, value.skip_response_cache)
        if (value.is_async_chat != false) size += BOOL.encodedSizeWithTag(53,
            value.is_async_chat)
        if (value.skip_cancel_current_inflight_requests != false) size +=
            BOOL.encodedSizeWithTag(54, value.skip_cancel_current_inflight_requests)
        size += BOOL.encodedSizeWithTag(55, value.enable_nsfw)
        size += BOOL.encodedSizeWithTag(56, value.is_kids_mode)
        size += SupportedFastTools.ADAPTER.encodedSizeWithTag(57, value.supported_fast_tools)
        if (value.is_regen_request != false) size += BOOL.encodedSizeWithTag(58,
            value.is_regen_request)
        size += STRING.encodedSizeWithTag(59, value.companion_id)
        // Tag 61 is the highest tag. Its key is 488, which needs two varint bytes, so the field
        // costs 3 bytes when true and nothing when false.
        if (value.disable_self_harm_short_circuit != false) size += BOOL.encodedSizeWithTag(61,
            value.disable_self_harm_short_circuit)
        // This total must equal the number of bytes the forward encode writes for the same value.
        return size
      }

      // Writes fields front to back in ascending tag order, with the same skip conditions as
      // encodedSize, then appends the unknown-field bytes. When adding a field, update this
      // method, encodedSize, the reverse encode, decode, copy, equals, hashCode and toString
      // together.
      public override fun encode(writer: ProtoWriter, `value`: AddResponseRequest) {
        // An empty string is skipped under OMIT_IDENTITY. Decoding a message without tag 1 also
        // yields an empty string, so the value round-trips unchanged.
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.message != "") STRING.encodeWithTag(writer, 2, value.message)
        if (value.model_name != "") STRING.encodeWithTag(writer, 3, value.model_name)
        if (value.parent_response_id != "") STRING.encodeWithTag(writer, 5,
            value.parent_response_id)
        // No guard is needed: encodeWithTag writes nothing for null and writes tag, length and
        // bytes for any non-null string, including an empty one.
        STRING.encodeWithTag(writer, 6, value.parent_quoted_text)
        if (value.disable_search != false) BOOL.encodeWithTag(writer, 8, value.disable_search)
        if (value.enable_image_generation != false) BOOL.encodeWithTag(writer, 9,
            value.enable_image_generation)
        // Each attachment is written as a separate tag-16 record in list order. An empty list
        // writes nothing.
        STRING.asRepeated().encodeWithTag(writer, 16, value.image_attachments)
        if (value.return_image_bytes != false) BOOL.encodeWithTag(writer, 17,
            value.return_image_bytes)
        if (value.return_raw_grok_in_xai_request != false) BOOL.encodeWithTag(writer, 19,
            value.return_raw_grok_in_xai_request)
        STRING.asRepeated().encodeWithTag(writer, 20, value.file_attachments)
        if (value.enable_image_streaming != false) BOOL.encodeWithTag(writer, 21,
            value.enable_image_streaming)
        INT32.encodeWithTag(writer, 22, value.image_generation_count)
        if (value.force_concise != false) BOOL.encodeWithTag(writer, 23, value.force_concise)
        // The null check matters because this field's type is nullable. The nested adapter writes
        // tag 24, the nested message's size as a length prefix, and then its body.
        if (value.tool_overrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 24,
            value.tool_overrides)
        if (value.enable_side_by_side != false) BOOL.encodeWithTag(writer, 25,
            value.enable_side_by_side)
        if (value.send_final_metadata != false) BOOL.encodeWithTag(writer, 27,
            value.send_final_metadata)
        if (value.custom_instructions != "") STRING.encodeWithTag(writer, 28,
            value.custom_instructions)
        if (value.custom_personality != "") STRING.encodeWithTag(writer, 29,
            value.custom_personality)
        if (value.deepsearch_preset != "") STRING.encodeWithTag(writer, 30,
            value.deepsearch_preset)
        STRING.encodeWithTag(writer, 31, value.image_edit_uri)
        if (value.is_reasoning != false) BOOL.encodeWithTag(writer, 32, value.is_reasoning)
        if (value.system_prompt_name != "") STRING.encodeWithTag(writer, 33,
            value.system_prompt_name)
        STRING.asRepeated().encodeWithTag(writer, 34, value.webpage_urls)
        // A null map writes nothing. A non-null map is written through STRUCT_MAP in the library's
        // struct encoding.
        STRUCT_MAP.encodeWithTag(writer, 35, value.metadata)
        STRING.asRepeated().encodeWithTag(writer, 36, value.image_edit_uris)
        if (value.disable_text_follow_ups != false) BOOL.encodeWithTag(writer, 37,
            value.disable_text_follow_ups)
        if (value.disable_artifact != false) BOOL.encodeWithTag(writer, 38, value.disable_artifact)
        STRING.encodeWithTag(writer, 39, value.follow_up_type)
        if (value.disable_artifact_diff != false) BOOL.encodeWithTag(writer, 40,
            value.disable_artifact_diff)
        if (value.do_force_trigger_artifact != false) BOOL.encodeWithTag(writer, 41,
            value.do_force_trigger_artifact)
        if (value.is_from_grok_files != false) BOOL.encodeWithTag(writer, 42,
            value.is_from_grok_files)
        STRING.encodeWithTag(writer, 43, value.resume_response_id)
        STRING.encodeWithTag(writer, 44, value.selected_file_text_content)
        INT32.encodeWithTag(writer, 45, value.selected_file_text_content_start_position)
        INT32.encodeWithTag(writer, 46, value.selected_file_text_content_end_position)
        if (value.disable_memory != false) BOOL.encodeWithTag(writer, 47, value.disable_memory)
        if (value.force_side_by_side != false) BOOL.encodeWithTag(writer, 48,
            value.force_side_by_side)
        STRING.encodeWithTag(writer, 49, value.thread_parent_id)
        // A null model_mode is skipped. A non-null one is written as its enum number under tag 50.
        ModelMode.ADAPTER.encodeWithTag(writer, 50, value.model_mode)
        STRING.asRepeated().encodeWithTag(writer, 51, value.models_user_can_use)
        // Because this field has no OMIT_IDENTITY label, false is written as well. A reader can
        // therefore tell "explicitly false" from "not sent".
        BOOL.encodeWithTag(writer, 52, value.skip_response_cache)
        if (value.is_async_chat != false) BOOL.encodeWithTag(writer, 53, value.is_async_chat)
        if (value.skip_cancel_current_inflight_requests != false) BOOL.encodeWithTag(writer, 54,
            value.skip_cancel_current_inflight_requests)
        BOOL.encodeWithTag(writer, 55, value.enable_nsfw)
        BOOL.encodeWithTag(writer, 56, value.is_kids_mode)
        SupportedFastTools.ADAPTER.encodeWithTag(writer, 57, value.supported_fast_tools)
        if (value.is_regen_request != false) BOOL.encodeWithTag(writer, 58, value.is_regen_request)
        STRING.encodeWithTag(writer, 59, value.companion_id)
        if (value.disable_self_harm_short_circuit != false) BOOL.encodeWithTag(writer, 61,
            value.disable_self_harm_short_circuit)
        // Unknown fields go last, after all known tags, so bytes kept from an earlier decode are
        // sent on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Serves writers that fill their buffer from the end backwards. The steps therefore run in
      // the exact reverse of the forward encode: unknown fields first, then tags from 61 down to
      // 1. The bytes that result are laid out in the same order as the forward encode's. Any
      // change to one method's order or conditions must be mirrored in the other.
      public override fun encode(writer: ReverseProtoWriter, `value`: AddResponseRequest) {
        // Written first here so that the unknown fields end up after all known fields in the
        // finished byte stream, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.disable_self_harm_short_circuit != false) BOOL.encodeWithTag(writer, 61,
            value.disable_self_harm_short_circuit)
        STRING.encodeWithTag(writer, 59, value.companion_id)
        if (value.is_regen_request != false) BOOL.encodeWithTag(writer, 58, value.is_regen_request)
        SupportedFastTools.ADAPTER.encodeWithTag(writer, 57, value.supported_fast_tools)
        BOOL.encodeWithTag(writer, 56, value.is_kids_mode)
        BOOL.encodeWithTag(writer, 55, value.enable_nsfw)
        if (value.skip_cancel_current_inflight_requests != false) BOOL.encodeWithTag(writer, 54,
            value.skip_cancel_current_inflight_requests)
        if (value.is_async_chat != false) BOOL.encodeWithTag(writer, 53, value.is_async_chat)
        BOOL.encodeWithTag(writer, 52, value.skip_response_cache)
        // Repeated lists are handed to the same repeated adapter as in the forward encode, with
        // the same tag, in their mirrored position.
        STRING.asRepeated().encodeWithTag(writer, 51, value.models_user_can_use)
        ModelMode.ADAPTER.encodeWithTag(writer, 50, value.model_mode)
        STRING.encodeWithTag(writer, 49, value.thread_parent_id)
        if (value.force_side_by_side != false) BOOL.encodeWithTag(writer, 48,
            value.force_side_by_side)
        if (value.disable_memory != false) BOOL.encodeWithTag(writer, 47, value.disable_memory)
        INT32.encodeWithTag(writer, 46, value.selected_file_text_content_end_position)
        INT32.encodeWithTag(writer, 45, value.selected_file_text_content_start_position)
        STRING.encodeWithTag(writer, 44, value.selected_file_text_content)
        STRING.encodeWithTag(writer, 43, value.resume_response_id)
        if (value.is_from_grok_files != false) BOOL.encodeWithTag(writer, 42,
            value.is_from_grok_files)
        if (value.do_force_trigger_artifact != false) BOOL.encodeWithTag(writer, 41,
            value.do_force_trigger_artifact)
        if (value.disable_artifact_diff != false) BOOL.encodeWithTag(writer, 40,
            value.disable_artifact_diff)
        STRING.encodeWithTag(writer, 39, value.follow_up_type)
        if (value.disable_artifact != false) BOOL.encodeWithTag(writer, 38, value.disable_artifact)
        if (value.disable_text_follow_ups != false) BOOL.encodeWithTag(writer, 37,
            value.disable_text_follow_ups)
        STRING.asRepeated().encodeWithTag(writer, 36, value.image_edit_uris)
        STRUCT_MAP.encodeWithTag(writer, 35, value.metadata)
        STRING.asRepeated().encodeWithTag(writer, 34, value.webpage_urls)
        if (value.system_prompt_name != "") STRING.encodeWithTag(writer, 33,
            value.system_prompt_name)
        if (value.is_reasoning != false) BOOL.encodeWithTag(writer, 32, value.is_reasoning)
        STRING.encodeWithTag(writer, 31, value.image_edit_uri)
        if (value.deepsearch_preset != "") STRING.encodeWithTag(writer, 30,
            value.deepsearch_preset)
        if (value.custom_personality != "") STRING.encodeWithTag(writer, 29,
            value.custom_personality)
        if (value.custom_instructions != "") STRING.encodeWithTag(writer, 28,
            value.custom_instructions)
        if (value.send_final_metadata != false) BOOL.encodeWithTag(writer, 27,
            value.send_final_metadata)
        if (value.enable_side_by_side != false) BOOL.encodeWithTag(writer, 25,
            value.enable_side_by_side)
        if (value.tool_overrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 24,
            value.tool_overrides)
        if (value.force_concise != false) BOOL.encodeWithTag(writer, 23, value.force_concise)
        INT32.encodeWithTag(writer, 22, value.image_generation_count)
        if (value.enable_image_streaming != false) BOOL.encodeWithTag(writer, 21,
            value.enable_image_streaming)
        STRING.asRepeated().encodeWithTag(writer, 20, value.file_attachments)
        if (value.return_raw_grok_in_xai_request != false) BOOL.encodeWithTag(writer, 19,
            value.return_raw_grok_in_xai_request)
        if (value.return_image_bytes != false) BOOL.encodeWithTag(writer, 17,
            value.return_image_bytes)
        STRING.asRepeated().encodeWithTag(writer, 16, value.image_attachments)
        if (value.enable_image_generation != false) BOOL.encodeWithTag(writer, 9,
            value.enable_image_generation)
        if (value.disable_search != false) BOOL.encodeWithTag(writer, 8, value.disable_search)
        STRING.encodeWithTag(writer, 6, value.parent_quoted_text)
        if (value.parent_response_id != "") STRING.encodeWithTag(writer, 5,
            value.parent_response_id)
        if (value.model_name != "") STRING.encodeWithTag(writer, 3, value.model_name)
        if (value.message != "") STRING.encodeWithTag(writer, 2, value.message)
        // Tag 1 is written last because this writer works from the end, which puts it first in the
        // output, as the forward encode does.
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      // Reads one request from the stream. Each field starts at its proto3 default: an empty
      // string, false, null, or an empty list. The method then walks every tagged record and
      // overwrites or appends, and finally passes everything, plus the collected unknown bytes, to
      // the primary constructor. Tags missing from the input simply keep their defaults.
      public override fun decode(reader: ProtoReader): AddResponseRequest {
        // These defaults match the constructor's. An empty input therefore decodes to a request
        // equal to AddResponseRequest().
        var conversation_id: String = ""
        var message: String = ""
        var model_name: String = ""
        var parent_response_id: String = ""
        var parent_quoted_text: String? = null
        var disable_search: Boolean = false
        var enable_image_generation: Boolean = false
        // A mutable list collects repeated records as they arrive. The constructor stores it
        // through immutableCopyOf, so the request does not expose a list that can be changed.
        val image_attachments = mutableListOf<String>()
        var return_image_bytes: Boolean = false
        var return_raw_grok_in_xai_request: Boolean = false
        val file_attachments = mutableListOf<String>()
        var enable_image_streaming: Boolean = false
        var image_generation_count: Int? = null
        var force_concise: Boolean = false
        var tool_overrides: ToolOverrides? = null
        var enable_side_by_side: Boolean = false
        var send_final_metadata: Boolean = false
        var custom_instructions: String = ""
        var custom_personality: String = ""
        var deepsearch_preset: String = ""
        var image_edit_uri: String? = null
        var is_reasoning: Boolean = false
        var system_prompt_name: String = ""
        val webpage_urls = mutableListOf<String>()
        var metadata: Map<String, *>? = null
        val image_edit_uris = mutableListOf<String>()
        var disable_text_follow_ups: Boolean = false
        var disable_artifact: Boolean = false
        var follow_up_type: String? = null
        var disable_artifact_diff: Boolean = false
        var do_force_trigger_artifact: Boolean = false
        var is_from_grok_files: Boolean = false
        var resume_response_id: String? = null
        var selected_file_text_content: String? = null
        var selected_file_text_content_start_position: Int? = null
        var selected_file_text_content_end_position: Int? = null
        var disable_memory: Boolean = false
        var force_side_by_side: Boolean = false
        var thread_parent_id: String? = null
        var model_mode: ModelMode? = null
        val models_user_can_use = mutableListOf<String>()
        var skip_response_cache: Boolean? = null
        var is_async_chat: Boolean = false
        var skip_cancel_current_inflight_requests: Boolean = false
        var enable_nsfw: Boolean? = null
        var is_kids_mode: Boolean? = null
        var supported_fast_tools: SupportedFastTools? = null
        var is_regen_request: Boolean = false
        var companion_id: String? = null
        var disable_self_harm_short_circuit: Boolean = false
        // forEachTag calls the block once per record, in stream order, and returns the bytes of
        // every record the block hands to the reader as unknown. Those bytes become the request's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a singular tag appears more than once, each later occurrence overwrites the
            // earlier one. Input with tag 1 = "a" followed by tag 1 = "b" yields conversation_id =
            // "b".
            1 -> conversation_id = STRING.decode(reader)
            2 -> message = STRING.decode(reader)
            3 -> model_name = STRING.decode(reader)
            5 -> parent_response_id = STRING.decode(reader)
            6 -> parent_quoted_text = STRING.decode(reader)
            8 -> disable_search = BOOL.decode(reader)
            9 -> enable_image_generation = BOOL.decode(reader)
            // Each tag-16 record appends one element rather than replacing the list. Records "a"
            // and then "b" give ["a", "b"], even when other tags come between them.
            16 -> image_attachments.add(STRING.decode(reader))
            17 -> return_image_bytes = BOOL.decode(reader)
            19 -> return_raw_grok_in_xai_request = BOOL.decode(reader)
            20 -> file_attachments.add(STRING.decode(reader))
            21 -> enable_image_streaming = BOOL.decode(reader)
            22 -> image_generation_count = INT32.decode(reader)
            23 -> force_concise = BOOL.decode(reader)
            // The nested message is decoded from its length-delimited bytes and assigned. A second
            // tag-24 record replaces the first instead of being merged into it.
            24 -> tool_overrides = ToolOverrides.ADAPTER.decode(reader)
            25 -> enable_side_by_side = BOOL.decode(reader)
            27 -> send_final_metadata = BOOL.decode(reader)
            28 -> custom_instructions = STRING.decode(reader)
            29 -> custom_personality = STRING.decode(reader)
            30 -> deepsearch_preset = STRING.decode(reader)
            31 -> image_edit_uri = STRING.decode(reader)
            32 -> is_reasoning = BOOL.decode(reader)
            33 -> system_prompt_name = STRING.decode(reader)
            34 -> webpage_urls.add(STRING.decode(reader))
            // STRUCT_MAP decodes the struct bytes into a map. As with the scalar fields, a later
            // tag-35 record replaces an earlier one.
            35 -> metadata = STRUCT_MAP.decode(reader)
            36 -> image_edit_uris.add(STRING.decode(reader))
            37 -> disable_text_follow_ups = BOOL.decode(reader)
            38 -> disable_artifact = BOOL.decode(reader)
            39 -> follow_up_type = STRING.decode(reader)
            40 -> disable_artifact_diff = BOOL.decode(reader)
            41 -> do_force_trigger_artifact = BOOL.decode(reader)
            42 -> is_from_grok_files = BOOL.decode(reader)
            43 -> resume_response_id = STRING.decode(reader)
            44 -> selected_file_text_content = STRING.decode(reader)
            45 -> selected_file_text_content_start_position = INT32.decode(reader)
            46 -> selected_file_text_content_end_position = INT32.decode(reader)
            47 -> disable_memory = BOOL.decode(reader)
            48 -> force_side_by_side = BOOL.decode(reader)
            49 -> thread_parent_id = STRING.decode(reader)
            // An enum number that ModelMode does not define makes the adapter throw. In that case
            // model_mode keeps its previous value, null if nothing else was seen.
            50 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised number is kept under tag 50 as a varint unknown field.
              // Re-encoding then writes it back, so a request carrying number 99 keeps that 99
              // through a decode and encode round trip.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            51 -> models_user_can_use.add(STRING.decode(reader))
            52 -> skip_response_cache = BOOL.decode(reader)
            53 -> is_async_chat = BOOL.decode(reader)
            54 -> skip_cancel_current_inflight_requests = BOOL.decode(reader)
            55 -> enable_nsfw = BOOL.decode(reader)
            56 -> is_kids_mode = BOOL.decode(reader)
            57 -> supported_fast_tools = SupportedFastTools.ADAPTER.decode(reader)
            58 -> is_regen_request = BOOL.decode(reader)
            59 -> companion_id = STRING.decode(reader)
            // Any tag not listed here, such as 4, 7 or 60, falls through to readUnknownField,
            // which consumes the record and keeps its bytes for unknownFields.
            61 -> disable_self_harm_short_circuit = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the primary constructor, and not by filling an instance field by field,
        // applies the same list and map storage rules as direct construction. It also sets
        // unknownFields from what forEachTag collected.
        return AddResponseRequest(
          conversation_id = conversation_id,
          message = message,
          model_name = model_name,
          parent_response_id = parent_response_id,
          parent_quoted_text = parent_quoted_text,
          disable_search = disable_search,
          enable_image_generation = enable_image_generation,
          image_attachments = image_attachments,
          return_image_bytes = return_image_bytes,
          return_raw_grok_in_xai_request = return_raw_grok_in_xai_request,
          file_attachments = file_attachments,
          enable_image_streaming = enable_image_streaming,
          image_generation_count = image_generation_count,
          force_concise = force_concise,
          tool_overrides = tool_overrides,
          enable_side_by_side = enable_side_by_side,
          send_final_metadata = send_final_metadata,
          custom_instructions = custom_instructions,
          custom_personality = custom_personality,
          deepsearch_preset = deepsearch_preset,
          image_edit_uri = image_edit_uri,
          is_reasoning = is_reasoning,
          system_prompt_name = system_prompt_name,
          webpage_urls = webpage_urls,
          metadata = metadata,
          image_edit_uris = image_edit_uris,
          disable_text_follow_ups = disable_text_follow_ups,
          disable_artifact = disable_artifact,
          follow_up_type = follow_up_type,
          disable_artifact_diff = disable_artifact_diff,
          do_force_trigger_artifact = do_force_trigger_artifact,
          is_from_grok_files = is_from_grok_files,
          resume_response_id = resume_response_id,
          selected_file_text_content = selected_file_text_content,
          selected_file_text_content_start_position = selected_file_text_content_start_position,
          selected_file_text_content_end_position = selected_file_text_content_end_position,
          disable_memory = disable_memory,
          force_side_by_side = force_side_by_side,
          thread_parent_id = thread_parent_id,
          model_mode = model_mode,
          models_user_can_use = models_user_can_use,
          skip_response_cache = skip_response_cache,
          is_async_chat = is_async_chat,
          skip_cancel_current_inflight_requests = skip_cancel_current_inflight_requests,
          enable_nsfw = enable_nsfw,
          is_kids_mode = is_kids_mode,
          supported_fast_tools = supported_fast_tools,
          is_regen_request = is_regen_request,
          companion_id = companion_id,
          disable_self_harm_short_circuit = disable_self_harm_short_circuit,
          unknownFields = unknownFields
        )
      }

      // Produces a copy with nested values passed through their own adapters' redact:
      // tool_overrides, metadata and supported_fast_tools, each only when non-null. Unknown fields
      // are dropped. All other fields, strings included, are carried over unchanged by copy,
      // because none of them is handled here.
      public override fun redact(`value`: AddResponseRequest): AddResponseRequest = value.copy(
        tool_overrides = value.tool_overrides?.let(ToolOverrides.ADAPTER::redact),
        metadata = value.metadata?.let(STRUCT_MAP::redact),
        supported_fast_tools = value.supported_fast_tools?.let(SupportedFastTools.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
