/*
 * Holds one chat request as an immutable protobuf message and converts it to and from proto3 bytes
 * through the companion ADAPTER. The constructor stores each argument, and lists and the struct
 * map are kept as immutable copies made by Wire helpers. copy builds a new instance with chosen
 * fields replaced, and equals, hashCode and toString cover every field plus unknownFields. ADAPTER
 * computes sizes, writes (forward or reverse), reads and redacts messages. Non-nullable scalars
 * are written only when they differ from their default, nullable ones whenever they are set, and
 * unrecognized tags are kept in unknownFields so they survive a decode and re-encode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import model_config.ModelMode
import okio.ByteString

/**
 * Request to create a conversation and get a response.
 */
public class CreateConversationAndRespondRequest(
  system_prompt_name: String = "",
  temporary: Boolean = false,
  model_name: String = "",
  message: String = "",
  file_attachments: List<String> = emptyList(),
  image_attachments: List<String> = emptyList(),
  disable_search: Boolean = false,
  enable_image_generation: Boolean = false,
  return_image_bytes: Boolean = false,
  return_raw_grok_in_xai_request: Boolean = false,
  enable_image_streaming: Boolean = false,
  image_generation_count: Int? = null,
  force_concise: Boolean = false,
  tool_overrides: ToolOverrides? = null,
  enable_side_by_side: Boolean = false,
  send_final_metadata: Boolean = false,
  custom_instructions: String = "",
  custom_personality: String = "",
  deepsearch_preset: String = "",
  image_edit_uri: String? = null,
  is_reasoning: Boolean = false,
  webpage_urls: List<String> = emptyList(),
  image_edit_uris: List<String> = emptyList(),
  workspace_ids: List<String> = emptyList(),
  disable_text_follow_ups: Boolean = false,
  disable_artifact: Boolean = false,
  response_metadata: Map<String, *>? = null,
  disable_artifact_diff: Boolean = false,
  do_force_trigger_artifact: Boolean = false,
  is_from_grok_files: Boolean = false,
  selected_file_text_content: String? = null,
  selected_file_text_content_start_position: Int? = null,
  selected_file_text_content_end_position: Int? = null,
  disable_memory: Boolean = false,
  force_side_by_side: Boolean = false,
  models_user_can_use: List<String> = emptyList(),
  model_mode: ModelMode? = null,
  skip_response_cache: Boolean? = null,
  is_async_chat: Boolean = false,
  enable_nsfw: Boolean? = null,
  is_kids_mode: Boolean? = null,
  supported_fast_tools: SupportedFastTools? = null,
  is_regen_request: Boolean = false,
  companion_id: String? = null,
  template_id: String? = null,
  disable_self_harm_short_circuit: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * System prompt name to use
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  // OMIT_IDENTITY means the empty string is never written, so on decode a missing tag 2 and an
  // explicit empty string both give "" and cannot be told apart. The same rule holds for every
  // non-nullable String and Boolean field below, and each is guarded by a matching != "" or !=
  // false test in encodedSize and both encode methods.
  public val system_prompt_name: String = system_prompt_name

  /**
   * Whether the conversation is temporary
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  // Worked size: true at tag 3 costs one key byte ((3 shl 3) or 0 = 24) plus one value byte, 2
  // bytes in all. False adds nothing, because of the OMIT_IDENTITY guard.
  public val temporary: Boolean = temporary

  /**
   * Name of the model to use
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modelName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val model_name: String = model_name

  /**
   * User's message
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val message: String = message

  /**
   * List of files to attach
   */
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // Each element is written as its own tag-6 record, and an empty list writes nothing. decode
  // appends records in arrival order, so order and duplicates are kept. The field holds an
  // immutable copy, so the mutable list decode builds cannot change it later.
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  /**
   * List of images to attach
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  // Kept apart from file_attachments by tag 7; equals compares the two lists separately and
  // element by element in order.
  public val image_attachments: List<String> = immutableCopyOf("image_attachments", image_attachments)

  /**
   * Disable search functionality
   */
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableSearch",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val disable_search: Boolean = disable_search

  /**
   * Enable image generation
   */
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableImageGeneration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val enable_image_generation: Boolean = enable_image_generation

  /**
   * Return image bytes in response
   */
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "returnImageBytes",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val return_image_bytes: Boolean = return_image_bytes

  /**
   * Return raw Grok in XAI request
   */
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "returnRawGrokInXaiRequest",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val return_raw_grok_in_xai_request: Boolean = return_raw_grok_in_xai_request

  /**
   * Enable image streaming
   */
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableImageStreaming",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val enable_image_streaming: Boolean = enable_image_streaming

  /**
   * Image generation count
   */
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "imageGenerationCount",
    schemaIndex = 11,
  )
  // Nullable with no OMIT_IDENTITY label, so null means absent and 0 is still written. Example: 0
  // at tag 13 costs key byte 104 plus one value byte, 2 bytes. A negative INT32 is written as a
  // ten-byte varint under standard protobuf rules, making 11 bytes.
  public val image_generation_count: Int? = image_generation_count

  /**
   * Force concise response
   */
  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "forceConcise",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val force_concise: Boolean = force_concise

  // Nullable nested message that is also labelled OMIT_IDENTITY. encodedSize and both encode
  // methods test for null before calling ToolOverrides.ADAPTER, and redact replaces it with
  // ToolOverrides.ADAPTER.redact of itself.
  @WireField(
    tag = 15,
    adapter = "pellevo.ToolOverrides#ADAPTER",
    jsonName = "toolOverrides",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  public val tool_overrides: ToolOverrides? = tool_overrides

  /**
   * Enable side by side comparison
   */
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableSideBySide",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  // Tag 16 is the first tag here whose key needs two varint bytes (16 shl 3 = 128), so true costs
  // 3 bytes instead of 2.
  public val enable_side_by_side: Boolean = enable_side_by_side

  /**
   * Send final metadata in response
   */
  @WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "sendFinalMetadata",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  // The tag jumps from 16 to 18. A tag-17 record reaching decode falls to readUnknownField and is
  // kept in unknownFields.
  public val send_final_metadata: Boolean = send_final_metadata

  /**
   * Custom user instructions
   */
  @WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customInstructions",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16,
  )
  public val custom_instructions: String = custom_instructions

  /**
   * Custom personality
   */
  @WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customPersonality",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17,
  )
  public val custom_personality: String = custom_personality

  /**
   * Deep search preset
   */
  @WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deepsearchPreset",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 18,
  )
  // Tags 21 to 29 are not declared between custom_personality and this field, so records with
  // those tags end up in unknownFields on decode.
  public val deepsearch_preset: String = deepsearch_preset

  /**
   * Image edit URI
   */
  @WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageEditUri",
    schemaIndex = 19,
  )
  // Nullable, so an empty string is written (two key bytes plus a zero length byte, 3 bytes) while
  // null writes nothing. It is separate from the repeated image_edit_uris at tag 34, and no code
  // here keeps the two consistent.
  public val image_edit_uri: String? = image_edit_uri

  /**
   * Enable reasoning mode
   */
  @WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isReasoning",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 20,
  )
  public val is_reasoning: Boolean = is_reasoning

  /**
   * Webpage URLs to attach
   */
  @WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webpageUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 21,
  )
  public val webpage_urls: List<String> = immutableCopyOf("webpage_urls", webpage_urls)

  /**
   * Image edit URIs
   */
  @WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageEditUris",
    label = WireField.Label.REPEATED,
    schemaIndex = 22,
  )
  public val image_edit_uris: List<String> = immutableCopyOf("image_edit_uris", image_edit_uris)

  /**
   * Workspace IDs to attach
   */
  @WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 23,
  )
  public val workspace_ids: List<String> = immutableCopyOf("workspace_ids", workspace_ids)

  /**
   * Disable text follow-ups
   */
  @WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableTextFollowUps",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 24,
  )
  public val disable_text_follow_ups: Boolean = disable_text_follow_ups

  /**
   * Disable artifact generation
   */
  @WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableArtifact",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 25,
  )
  public val disable_artifact: Boolean = disable_artifact

  /**
   * Response metadata
   */
  @WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    jsonName = "responseMetadata",
    schemaIndex = 26,
  )
  // Held as a Struct-style map through immutableCopyOfStruct. Null means absent, and equals and
  // hashCode treat an empty map differently from null. toString prints the map as is, without
  // sanitize, and redact passes it through STRUCT_MAP.redact.
  public val response_metadata: Map<String, *>? = immutableCopyOfStruct("response_metadata", response_metadata)

  /**
   * Disable artifact diff generation
   */
  @WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableArtifactDiff",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 27,
  )
  public val disable_artifact_diff: Boolean = disable_artifact_diff

  /**
   * Do force trigger artifact
   */
  @WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "doForceTriggerArtifact",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 28,
  )
  public val do_force_trigger_artifact: Boolean = do_force_trigger_artifact

  /**
   * Is from Grok files
   */
  @WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isFromGrokFiles",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 29,
  )
  public val is_from_grok_files: Boolean = is_from_grok_files

  /**
   * Selected file text content
   */
  @WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "selectedFileTextContent",
    schemaIndex = 30,
  )
  public val selected_file_text_content: String? = selected_file_text_content

  /**
   * Selected file text content start position
   */
  @WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "selectedFileTextContentStartPosition",
    schemaIndex = 31,
  )
  // Nullable, so 0 is written and distinguishable from null. Nothing here checks that start is at
  // most end, that both positions are present, or that selected_file_text_content is set; each of
  // the three fields travels on its own.
  public val selected_file_text_content_start_position: Int? = selected_file_text_content_start_position

  /**
   * Selected file text content end position
   */
  @WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "selectedFileTextContentEndPosition",
    schemaIndex = 32,
  )
  // Same presence rules as the start position; a decode may fill either one without the other.
  public val selected_file_text_content_end_position: Int? = selected_file_text_content_end_position

  /**
   * Disable memory
   */
  @WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableMemory",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 33,
  )
  public val disable_memory: Boolean = disable_memory

  /**
   * Force side by side comparison
   */
  @WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "forceSideBySide",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 34,
  )
  public val force_side_by_side: Boolean = force_side_by_side

  /**
   * Models user can use
   */
  @WireField(
    tag = 49,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "modelsUserCanUse",
    label = WireField.Label.REPEATED,
    schemaIndex = 35,
  )
  // Declared before model_mode although its tag 49 is higher (schemaIndex 35 against 36), and
  // encode also writes 49 before 48. decode matches by tag number, so the byte order of these two
  // records does not affect reading.
  public val models_user_can_use: List<String> = immutableCopyOf("models_user_can_use", models_user_can_use)

  /**
   * Model mode
   */
  @WireField(
    tag = 48,
    adapter = "model_config.ModelMode#ADAPTER",
    jsonName = "modelMode",
    schemaIndex = 36,
  )
  // Nullable enum. When decode meets a number ModelMode does not know, this field stays null and
  // the raw number is saved in unknownFields under tag 48, so re-encoding writes it out again.
  public val model_mode: ModelMode? = model_mode

  /**
   * Skip response cache
   */
  @WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "skipResponseCache",
    schemaIndex = 37,
  )
  // Three states: null is absent, while false and true are both written. Example: false at tag 50
  // costs two key bytes (key 400) plus one value byte, 3 bytes, where an OMIT_IDENTITY Boolean set
  // to false would cost 0.
  public val skip_response_cache: Boolean? = skip_response_cache

  /**
   * Is async chat
   */
  @WireField(
    tag = 51,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isAsyncChat",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 38,
  )
  public val is_async_chat: Boolean = is_async_chat

  /**
   * Enable NSFW content
   */
  @WireField(
    tag = 52,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableNsfw",
    schemaIndex = 39,
  )
  // Three states like skip_response_cache. equals treats null and false as different, while
  // hashCode adds 0 for null.
  public val enable_nsfw: Boolean? = enable_nsfw

  /**
   * Is Kids Mode
   */
  @WireField(
    tag = 53,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isKidsMode",
    schemaIndex = 40,
  )
  // Three states. Nothing here ties this value to enable_nsfw; both can be set in any combination.
  public val is_kids_mode: Boolean? = is_kids_mode

  /**
   * Supported fast tools
   */
  @WireField(
    tag = 54,
    adapter = "pellevo.SupportedFastTools#ADAPTER",
    jsonName = "supportedFastTools",
    schemaIndex = 41,
  )
  // Nullable nested message without the OMIT_IDENTITY label. Unlike tool_overrides, the encoders
  // pass it unguarded and rely on Wire's encodeWithTag and encodedSizeWithTag doing nothing for
  // null. redact redacts it recursively.
  public val supported_fast_tools: SupportedFastTools? = supported_fast_tools

  /**
   * Is regeneration request
   */
  @WireField(
    tag = 55,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isRegenRequest",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 42,
  )
  public val is_regen_request: Boolean = is_regen_request

  /**
   * Companion ID
   */
  @WireField(
    tag = 59,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "companionId",
    schemaIndex = 43,
  )
  // Tags 56 to 58 are not declared, so records with them stay in unknownFields on decode.
  public val companion_id: String? = companion_id

  /**
   * Template ID
   */
  @WireField(
    tag = 60,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "templateId",
    schemaIndex = 44,
  )
  // Nullable string, so an empty value is still written and kept distinct from null through a
  // round trip.
  public val template_id: String? = template_id

  /**
   * Disable self-harm short circuit
   */
  @WireField(
    tag = 61,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "disableSelfHarmShortCircuit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 45,
  )
  // Tag 61 has key 488, two varint bytes, so true costs 3 bytes; false is omitted.
  public val disable_self_harm_short_circuit: Boolean = disable_self_harm_short_circuit

  // HIDDEN removes newBuilder from Kotlin callers entirely; Kotlin code changes fields with copy
  // instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Every call throws AssertionError; it exists only to satisfy the Message contract, whose
  // builder type parameter here is Nothing.
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so callers name only what changes, for example
  // copy(message = "x") keeps the other 45 fields and unknownFields. The result goes through the
  // constructor again, so lists and the map get fresh immutable copies. redact relies on this to
  // replace four fields at once.
  public fun copy(
    system_prompt_name: String = this.system_prompt_name,
    temporary: Boolean = this.temporary,
    model_name: String = this.model_name,
    message: String = this.message,
    file_attachments: List<String> = this.file_attachments,
    image_attachments: List<String> = this.image_attachments,
    disable_search: Boolean = this.disable_search,
    enable_image_generation: Boolean = this.enable_image_generation,
    return_image_bytes: Boolean = this.return_image_bytes,
    return_raw_grok_in_xai_request: Boolean = this.return_raw_grok_in_xai_request,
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
    webpage_urls: List<String> = this.webpage_urls,
    image_edit_uris: List<String> = this.image_edit_uris,
    workspace_ids: List<String> = this.workspace_ids,
    disable_text_follow_ups: Boolean = this.disable_text_follow_ups,
    disable_artifact: Boolean = this.disable_artifact,
    response_metadata: Map<String, *>? = this.response_metadata,
    disable_artifact_diff: Boolean = this.disable_artifact_diff,
    do_force_trigger_artifact: Boolean = this.do_force_trigger_artifact,
    is_from_grok_files: Boolean = this.is_from_grok_files,
    selected_file_text_content: String? = this.selected_file_text_content,
    selected_file_text_content_start_position: Int? = this.selected_file_text_content_start_position,
    selected_file_text_content_end_position: Int? = this.selected_file_text_content_end_position,
    disable_memory: Boolean = this.disable_memory,
    force_side_by_side: Boolean = this.force_side_by_side,
    models_user_can_use: List<String> = this.models_user_can_use,
    model_mode: ModelMode? = this.model_mode,
    skip_response_cache: Boolean? = this.skip_response_cache,
    is_async_chat: Boolean = this.is_async_chat,
    enable_nsfw: Boolean? = this.enable_nsfw,
    is_kids_mode: Boolean? = this.is_kids_mode,
    supported_fast_tools: SupportedFastTools? = this.supported_fast_tools,
    is_regen_request: Boolean = this.is_regen_request,
    companion_id: String? = this.companion_id,
    template_id: String? = this.template_id,
    disable_self_harm_short_circuit: Boolean = this.disable_self_harm_short_circuit,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondRequest = CreateConversationAndRespondRequest(system_prompt_name,
      temporary, model_name, message, file_attachments, image_attachments, disable_search,
      enable_image_generation, return_image_bytes, return_raw_grok_in_xai_request,
      enable_image_streaming, image_generation_count, force_concise, tool_overrides,
      enable_side_by_side, send_final_metadata, custom_instructions, custom_personality,
      deepsearch_preset, image_edit_uri, is_reasoning, webpage_urls, image_edit_uris, workspace_ids,
      disable_text_follow_ups, disable_artifact, response_metadata, disable_artifact_diff,
      do_force_trigger_artifact, is_from_grok_files, selected_file_text_content,
      selected_file_text_content_start_position, selected_file_text_content_end_position,
      disable_memory, force_side_by_side, models_user_can_use, model_mode, skip_response_cache,
      is_async_chat, enable_nsfw, is_kids_mode, supported_fast_tools, is_regen_request, companion_id,
      template_id, disable_self_harm_short_circuit, unknownFields)

  // Compares unknownFields and then all 46 fields. Lists must match element by element in order,
  // and nullable fields count null and a default value as different, for example
  // skip_response_cache null against false.
  public override fun equals(other: Any?): Boolean {
    // Identity shortcut first, then the type check, which also returns false for null.
    if (other === this) return true
    if (other !is CreateConversationAndRespondRequest) return false
    // unknownFields is compared before the known fields, so two messages with equal known fields
    // but different leftover bytes, such as an unknown enum number kept under tag 48, are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_name != other.system_prompt_name) return false
    if (temporary != other.temporary) return false
    if (model_name != other.model_name) return false
    if (message != other.message) return false
    if (file_attachments != other.file_attachments) return false
    if (image_attachments != other.image_attachments) return false
    if (disable_search != other.disable_search) return false
    if (enable_image_generation != other.enable_image_generation) return false
    if (return_image_bytes != other.return_image_bytes) return false
    if (return_raw_grok_in_xai_request != other.return_raw_grok_in_xai_request) return false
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
    if (webpage_urls != other.webpage_urls) return false
    if (image_edit_uris != other.image_edit_uris) return false
    if (workspace_ids != other.workspace_ids) return false
    if (disable_text_follow_ups != other.disable_text_follow_ups) return false
    if (disable_artifact != other.disable_artifact) return false
    if (response_metadata != other.response_metadata) return false
    if (disable_artifact_diff != other.disable_artifact_diff) return false
    if (do_force_trigger_artifact != other.do_force_trigger_artifact) return false
    if (is_from_grok_files != other.is_from_grok_files) return false
    if (selected_file_text_content != other.selected_file_text_content) return false
    if (selected_file_text_content_start_position !=
        other.selected_file_text_content_start_position) return false
    if (selected_file_text_content_end_position !=
        other.selected_file_text_content_end_position) return false
    if (disable_memory != other.disable_memory) return false
    if (force_side_by_side != other.force_side_by_side) return false
    if (models_user_can_use != other.models_user_can_use) return false
    if (model_mode != other.model_mode) return false
    if (skip_response_cache != other.skip_response_cache) return false
    if (is_async_chat != other.is_async_chat) return false
    if (enable_nsfw != other.enable_nsfw) return false
    if (is_kids_mode != other.is_kids_mode) return false
    if (supported_fast_tools != other.supported_fast_tools) return false
    if (is_regen_request != other.is_regen_request) return false
    if (companion_id != other.companion_id) return false
    if (template_id != other.template_id) return false
    if (disable_self_harm_short_circuit != other.disable_self_harm_short_circuit) return false
    return true
  }

  // The result is cached in the hashCode property inherited from Message; 0 there means "not
  // computed yet". This is valid only because every field is immutable after construction.
  public override fun hashCode(): Int {
    var result = hashCode
    // If the computed value itself comes out as 0, nothing is cached in effect and the sum is
    // recomputed on each call; the answer stays the same, only the cost repeats.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order matters: swapping
      // the values of two Booleans changes the result. Int overflow wraps silently, which is
      // harmless for a hash.
      result = result * 37 + system_prompt_name.hashCode()
      result = result * 37 + temporary.hashCode()
      result = result * 37 + model_name.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + image_attachments.hashCode()
      result = result * 37 + disable_search.hashCode()
      result = result * 37 + enable_image_generation.hashCode()
      result = result * 37 + return_image_bytes.hashCode()
      result = result * 37 + return_raw_grok_in_xai_request.hashCode()
      result = result * 37 + enable_image_streaming.hashCode()
      // Null contributes 0, the same as a value whose own hash is 0, such as Int 0. Such instances
      // may share a hash code, but equals still tells them apart.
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
      result = result * 37 + webpage_urls.hashCode()
      result = result * 37 + image_edit_uris.hashCode()
      result = result * 37 + workspace_ids.hashCode()
      result = result * 37 + disable_text_follow_ups.hashCode()
      result = result * 37 + disable_artifact.hashCode()
      result = result * 37 + (response_metadata?.hashCode() ?: 0)
      result = result * 37 + disable_artifact_diff.hashCode()
      result = result * 37 + do_force_trigger_artifact.hashCode()
      result = result * 37 + is_from_grok_files.hashCode()
      result = result * 37 + (selected_file_text_content?.hashCode() ?: 0)
      result = result * 37 + (selected_file_text_content_start_position?.hashCode() ?: 0)
      result = result * 37 + (selected_file_text_content_end_position?.hashCode() ?: 0)
      result = result * 37 + disable_memory.hashCode()
      result = result * 37 + force_side_by_side.hashCode()
      result = result * 37 + models_user_can_use.hashCode()
      result = result * 37 + (model_mode?.hashCode() ?: 0)
      result = result * 37 + (skip_response_cache?.hashCode() ?: 0)
      result = result * 37 + is_async_chat.hashCode()
      result = result * 37 + (enable_nsfw?.hashCode() ?: 0)
      result = result * 37 + (is_kids_mode?.hashCode() ?: 0)
      result = result * 37 + (supported_fast_tools?.hashCode() ?: 0)
      result = result * 37 + is_regen_request.hashCode()
      result = result * 37 + (companion_id?.hashCode() ?: 0)
      result = result * 37 + (template_id?.hashCode() ?: 0)
      result = result * 37 + disable_self_harm_short_circuit.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a list of "name=value" entries in declaration order. Strings go through sanitize, lists
  // are left out when empty and nullable fields when null, while every non-nullable Boolean and
  // String is always printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_name=${sanitize(system_prompt_name)}"""
    result += """temporary=$temporary"""
    result += """model_name=${sanitize(model_name)}"""
    result += """message=${sanitize(message)}"""
    // An empty list prints nothing at all rather than an empty list, so a missing entry means
    // empty, not absent.
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    if (image_attachments.isNotEmpty()) result += """image_attachments=${sanitize(image_attachments)}"""
    result += """disable_search=$disable_search"""
    result += """enable_image_generation=$enable_image_generation"""
    result += """return_image_bytes=$return_image_bytes"""
    result += """return_raw_grok_in_xai_request=$return_raw_grok_in_xai_request"""
    result += """enable_image_streaming=$enable_image_streaming"""
    // Nullable scalars appear only when set, so a printed image_generation_count=0 means an
    // explicit 0 was present.
    if (image_generation_count != null) result += """image_generation_count=$image_generation_count"""
    result += """force_concise=$force_concise"""
    if (tool_overrides != null) result += """tool_overrides=$tool_overrides"""
    result += """enable_side_by_side=$enable_side_by_side"""
    result += """send_final_metadata=$send_final_metadata"""
    result += """custom_instructions=${sanitize(custom_instructions)}"""
    result += """custom_personality=${sanitize(custom_personality)}"""
    result += """deepsearch_preset=${sanitize(deepsearch_preset)}"""
    if (image_edit_uri != null) result += """image_edit_uri=${sanitize(image_edit_uri)}"""
    result += """is_reasoning=$is_reasoning"""
    if (webpage_urls.isNotEmpty()) result += """webpage_urls=${sanitize(webpage_urls)}"""
    if (image_edit_uris.isNotEmpty()) result += """image_edit_uris=${sanitize(image_edit_uris)}"""
    if (workspace_ids.isNotEmpty()) result += """workspace_ids=${sanitize(workspace_ids)}"""
    result += """disable_text_follow_ups=$disable_text_follow_ups"""
    result += """disable_artifact=$disable_artifact"""
    // Printed with the map's own toString, not through sanitize as the string fields are.
    if (response_metadata != null) result += """response_metadata=$response_metadata"""
    result += """disable_artifact_diff=$disable_artifact_diff"""
    result += """do_force_trigger_artifact=$do_force_trigger_artifact"""
    result += """is_from_grok_files=$is_from_grok_files"""
    if (selected_file_text_content != null) result +=
        """selected_file_text_content=${sanitize(selected_file_text_content)}"""
    if (selected_file_text_content_start_position != null) result +=
        """selected_file_text_content_start_position=$selected_file_text_content_start_position"""
    if (selected_file_text_content_end_position != null) result +=
        """selected_file_text_content_end_position=$selected_file_text_content_end_position"""
    result += """disable_memory=$disable_memory"""
    result += """force_side_by_side=$force_side_by_side"""
    if (models_user_can_use.isNotEmpty()) result += """models_user_can_use=${sanitize(models_user_can_use)}"""
    if (model_mode != null) result += """model_mode=$model_mode"""
    if (skip_response_cache != null) result += """skip_response_cache=$skip_response_cache"""
    result += """is_async_chat=$is_async_chat"""
    if (enable_nsfw != null) result += """enable_nsfw=$enable_nsfw"""
    if (is_kids_mode != null) result += """is_kids_mode=$is_kids_mode"""
    if (supported_fast_tools != null) result += """supported_fast_tools=$supported_fast_tools"""
    result += """is_regen_request=$is_regen_request"""
    if (companion_id != null) result += """companion_id=${sanitize(companion_id)}"""
    if (template_id != null) result += """template_id=${sanitize(template_id)}"""
    result += """disable_self_harm_short_circuit=$disable_self_harm_short_circuit"""
    // Example: an instance with only message set still lists system_prompt_name, temporary,
    // model_name, message and every other non-nullable field, joined by ", " inside
    // "CreateConversationAndRespondRequest{" and "}".
    return result.joinToString(prefix = "CreateConversationAndRespondRequest{", separator = ", ",
        postfix = "}")
  }

  // Holds the single shared ADAPTER and the serialization id; the ADAPTER instance is passed to
  // the Message superclass by every constructor call.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondRequest> =
        object : ProtoAdapter<CreateConversationAndRespondRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateConversationAndRespondRequest::class, 
      "type.googleapis.com/pellevo.CreateConversationAndRespondRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {

      // Must add up exactly what encode writes, because a caller can size a buffer or length
      // prefix from it. Any change to a guard or tag here has to be mirrored in both encode
      // methods. It starts from the byte count of unknownFields, which are written back unchanged.
      public override fun encodedSize(`value`: CreateConversationAndRespondRequest): Int {
        var size = value.unknownFields.size
        // Worked example: an instance with only message = "hi" skips every guarded field, and the
        // tag-5 record costs one key byte, one length byte and 2 text bytes, so size is 4.
        if (value.system_prompt_name != "") size += 
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.system_prompt_name)
        if (value.temporary != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.temporary)
        if (value.model_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.model_name)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.message)
        // asRepeated sums one tagged record per element; an empty list adds 0. Example: two
        // one-letter entries cost 3 bytes each, 6 in total.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.file_attachments)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.image_attachments)
        if (value.disable_search != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.disable_search)
        if (value.enable_image_generation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.enable_image_generation)
        if (value.return_image_bytes != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.return_image_bytes)
        if (value.return_raw_grok_in_xai_request != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11,
            value.return_raw_grok_in_xai_request)
        if (value.enable_image_streaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12,
            value.enable_image_streaming)
        // No guard is needed for nullable fields: Wire's encodedSizeWithTag returns 0 for null, so
        // only a set value, even 0, is counted.
        size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.image_generation_count)
        if (value.force_concise != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14,
            value.force_concise)
        // Explicit null test for the nested message, matching the guard in both encode methods.
        if (value.tool_overrides != null) size +=
            ToolOverrides.ADAPTER.encodedSizeWithTag(15, value.tool_overrides)
        if (value.enable_side_by_side != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16,
            value.enable_side_by_side)
        if (value.send_final_metadata != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(18,
            value.send_final_metadata)
        if (value.custom_instructions != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19,
            value.custom_instructions)
        if (value.custom_personality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20,
            value.custom_personality)
        if (value.deepsearch_preset != "") size += ProtoAdapter.STRING.encodedSizeWithTag(30,
            value.deepsearch_preset)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.image_edit_uri)
        if (value.is_reasoning != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(32,
            value.is_reasoning)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(33, value.webpage_urls)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(34, value.image_edit_uris)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(35, value.workspace_ids)
        if (value.disable_text_follow_ups != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(36,
            value.disable_text_follow_ups)
        if (value.disable_artifact != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(37,
            value.disable_artifact)
        // A null map adds nothing; any map, even an empty one, is sized by STRUCT_MAP as a nested
        // record.
        size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(38, value.response_metadata)
        if (value.disable_artifact_diff != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(39,
            value.disable_artifact_diff)
        if (value.do_force_trigger_artifact != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(40, value.do_force_trigger_artifact)
        if (value.is_from_grok_files != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(41,
            value.is_from_grok_files)
        size += ProtoAdapter.STRING.encodedSizeWithTag(42, value.selected_file_text_content)
        size += ProtoAdapter.INT32.encodedSizeWithTag(43,
            value.selected_file_text_content_start_position)
        size += ProtoAdapter.INT32.encodedSizeWithTag(44,
            value.selected_file_text_content_end_position)
        if (value.disable_memory != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(45,
            value.disable_memory)
        if (value.force_side_by_side != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(46,
            value.force_side_by_side)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(49, value.models_user_can_use)
        // Written and sized after tag 49, matching the forward encode order.
        size += ModelMode.ADAPTER.encodedSizeWithTag(48, value.model_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.skip_response_cache)
        if (value.is_async_chat != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(51,
            value.is_async_chat)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(52, value.enable_nsfw)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(53, value.is_kids_mode)
        size += SupportedFastTools.ADAPTER.encodedSizeWithTag(54, value.supported_fast_tools)
        if (value.is_regen_request != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(55,
            value.is_regen_request)
        size += ProtoAdapter.STRING.encodedSizeWithTag(59, value.companion_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(60, value.template_id)
        if (value.disable_self_harm_short_circuit != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(61, value.disable_self_harm_short_circuit)
        // Example total: message = "hi" plus skip_response_cache = false gives 4 + 3 = 7 bytes,
        // assuming no unknown fields.
        return size
      }

      // Writes fields in ascending tag order apart from 49 before 48, applying the same
      // default-value guards as encodedSize, and ends with the unknown fields.
      public override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondRequest):
          Unit {
        // Guarded because of OMIT_IDENTITY: an empty name produces no bytes, and decode restores
        // "" from its own default.
        if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.system_prompt_name)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.temporary)
        if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_name)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
        // Writes one tag-6 record per element, in list order; nothing is written for an empty
        // list.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.file_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.image_attachments)
        if (value.disable_search != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.disable_search)
        if (value.enable_image_generation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.enable_image_generation)
        if (value.return_image_bytes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.return_image_bytes)
        if (value.return_raw_grok_in_xai_request != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.return_raw_grok_in_xai_request)
        if (value.enable_image_streaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.enable_image_streaming)
        // Unguarded: encodeWithTag writes nothing for null and writes any set value, including 0.
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.image_generation_count)
        if (value.force_concise != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.force_concise)
        if (value.tool_overrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 15,
            value.tool_overrides)
        if (value.enable_side_by_side != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.enable_side_by_side)
        if (value.send_final_metadata != false) ProtoAdapter.BOOL.encodeWithTag(writer, 18,
            value.send_final_metadata)
        if (value.custom_instructions != "") ProtoAdapter.STRING.encodeWithTag(writer, 19,
            value.custom_instructions)
        if (value.custom_personality != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
            value.custom_personality)
        if (value.deepsearch_preset != "") ProtoAdapter.STRING.encodeWithTag(writer, 30,
            value.deepsearch_preset)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.image_edit_uri)
        if (value.is_reasoning != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.is_reasoning)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 33, value.webpage_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 34, value.image_edit_uris)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 35, value.workspace_ids)
        if (value.disable_text_follow_ups != false) ProtoAdapter.BOOL.encodeWithTag(writer, 36,
            value.disable_text_follow_ups)
        if (value.disable_artifact != false) ProtoAdapter.BOOL.encodeWithTag(writer, 37,
            value.disable_artifact)
        // Written whenever the map is non-null; STRUCT_MAP converts the map into a nested Struct
        // record.
        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 38, value.response_metadata)
        if (value.disable_artifact_diff != false) ProtoAdapter.BOOL.encodeWithTag(writer, 39,
            value.disable_artifact_diff)
        if (value.do_force_trigger_artifact != false) ProtoAdapter.BOOL.encodeWithTag(writer, 40,
            value.do_force_trigger_artifact)
        if (value.is_from_grok_files != false) ProtoAdapter.BOOL.encodeWithTag(writer, 41,
            value.is_from_grok_files)
        ProtoAdapter.STRING.encodeWithTag(writer, 42, value.selected_file_text_content)
        ProtoAdapter.INT32.encodeWithTag(writer, 43, value.selected_file_text_content_start_position)
        ProtoAdapter.INT32.encodeWithTag(writer, 44, value.selected_file_text_content_end_position)
        if (value.disable_memory != false) ProtoAdapter.BOOL.encodeWithTag(writer, 45,
            value.disable_memory)
        if (value.force_side_by_side != false) ProtoAdapter.BOOL.encodeWithTag(writer, 46,
            value.force_side_by_side)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 49, value.models_user_can_use)
        ModelMode.ADAPTER.encodeWithTag(writer, 48, value.model_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.skip_response_cache)
        if (value.is_async_chat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 51,
            value.is_async_chat)
        ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.enable_nsfw)
        ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.is_kids_mode)
        SupportedFastTools.ADAPTER.encodeWithTag(writer, 54, value.supported_fast_tools)
        if (value.is_regen_request != false) ProtoAdapter.BOOL.encodeWithTag(writer, 55,
            value.is_regen_request)
        ProtoAdapter.STRING.encodeWithTag(writer, 59, value.companion_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 60, value.template_id)
        if (value.disable_self_harm_short_circuit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 61,
            value.disable_self_harm_short_circuit)
        // Unknown fields go last, after every known tag, so records decode did not recognize,
        // including an unrecognized model_mode number, are emitted again as raw bytes.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode. The finished bytes match the forward encoder's layout, and
      // the guards must stay identical to those above.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreateConversationAndRespondRequest): Unit {
        // Written first here so that the unknown fields land at the end of the output, as in the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.disable_self_harm_short_circuit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 61,
            value.disable_self_harm_short_circuit)
        ProtoAdapter.STRING.encodeWithTag(writer, 60, value.template_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 59, value.companion_id)
        if (value.is_regen_request != false) ProtoAdapter.BOOL.encodeWithTag(writer, 55,
            value.is_regen_request)
        SupportedFastTools.ADAPTER.encodeWithTag(writer, 54, value.supported_fast_tools)
        ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.is_kids_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.enable_nsfw)
        if (value.is_async_chat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 51,
            value.is_async_chat)
        ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.skip_response_cache)
        // Called before tag 49 so that, once the reverse writer's order is undone, tag 49 precedes
        // tag 48 as in the forward encode.
        ModelMode.ADAPTER.encodeWithTag(writer, 48, value.model_mode)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 49, value.models_user_can_use)
        if (value.force_side_by_side != false) ProtoAdapter.BOOL.encodeWithTag(writer, 46,
            value.force_side_by_side)
        if (value.disable_memory != false) ProtoAdapter.BOOL.encodeWithTag(writer, 45,
            value.disable_memory)
        ProtoAdapter.INT32.encodeWithTag(writer, 44, value.selected_file_text_content_end_position)
        ProtoAdapter.INT32.encodeWithTag(writer, 43, value.selected_file_text_content_start_position)
        ProtoAdapter.STRING.encodeWithTag(writer, 42, value.selected_file_text_content)
        if (value.is_from_grok_files != false) ProtoAdapter.BOOL.encodeWithTag(writer, 41,
            value.is_from_grok_files)
        if (value.do_force_trigger_artifact != false) ProtoAdapter.BOOL.encodeWithTag(writer, 40,
            value.do_force_trigger_artifact)
        if (value.disable_artifact_diff != false) ProtoAdapter.BOOL.encodeWithTag(writer, 39,
            value.disable_artifact_diff)
        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 38, value.response_metadata)
        if (value.disable_artifact != false) ProtoAdapter.BOOL.encodeWithTag(writer, 37,
            value.disable_artifact)
        if (value.disable_text_follow_ups != false) ProtoAdapter.BOOL.encodeWithTag(writer, 36,
            value.disable_text_follow_ups)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 35, value.workspace_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 34, value.image_edit_uris)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 33, value.webpage_urls)
        if (value.is_reasoning != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.is_reasoning)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.image_edit_uri)
        if (value.deepsearch_preset != "") ProtoAdapter.STRING.encodeWithTag(writer, 30,
            value.deepsearch_preset)
        if (value.custom_personality != "") ProtoAdapter.STRING.encodeWithTag(writer, 20,
            value.custom_personality)
        if (value.custom_instructions != "") ProtoAdapter.STRING.encodeWithTag(writer, 19,
            value.custom_instructions)
        if (value.send_final_metadata != false) ProtoAdapter.BOOL.encodeWithTag(writer, 18,
            value.send_final_metadata)
        if (value.enable_side_by_side != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.enable_side_by_side)
        if (value.tool_overrides != null) ToolOverrides.ADAPTER.encodeWithTag(writer, 15,
            value.tool_overrides)
        if (value.force_concise != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.force_concise)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.image_generation_count)
        if (value.enable_image_streaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.enable_image_streaming)
        if (value.return_raw_grok_in_xai_request != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.return_raw_grok_in_xai_request)
        if (value.return_image_bytes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.return_image_bytes)
        if (value.enable_image_generation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.enable_image_generation)
        if (value.disable_search != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.disable_search)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.image_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.file_attachments)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
        if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.model_name)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.temporary)
        if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.system_prompt_name)
      }

      // Starts every field at the constructor's default, so an empty input yields an instance
      // equal to one built with no arguments. It then fills fields from the records it reads and
      // builds the message once at the end.
      public override fun decode(reader: ProtoReader): CreateConversationAndRespondRequest {
        var system_prompt_name: String = ""
        var temporary: Boolean = false
        var model_name: String = ""
        var message: String = ""
        var disable_search: Boolean = false
        var enable_image_generation: Boolean = false
        var return_image_bytes: Boolean = false
        var return_raw_grok_in_xai_request: Boolean = false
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
        var disable_text_follow_ups: Boolean = false
        var disable_artifact: Boolean = false
        var response_metadata: Map<String, *>? = null
        var disable_artifact_diff: Boolean = false
        var do_force_trigger_artifact: Boolean = false
        var is_from_grok_files: Boolean = false
        var selected_file_text_content: String? = null
        var selected_file_text_content_start_position: Int? = null
        var selected_file_text_content_end_position: Int? = null
        var disable_memory: Boolean = false
        var force_side_by_side: Boolean = false
        var model_mode: ModelMode? = null
        var skip_response_cache: Boolean? = null
        var is_async_chat: Boolean = false
        var enable_nsfw: Boolean? = null
        var is_kids_mode: Boolean? = null
        var supported_fast_tools: SupportedFastTools? = null
        var is_regen_request: Boolean = false
        var companion_id: String? = null
        var template_id: String? = null
        var disable_self_harm_short_circuit: Boolean = false
        // Repeated fields collect into mutable lists during the read; the constructor turns them
        // into immutable copies.
        val file_attachments: MutableList<String> = mutableListOf()
        val image_attachments: MutableList<String> = mutableListOf()
        val webpage_urls: MutableList<String> = mutableListOf()
        val image_edit_uris: MutableList<String> = mutableListOf()
        val workspace_ids: MutableList<String> = mutableListOf()
        val models_user_can_use: MutableList<String> = mutableListOf()
        // forEachTag visits each record in the input and calls the block with its tag; records
        // handed to readUnknownField or addUnknownField are gathered and returned as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a scalar tag seen more than once, the last value read wins; for example, two
            // tag-2 records "a" then "b" leave system_prompt_name as "b".
            2 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
            3 -> temporary = ProtoAdapter.BOOL.decode(reader)
            4 -> model_name = ProtoAdapter.STRING.decode(reader)
            5 -> message = ProtoAdapter.STRING.decode(reader)
            // Repeated tags append, so each tag-6 record adds one entry in arrival order and
            // duplicates are kept.
            6 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            7 -> image_attachments.add(ProtoAdapter.STRING.decode(reader))
            8 -> disable_search = ProtoAdapter.BOOL.decode(reader)
            9 -> enable_image_generation = ProtoAdapter.BOOL.decode(reader)
            10 -> return_image_bytes = ProtoAdapter.BOOL.decode(reader)
            11 -> return_raw_grok_in_xai_request = ProtoAdapter.BOOL.decode(reader)
            12 -> enable_image_streaming = ProtoAdapter.BOOL.decode(reader)
            // Setting the nullable variable marks the field present, even when the value read is
            // 0.
            13 -> image_generation_count = ProtoAdapter.INT32.decode(reader)
            14 -> force_concise = ProtoAdapter.BOOL.decode(reader)
            // A second tag-15 record replaces the first value read here; the code does not merge
            // the two nested messages.
            15 -> tool_overrides = ToolOverrides.ADAPTER.decode(reader)
            16 -> enable_side_by_side = ProtoAdapter.BOOL.decode(reader)
            18 -> send_final_metadata = ProtoAdapter.BOOL.decode(reader)
            19 -> custom_instructions = ProtoAdapter.STRING.decode(reader)
            20 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            30 -> deepsearch_preset = ProtoAdapter.STRING.decode(reader)
            31 -> image_edit_uri = ProtoAdapter.STRING.decode(reader)
            32 -> is_reasoning = ProtoAdapter.BOOL.decode(reader)
            33 -> webpage_urls.add(ProtoAdapter.STRING.decode(reader))
            34 -> image_edit_uris.add(ProtoAdapter.STRING.decode(reader))
            35 -> workspace_ids.add(ProtoAdapter.STRING.decode(reader))
            36 -> disable_text_follow_ups = ProtoAdapter.BOOL.decode(reader)
            37 -> disable_artifact = ProtoAdapter.BOOL.decode(reader)
            // Reads a nested Struct into a map; a later tag-38 record replaces an earlier one.
            38 -> response_metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
            39 -> disable_artifact_diff = ProtoAdapter.BOOL.decode(reader)
            40 -> do_force_trigger_artifact = ProtoAdapter.BOOL.decode(reader)
            41 -> is_from_grok_files = ProtoAdapter.BOOL.decode(reader)
            42 -> selected_file_text_content = ProtoAdapter.STRING.decode(reader)
            43 -> selected_file_text_content_start_position = ProtoAdapter.INT32.decode(reader)
            44 -> selected_file_text_content_end_position = ProtoAdapter.INT32.decode(reader)
            45 -> disable_memory = ProtoAdapter.BOOL.decode(reader)
            46 -> force_side_by_side = ProtoAdapter.BOOL.decode(reader)
            // An enum number ModelMode does not recognize makes its adapter throw
            // EnumConstantNotFoundException instead of returning a value.
            48 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint under tag 48 in unknownFields, so model_mode
              // stays null yet the value is written again on re-encode and counted in equals and
              // hashCode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tag 49 may arrive before or after tag 48; the when block handles each record by its
            // tag alone.
            49 -> models_user_can_use.add(ProtoAdapter.STRING.decode(reader))
            50 -> skip_response_cache = ProtoAdapter.BOOL.decode(reader)
            51 -> is_async_chat = ProtoAdapter.BOOL.decode(reader)
            52 -> enable_nsfw = ProtoAdapter.BOOL.decode(reader)
            53 -> is_kids_mode = ProtoAdapter.BOOL.decode(reader)
            54 -> supported_fast_tools = SupportedFastTools.ADAPTER.decode(reader)
            55 -> is_regen_request = ProtoAdapter.BOOL.decode(reader)
            59 -> companion_id = ProtoAdapter.STRING.decode(reader)
            60 -> template_id = ProtoAdapter.STRING.decode(reader)
            // The else branch keeps any tag not listed above, such as 17, 47 or 56, as unknown
            // bytes.
            61 -> disable_self_harm_short_circuit = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments route each local to its field; the constructor makes immutable copies of
        // the six lists and the map.
        return CreateConversationAndRespondRequest(
          system_prompt_name = system_prompt_name,
          temporary = temporary,
          model_name = model_name,
          message = message,
          file_attachments = file_attachments,
          image_attachments = image_attachments,
          disable_search = disable_search,
          enable_image_generation = enable_image_generation,
          return_image_bytes = return_image_bytes,
          return_raw_grok_in_xai_request = return_raw_grok_in_xai_request,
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
          webpage_urls = webpage_urls,
          image_edit_uris = image_edit_uris,
          workspace_ids = workspace_ids,
          disable_text_follow_ups = disable_text_follow_ups,
          disable_artifact = disable_artifact,
          response_metadata = response_metadata,
          disable_artifact_diff = disable_artifact_diff,
          do_force_trigger_artifact = do_force_trigger_artifact,
          is_from_grok_files = is_from_grok_files,
          selected_file_text_content = selected_file_text_content,
          selected_file_text_content_start_position =
              selected_file_text_content_start_position,
          selected_file_text_content_end_position = selected_file_text_content_end_position,
          disable_memory = disable_memory,
          force_side_by_side = force_side_by_side,
          models_user_can_use = models_user_can_use,
          model_mode = model_mode,
          skip_response_cache = skip_response_cache,
          is_async_chat = is_async_chat,
          enable_nsfw = enable_nsfw,
          is_kids_mode = is_kids_mode,
          supported_fast_tools = supported_fast_tools,
          is_regen_request = is_regen_request,
          companion_id = companion_id,
          template_id = template_id,
          disable_self_harm_short_circuit = disable_self_harm_short_circuit,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the three nested values are redacted by their own adapters and
      // unknownFields is emptied. All other fields, including message, custom_instructions and the
      // attachment lists, are kept as they are.
      public override fun redact(`value`: CreateConversationAndRespondRequest):
          CreateConversationAndRespondRequest = value.copy(
        tool_overrides = value.tool_overrides?.let(ToolOverrides.ADAPTER::redact),
        response_metadata = value.response_metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
        supported_fast_tools = value.supported_fast_tools?.let(SupportedFastTools.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed id for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
