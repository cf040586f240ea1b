/*
 * Defines an immutable protobuf message and the Wire ProtoAdapter that converts it to and from
 * wire bytes. It carries a 34-member oneof named response, of which at most one member may be
 * non-null, plus nine independent fields; the init check enforces that rule on every construction,
 * so copy, decode and redact are all bound by it. encodedSize and both encode overloads must skip
 * exactly the same default values, or the computed length would disagree with the written bytes.
 * Decoding gathers tags into locals, then builds one instance through the constructor; equals and
 * hashCode cover all 43 properties plus unknownFields.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AddResponseResponse(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.Response#ADAPTER",
        jsonName = "userResponse",
        oneofName = "response",
        schemaIndex = 0,
    )
    val user_response: Response? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "response",
        schemaIndex = 1,
    )
    val token: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "pellevo.Response#ADAPTER",
        jsonName = "modelResponse",
        oneofName = "response",
        schemaIndex = 2,
    )
    val model_response: Response? = null,
    @field:WireField(
        tag = 4,
        adapter = "pellevo.QueryAction#ADAPTER",
        jsonName = "queryAction",
        oneofName = "response",
        schemaIndex = 3,
    )
    val query_action: QueryAction? = null,
    @field:WireField(
        tag = 5,
        adapter = "pellevo.ImageGenerationResponse#ADAPTER",
        jsonName = "imageGenerationResponse",
        oneofName = "response",
        schemaIndex = 4,
    )
    val image_generation_response: ImageGenerationResponse? = null,
    @field:WireField(
        tag = 6,
        adapter = "pellevo.XSearchResults#ADAPTER",
        jsonName = "xSearchResults",
        oneofName = "response",
        schemaIndex = 5,
    )
    val x_search_results: XSearchResults? = null,
    @field:WireField(
        tag = 7,
        adapter = "pellevo.CachedImageGenerationResponse#ADAPTER",
        jsonName = "cachedImageGenerationResponse",
        oneofName = "response",
        schemaIndex = 6,
    )
    val cached_image_generation_response: CachedImageGenerationResponse? = null,
    @field:WireField(
        tag = 8,
        adapter = "pellevo.WebSearchResults#ADAPTER",
        jsonName = "webSearchResults",
        oneofName = "response",
        schemaIndex = 7,
    )
    val web_search_results: WebSearchResults? = null,
    @field:WireField(
        tag = 10,
        adapter = "pellevo.GrokInXaiRequest#ADAPTER",
        jsonName = "grokInXaiRequest",
        oneofName = "response",
        schemaIndex = 8,
    )
    val grok_in_xai_request: GrokInXaiRequest? = null,
    @field:WireField(
        tag = 11,
        adapter = "pellevo.FollowUpSuggestions#ADAPTER",
        jsonName = "followUpSuggestions",
        oneofName = "response",
        schemaIndex = 9,
    )
    val follow_up_suggestions: FollowUpSuggestions? = null,
    @field:WireField(
        tag = 12,
        adapter = "pellevo.StreamingImageGenerationResponse#ADAPTER",
        jsonName = "streamingImageGenerationResponse",
        oneofName = "response",
        schemaIndex = 10,
    )
    val streaming_image_generation_response: StreamingImageGenerationResponse? = null,
    @field:WireField(
        tag = 13,
        adapter = "pellevo.CardAttachment#ADAPTER",
        jsonName = "cardAttachment",
        oneofName = "response",
        schemaIndex = 11,
    )
    val card_attachment: CardAttachment? = null,
    @field:WireField(
        tag = 15,
        adapter = "pellevo.FinalMetadata#ADAPTER",
        jsonName = "finalMetadata",
        oneofName = "response",
        schemaIndex = 12,
    )
    val final_metadata: FinalMetadata? = null,
    @field:WireField(
        tag = 21,
        adapter = "pellevo.ImageAttachmentInfo#ADAPTER",
        jsonName = "imageAttachmentInfo",
        oneofName = "response",
        schemaIndex = 13,
    )
    val image_attachment_info: ImageAttachmentInfo? = null,
    @field:WireField(
        tag = 22,
        adapter = "pellevo.BannerMessage#ADAPTER",
        jsonName = "bannerMessage",
        oneofName = "response",
        schemaIndex = 14,
    )
    val banner_message: BannerMessage? = null,
    @field:WireField(
        tag = 23,
        adapter = "pellevo.Disclaimer#ADAPTER",
        oneofName = "response",
        schemaIndex = 15,
    )
    val disclaimer: Disclaimer? = null,
    @field:WireField(
        tag = 24,
        adapter = "pellevo.ProgressReport#ADAPTER",
        jsonName = "progressReport",
        oneofName = "response",
        schemaIndex = 16,
    )
    val progress_report: ProgressReport? = null,
    @field:WireField(
        tag = 25,
        adapter = "pellevo.MemoryReferences#ADAPTER",
        jsonName = "memoryReferences",
        oneofName = "response",
        schemaIndex = 17,
    )
    val memory_references: MemoryReferences? = null,
    @field:WireField(
        tag = 26,
        adapter = "pellevo.ImageDimensions#ADAPTER",
        jsonName = "imageDimensions",
        oneofName = "response",
        schemaIndex = 18,
    )
    val image_dimensions: ImageDimensions? = null,
    @field:WireField(
        tag = 27,
        adapter = "pellevo.FollowUpSuggestedMode#ADAPTER",
        jsonName = "followUpSuggestedMode",
        oneofName = "response",
        schemaIndex = 19,
    )
    val follow_up_suggested_mode: FollowUpSuggestedMode? = null,
    @field:WireField(
        tag = 28,
        adapter = "pellevo.UiLayout#ADAPTER",
        jsonName = "uiLayout",
        oneofName = "response",
        schemaIndex = 20,
    )
    val ui_layout: UiLayout? = null,
    @field:WireField(
        tag = 30,
        adapter = "pellevo.AuthNotification#ADAPTER",
        jsonName = "authNotification",
        oneofName = "response",
        schemaIndex = 21,
    )
    val auth_notification: AuthNotification? = null,
    @field:WireField(
        tag = 31,
        adapter = "pellevo.WebSearchResults#ADAPTER",
        jsonName = "citedWebSearchResults",
        oneofName = "response",
        schemaIndex = 22,
    )
    val cited_web_search_results: WebSearchResults? = null,
    @field:WireField(
        tag = 32,
        adapter = "pellevo.ToolDefinition#ADAPTER",
        jsonName = "toolRequest",
        oneofName = "response",
        schemaIndex = 23,
    )
    val tool_request: ToolDefinition? = null,
    @field:WireField(
        tag = 34,
        adapter = "pellevo.StreamingVideoGenerationResponse#ADAPTER",
        jsonName = "streamingVideoGenerationResponse",
        oneofName = "response",
        schemaIndex = 24,
    )
    val streaming_video_generation_response: StreamingVideoGenerationResponse? = null,
    @field:WireField(
        tag = 36,
        adapter = "pellevo.SideBySideConfig#ADAPTER",
        jsonName = "sideBySideConfig",
        oneofName = "response",
        schemaIndex = 25,
    )
    val side_by_side_config: SideBySideConfig? = null,
    @field:WireField(
        tag = 37,
        adapter = "pellevo.StreamingAudioGenerationResponse#ADAPTER",
        jsonName = "streamingAudioGenerationResponse",
        oneofName = "response",
        schemaIndex = 26,
    )
    val streaming_audio_generation_response: StreamingAudioGenerationResponse? = null,
    @field:WireField(
        tag = 38,
        adapter = "pellevo.EffortDecision#ADAPTER",
        jsonName = "effortDecision",
        oneofName = "response",
        schemaIndex = 27,
    )
    val effort_decision: EffortDecision? = null,
    @field:WireField(
        tag = 39,
        adapter = "pellevo.LlmInfo#ADAPTER",
        jsonName = "llmInfo",
        oneofName = "response",
        schemaIndex = 28,
    )
    val llm_info: LlmInfo? = null,
    @field:WireField(
        tag = 40,
        adapter = "pellevo.FastToolResponse#ADAPTER",
        jsonName = "fastToolResponse",
        oneofName = "response",
        schemaIndex = 29,
    )
    val fast_tool_response: FastToolResponse? = null,
    @field:WireField(
        tag = 41,
        adapter = "pellevo.Survey#ADAPTER",
        oneofName = "response",
        schemaIndex = 30,
    )
    val survey: Survey? = null,
    @field:WireField(
        tag = 42,
        adapter = "pellevo.RagResults#ADAPTER",
        jsonName = "ragResults",
        oneofName = "response",
        schemaIndex = 31,
    )
    val rag_results: RagResults? = null,
    @field:WireField(
        tag = 43,
        adapter = "pellevo.RagResults#ADAPTER",
        jsonName = "citedRagResults",
        oneofName = "response",
        schemaIndex = 32,
    )
    val cited_rag_results: RagResults? = null,
    @field:WireField(
        tag = 44,
        adapter = "pellevo.SearchProductResults#ADAPTER",
        jsonName = "searchProductResults",
        oneofName = "response",
        schemaIndex = 33,
    )
    val search_product_results: SearchProductResults? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "sideBySideIndex",
        schemaIndex = 34,
    )
    val side_by_side_index: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isThinking",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 35,
    )
    val is_thinking: Boolean = false,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isSoftStop",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 36,
    )
    val is_soft_stop: Boolean = false,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "messageTag",
        schemaIndex = 37,
    )
    val message_tag: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "messageStepId",
        schemaIndex = 38,
    )
    val message_step_id: Int? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 39,
    )
    val response_id: String = "",
    @field:WireField(
        tag = 29,
        adapter = "pellevo.StreamingMetadata#ADAPTER",
        jsonName = "streamingMetadata",
        schemaIndex = 40,
    )
    val streaming_metadata: StreamingMetadata? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "toolUsageCardId",
        schemaIndex = 41,
    )
    val tool_usage_card_id: String? = null,
    @field:WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "rolloutId",
        schemaIndex = 42,
    )
    val rollout_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseResponse, Nothing>(ADAPTER, unknownFields) {
    // The check sits in init so it runs for every way an instance is built: a direct constructor
    // call, copy, ADAPTER.decode and ADAPTER.redact all end in this constructor, so none of them
    // can produce a message with two response members set.
    init {
        // countNonNull counts how many of the 34 oneof arguments are non-null, and require throws
        // IllegalArgumentException with the message below when that count is two or more. Zero is
        // allowed, so a message holding only flags and ids is valid. An empty token string still
        // counts as set, since only null is excluded. Example: token = "a" with every other member
        // null gives a count of 1 and passes; token = "a" plus a user_response gives 2 and throws.
        // The nine plain fields are not part of this count.
        require(countNonNull(user_response, token, model_response, query_action,
            image_generation_response, x_search_results, cached_image_generation_response,
            web_search_results, grok_in_xai_request, follow_up_suggestions,
            streaming_image_generation_response, card_attachment, final_metadata,
            image_attachment_info, banner_message, disclaimer, progress_report, memory_references,
            image_dimensions, follow_up_suggested_mode, ui_layout, auth_notification,
            cited_web_search_results, tool_request, streaming_video_generation_response,
            side_by_side_config, streaming_audio_generation_response, effort_decision, llm_info,
            fast_tool_response, survey, rag_results, cited_rag_results, search_product_results) <= 1) {
            "At most one of user_response, token, model_response, query_action, image_generation_response, x_search_results, cached_image_generation_response, web_search_results, grok_in_xai_request, follow_up_suggestions, streaming_image_generation_response, card_attachment, final_metadata, image_attachment_info, banner_message, disclaimer, progress_report, memory_references, image_dimensions, follow_up_suggested_mode, ui_layout, auth_notification, cited_web_search_results, tool_request, streaming_video_generation_response, side_by_side_config, streaming_audio_generation_response, effort_decision, llm_info, fast_tool_response, survey, rag_results, cited_rag_results, search_product_results may be non-null"
        }
    }

    // Kept only to satisfy Message's signature; it always throws AssertionError, so callers build
    // changed instances with copy instead of a builder.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every argument defaults to this instance's current value, so callers pass only what changes;
    // the result then goes through the constructor and its oneof check. Switching the oneof member
    // therefore needs the old member cleared in the same call: on an instance with token set,
    // copy(user_response = r) throws because both are non-null, while copy(user_response = r,
    // token = null) succeeds. The constructor call below passes arguments by position, so their
    // order must match the constructor's parameter order exactly.
    fun copy(
        user_response: Response? = this.user_response,
        token: String? = this.token,
        model_response: Response? = this.model_response,
        query_action: QueryAction? = this.query_action,
        image_generation_response: ImageGenerationResponse? = this.image_generation_response,
        x_search_results: XSearchResults? = this.x_search_results,
        cached_image_generation_response: CachedImageGenerationResponse? =
            this.cached_image_generation_response,
        web_search_results: WebSearchResults? = this.web_search_results,
        grok_in_xai_request: GrokInXaiRequest? = this.grok_in_xai_request,
        follow_up_suggestions: FollowUpSuggestions? = this.follow_up_suggestions,
        streaming_image_generation_response: StreamingImageGenerationResponse? =
            this.streaming_image_generation_response,
        card_attachment: CardAttachment? = this.card_attachment,
        final_metadata: FinalMetadata? = this.final_metadata,
        image_attachment_info: ImageAttachmentInfo? = this.image_attachment_info,
        banner_message: BannerMessage? = this.banner_message,
        disclaimer: Disclaimer? = this.disclaimer,
        progress_report: ProgressReport? = this.progress_report,
        memory_references: MemoryReferences? = this.memory_references,
        image_dimensions: ImageDimensions? = this.image_dimensions,
        follow_up_suggested_mode: FollowUpSuggestedMode? = this.follow_up_suggested_mode,
        ui_layout: UiLayout? = this.ui_layout,
        auth_notification: AuthNotification? = this.auth_notification,
        cited_web_search_results: WebSearchResults? = this.cited_web_search_results,
        tool_request: ToolDefinition? = this.tool_request,
        streaming_video_generation_response: StreamingVideoGenerationResponse? =
            this.streaming_video_generation_response,
        side_by_side_config: SideBySideConfig? = this.side_by_side_config,
        streaming_audio_generation_response: StreamingAudioGenerationResponse? =
            this.streaming_audio_generation_response,
        effort_decision: EffortDecision? = this.effort_decision,
        llm_info: LlmInfo? = this.llm_info,
        fast_tool_response: FastToolResponse? = this.fast_tool_response,
        survey: Survey? = this.survey,
        rag_results: RagResults? = this.rag_results,
        cited_rag_results: RagResults? = this.cited_rag_results,
        search_product_results: SearchProductResults? = this.search_product_results,
        side_by_side_index: Int? = this.side_by_side_index,
        is_thinking: Boolean = this.is_thinking,
        is_soft_stop: Boolean = this.is_soft_stop,
        message_tag: String? = this.message_tag,
        message_step_id: Int? = this.message_step_id,
        response_id: String = this.response_id,
        streaming_metadata: StreamingMetadata? = this.streaming_metadata,
        tool_usage_card_id: String? = this.tool_usage_card_id,
        rollout_id: String? = this.rollout_id,
        unknownFields: ByteString = this.unknownFields,
    ): AddResponseResponse = AddResponseResponse(user_response, token, model_response, query_action,
        image_generation_response, x_search_results, cached_image_generation_response,
        web_search_results, grok_in_xai_request, follow_up_suggestions,
        streaming_image_generation_response, card_attachment, final_metadata,
        image_attachment_info, banner_message, disclaimer, progress_report, memory_references,
        image_dimensions, follow_up_suggested_mode, ui_layout, auth_notification,
        cited_web_search_results, tool_request, streaming_video_generation_response,
        side_by_side_config, streaming_audio_generation_response, effort_decision, llm_info,
        fast_tool_response, survey, rag_results, cited_rag_results, search_product_results,
        side_by_side_index, is_thinking, is_soft_stop, message_tag, message_step_id, response_id,
        streaming_metadata, tool_usage_card_id, rollout_id, unknownFields)

    // Two messages are equal only when unknownFields and each of the 43 properties compare equal
    // with ==, which for nested messages calls their own equals. The set of properties compared
    // here must stay in step with hashCode below, or equal objects could produce different hashes.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same object is equal to itself without comparing any field.
        if (other === this) return true
        // Any other type, including null, is unequal; the smart cast after this line lets the
        // remaining checks read other's properties directly.
        if (other !is AddResponseResponse) return false
        // Unknown bytes are compared first, so two messages decoded from inputs that differ only
        // in unrecognised tags are unequal even when every known property matches.
        if (unknownFields != other.unknownFields) return false
        // Nullable != treats two nulls as equal, so unset oneof members pass and only the member
        // that is actually set on either side can make the result false.
        if (user_response != other.user_response) return false
        if (token != other.token) return false
        if (model_response != other.model_response) return false
        if (query_action != other.query_action) return false
        if (image_generation_response != other.image_generation_response) return false
        if (x_search_results != other.x_search_results) return false
        if (cached_image_generation_response != other.cached_image_generation_response) return false
        if (web_search_results != other.web_search_results) return false
        if (grok_in_xai_request != other.grok_in_xai_request) return false
        if (follow_up_suggestions != other.follow_up_suggestions) return false
        if (streaming_image_generation_response != other.streaming_image_generation_response) return false
        if (card_attachment != other.card_attachment) return false
        if (final_metadata != other.final_metadata) return false
        if (image_attachment_info != other.image_attachment_info) return false
        if (banner_message != other.banner_message) return false
        if (disclaimer != other.disclaimer) return false
        if (progress_report != other.progress_report) return false
        if (memory_references != other.memory_references) return false
        if (image_dimensions != other.image_dimensions) return false
        if (follow_up_suggested_mode != other.follow_up_suggested_mode) return false
        if (ui_layout != other.ui_layout) return false
        if (auth_notification != other.auth_notification) return false
        if (cited_web_search_results != other.cited_web_search_results) return false
        if (tool_request != other.tool_request) return false
        if (streaming_video_generation_response != other.streaming_video_generation_response) return false
        if (side_by_side_config != other.side_by_side_config) return false
        if (streaming_audio_generation_response != other.streaming_audio_generation_response) return false
        if (effort_decision != other.effort_decision) return false
        if (llm_info != other.llm_info) return false
        if (fast_tool_response != other.fast_tool_response) return false
        if (survey != other.survey) return false
        if (rag_results != other.rag_results) return false
        if (cited_rag_results != other.cited_rag_results) return false
        if (search_product_results != other.search_product_results) return false
        // The nine plain fields follow; the booleans and response_id compare by value, so false
        // and the empty string match the defaults that decode fills in.
        if (side_by_side_index != other.side_by_side_index) return false
        if (is_thinking != other.is_thinking) return false
        if (is_soft_stop != other.is_soft_stop) return false
        if (message_tag != other.message_tag) return false
        if (message_step_id != other.message_step_id) return false
        if (response_id != other.response_id) return false
        if (streaming_metadata != other.streaming_metadata) return false
        if (tool_usage_card_id != other.tool_usage_card_id) return false
        if (rollout_id != other.rollout_id) return false
        // Reached only when no property and no unknown byte differed.
        return true
    }

    // The hash is computed once and cached in hashCode, a field inherited from Message, where 0
    // means not yet computed. The mix starts from unknownFields and, for each property in
    // declaration order, multiplies the running value by 37 and adds that property's hash, 0 for
    // null. Int arithmetic wraps on overflow, which keeps the result deterministic.
    override fun hashCode(): Int {
        // The cache is read first; a message whose mix really comes out as 0 is recomputed on
        // every call, which yields the same value each time.
        var result = hashCode
        if (result == 0) {
            // Seeding with the unknown bytes keeps hashCode consistent with equals, which compares
            // them too.
            result = unknownFields.hashCode()
            // Worked step: with seed u and user_response null, result becomes u * 37 + 0; a set
            // member adds its own hash at its position, so the same nested value placed in
            // model_response instead lands at a different multiplier and usually gives a different
            // total.
            result = result * 37 + (user_response?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (model_response?.hashCode() ?: 0)
            result = result * 37 + (query_action?.hashCode() ?: 0)
            result = result * 37 + (image_generation_response?.hashCode() ?: 0)
            result = result * 37 + (x_search_results?.hashCode() ?: 0)
            result = result * 37 + (cached_image_generation_response?.hashCode() ?: 0)
            result = result * 37 + (web_search_results?.hashCode() ?: 0)
            result = result * 37 + (grok_in_xai_request?.hashCode() ?: 0)
            result = result * 37 + (follow_up_suggestions?.hashCode() ?: 0)
            result = result * 37 + (streaming_image_generation_response?.hashCode() ?: 0)
            result = result * 37 + (card_attachment?.hashCode() ?: 0)
            result = result * 37 + (final_metadata?.hashCode() ?: 0)
            result = result * 37 + (image_attachment_info?.hashCode() ?: 0)
            result = result * 37 + (banner_message?.hashCode() ?: 0)
            result = result * 37 + (disclaimer?.hashCode() ?: 0)
            result = result * 37 + (progress_report?.hashCode() ?: 0)
            result = result * 37 + (memory_references?.hashCode() ?: 0)
            result = result * 37 + (image_dimensions?.hashCode() ?: 0)
            result = result * 37 + (follow_up_suggested_mode?.hashCode() ?: 0)
            result = result * 37 + (ui_layout?.hashCode() ?: 0)
            result = result * 37 + (auth_notification?.hashCode() ?: 0)
            result = result * 37 + (cited_web_search_results?.hashCode() ?: 0)
            result = result * 37 + (tool_request?.hashCode() ?: 0)
            result = result * 37 + (streaming_video_generation_response?.hashCode() ?: 0)
            result = result * 37 + (side_by_side_config?.hashCode() ?: 0)
            result = result * 37 + (streaming_audio_generation_response?.hashCode() ?: 0)
            result = result * 37 + (effort_decision?.hashCode() ?: 0)
            result = result * 37 + (llm_info?.hashCode() ?: 0)
            result = result * 37 + (fast_tool_response?.hashCode() ?: 0)
            result = result * 37 + (survey?.hashCode() ?: 0)
            result = result * 37 + (rag_results?.hashCode() ?: 0)
            result = result * 37 + (cited_rag_results?.hashCode() ?: 0)
            result = result * 37 + (search_product_results?.hashCode() ?: 0)
            // side_by_side_index hashes by value when set; null and a set 0 both add 0 here, but
            // equals still tells them apart.
            result = result * 37 + (side_by_side_index?.hashCode() ?: 0)
            // The booleans always contribute because they are never null: Boolean.hashCode gives
            // 1231 for true and 1237 for false.
            result = result * 37 + is_thinking.hashCode()
            result = result * 37 + is_soft_stop.hashCode()
            result = result * 37 + (message_tag?.hashCode() ?: 0)
            result = result * 37 + (message_step_id?.hashCode() ?: 0)
            // response_id is non-null and hashed directly; the empty default hashes to 0, the same
            // amount an absent nullable string adds.
            result = result * 37 + response_id.hashCode()
            result = result * 37 + (streaming_metadata?.hashCode() ?: 0)
            result = result * 37 + (tool_usage_card_id?.hashCode() ?: 0)
            result = result * 37 + (rollout_id?.hashCode() ?: 0)
            // Storing the result makes later calls return it at once; this works only because no
            // property can change after construction.
            hashCode = result
        }
        return result
    }

    // Builds a list of name=value parts, skipping nullable properties that are null, and joins
    // them with ", " inside AddResponseResponse{...}; unknownFields are never printed. Example: an
    // instance with only token = "hi" prints AddResponseResponse{token=hi, is_thinking=false,
    // is_soft_stop=false, response_id=}. Parts follow declaration order, not tag order.
    override fun toString(): String = buildList<String> {
        if (user_response != null) add("user_response=$user_response")
        // Strings pass through Wire's sanitize, which puts a backslash before commas, brackets,
        // braces and backslashes, so a value such as "a, b" cannot be read as two separate parts
        // of the joined output. Nested messages rely on their own toString instead.
        if (token != null) add("token=${sanitize(token)}")
        if (model_response != null) add("model_response=$model_response")
        if (query_action != null) add("query_action=$query_action")
        if (image_generation_response != null) add("image_generation_response=$image_generation_response")
        if (x_search_results != null) add("x_search_results=$x_search_results")
        if (cached_image_generation_response != null) add("cached_image_generation_response=$cached_image_generation_response")
        if (web_search_results != null) add("web_search_results=$web_search_results")
        if (grok_in_xai_request != null) add("grok_in_xai_request=$grok_in_xai_request")
        if (follow_up_suggestions != null) add("follow_up_suggestions=$follow_up_suggestions")
        if (streaming_image_generation_response != null) add("streaming_image_generation_response=$streaming_image_generation_response")
        if (card_attachment != null) add("card_attachment=$card_attachment")
        if (final_metadata != null) add("final_metadata=$final_metadata")
        if (image_attachment_info != null) add("image_attachment_info=$image_attachment_info")
        if (banner_message != null) add("banner_message=$banner_message")
        if (disclaimer != null) add("disclaimer=$disclaimer")
        if (progress_report != null) add("progress_report=$progress_report")
        if (memory_references != null) add("memory_references=$memory_references")
        if (image_dimensions != null) add("image_dimensions=$image_dimensions")
        if (follow_up_suggested_mode != null) add("follow_up_suggested_mode=$follow_up_suggested_mode")
        if (ui_layout != null) add("ui_layout=$ui_layout")
        if (auth_notification != null) add("auth_notification=$auth_notification")
        if (cited_web_search_results != null) add("cited_web_search_results=$cited_web_search_results")
        if (tool_request != null) add("tool_request=$tool_request")
        if (streaming_video_generation_response != null) add("streaming_video_generation_response=$streaming_video_generation_response")
        if (side_by_side_config != null) add("side_by_side_config=$side_by_side_config")
        if (streaming_audio_generation_response != null) add("streaming_audio_generation_response=$streaming_audio_generation_response")
        if (effort_decision != null) add("effort_decision=$effort_decision")
        if (llm_info != null) add("llm_info=$llm_info")
        if (fast_tool_response != null) add("fast_tool_response=$fast_tool_response")
        if (survey != null) add("survey=$survey")
        if (rag_results != null) add("rag_results=$rag_results")
        if (cited_rag_results != null) add("cited_rag_results=$cited_rag_results")
        if (search_product_results != null) add("search_product_results=$search_product_results")
        // Printed only when non-null; a set 0 appears as side_by_side_index=0, while null leaves
        // the part out.
        if (side_by_side_index != null) add("side_by_side_index=$side_by_side_index")
        // The two flags and response_id are added unconditionally because they are non-null, so
        // they show even at their defaults, unlike the nullable fields around them.
        add("is_thinking=$is_thinking")
        add("is_soft_stop=$is_soft_stop")
        if (message_tag != null) add("message_tag=${sanitize(message_tag)}")
        if (message_step_id != null) add("message_step_id=$message_step_id")
        // An empty response_id prints as response_id= with nothing after the equals sign.
        add("response_id=${sanitize(response_id)}")
        if (streaming_metadata != null) add("streaming_metadata=$streaming_metadata")
        if (tool_usage_card_id != null) add("tool_usage_card_id=${sanitize(tool_usage_card_id)}")
        if (rollout_id != null) add("rollout_id=${sanitize(rollout_id)}")
    }.joinToString(prefix = "AddResponseResponse{", separator = ", ", postfix = "}")

    // The companion holds what all instances share: the serial version and the codec.
    companion object {
        // Fixed serial version for Java serialization of this class; changing it makes previously
        // serialized instances fail to deserialize.
        private const val serialVersionUID: Long = 0L

        // This is the single codec instance used by every encode, decode, size and redact call for
        // this type. Nested fields refer to it through the "pellevo.…#ADAPTER" strings in the
        // field annotations, so renaming it breaks those references.
        @JvmField
        val ADAPTER: ProtoAdapter<AddResponseResponse> = object :
                ProtoAdapter<AddResponseResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                AddResponseResponse::class, 
                "type.googleapis.com/pellevo.AddResponseResponse", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            // Returns the exact byte count that encode will write, which the forward writer needs
            // to put a length prefix in front of this message when it is nested in another. Each
            // encodedSizeWithTag adds key, any length prefix and payload, and returns 0 for null,
            // so unset oneof members cost nothing. Every condition here must mirror both encode
            // overloads; if one side wrote a false flag and the other skipped it, the length
            // prefix would be wrong and readers would misparse the bytes after it.
            override fun encodedSize(value: AddResponseResponse): Int {
                // Starts from the raw unknown bytes, which encode appends unchanged at the end.
                var size = value.unknownFields.size
                // A set nested message at tag 1 costs one key byte (1 shl 3 or 2 = 10, below 128),
                // a length varint and the nested message's own encodedSize.
                size += Response.ADAPTER.encodedSizeWithTag(1, value.user_response)
                // token is sized like any nullable string: nothing when null, key plus length plus
                // UTF-8 bytes when set, even when the string is empty.
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                size += Response.ADAPTER.encodedSizeWithTag(3, value.model_response)
                size += QueryAction.ADAPTER.encodedSizeWithTag(4, value.query_action)
                size += ImageGenerationResponse.ADAPTER.encodedSizeWithTag(5,
                    value.image_generation_response)
                size += XSearchResults.ADAPTER.encodedSizeWithTag(6, value.x_search_results)
                size += CachedImageGenerationResponse.ADAPTER.encodedSizeWithTag(7,
                    value.cached_image_generation_response)
                size += WebSearchResults.ADAPTER.encodedSizeWithTag(8, value.web_search_results)
                size += GrokInXaiRequest.ADAPTER.encodedSizeWithTag(10, value.grok_in_xai_request)
                size += FollowUpSuggestions.ADAPTER.encodedSizeWithTag(11,
                    value.follow_up_suggestions)
                size += StreamingImageGenerationResponse.ADAPTER.encodedSizeWithTag(12,
                    value.streaming_image_generation_response)
                size += CardAttachment.ADAPTER.encodedSizeWithTag(13, value.card_attachment)
                size += FinalMetadata.ADAPTER.encodedSizeWithTag(15, value.final_metadata)
                size += ImageAttachmentInfo.ADAPTER.encodedSizeWithTag(21,
                    value.image_attachment_info)
                size += BannerMessage.ADAPTER.encodedSizeWithTag(22, value.banner_message)
                size += Disclaimer.ADAPTER.encodedSizeWithTag(23, value.disclaimer)
                size += ProgressReport.ADAPTER.encodedSizeWithTag(24, value.progress_report)
                size += MemoryReferences.ADAPTER.encodedSizeWithTag(25, value.memory_references)
                size += ImageDimensions.ADAPTER.encodedSizeWithTag(26, value.image_dimensions)
                size += FollowUpSuggestedMode.ADAPTER.encodedSizeWithTag(27,
                    value.follow_up_suggested_mode)
                size += UiLayout.ADAPTER.encodedSizeWithTag(28, value.ui_layout)
                size += AuthNotification.ADAPTER.encodedSizeWithTag(30, value.auth_notification)
                size += WebSearchResults.ADAPTER.encodedSizeWithTag(31,
                    value.cited_web_search_results)
                size += ToolDefinition.ADAPTER.encodedSizeWithTag(32, value.tool_request)
                size += StreamingVideoGenerationResponse.ADAPTER.encodedSizeWithTag(34,
                    value.streaming_video_generation_response)
                size += SideBySideConfig.ADAPTER.encodedSizeWithTag(36, value.side_by_side_config)
                size += StreamingAudioGenerationResponse.ADAPTER.encodedSizeWithTag(37,
                    value.streaming_audio_generation_response)
                size += EffortDecision.ADAPTER.encodedSizeWithTag(38, value.effort_decision)
                size += LlmInfo.ADAPTER.encodedSizeWithTag(39, value.llm_info)
                size += FastToolResponse.ADAPTER.encodedSizeWithTag(40, value.fast_tool_response)
                size += Survey.ADAPTER.encodedSizeWithTag(41, value.survey)
                size += RagResults.ADAPTER.encodedSizeWithTag(42, value.rag_results)
                // cited_rag_results reuses RagResults.ADAPTER; the tag 43 passed here, not the
                // adapter, is what tells a reader which property the bytes belong to.
                size += RagResults.ADAPTER.encodedSizeWithTag(43, value.cited_rag_results)
                size += SearchProductResults.ADAPTER.encodedSizeWithTag(44,
                    value.search_product_results)
                // side_by_side_index has no OMIT_IDENTITY, so a set 0 is still counted: the key 14
                // shl 3 = 112 fits one varint byte and the value 0 one more, 2 bytes in total.
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.side_by_side_index)
                // OMIT_IDENTITY flags are counted only when true; true at tag 16 costs 3 bytes,
                // because the key 16 shl 3 = 128 needs two varint bytes and the value needs one.
                if (value.is_thinking != false) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_thinking)
                }
                if (value.is_soft_stop != false) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_soft_stop)
                }
                // message_tag and message_step_id have explicit presence: null adds nothing, while
                // an empty string or 0 is still counted, for example 3 bytes for an empty
                // message_tag (two key bytes for 18 shl 3 or 2 = 146, one zero length byte).
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.message_tag)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.message_step_id)
                // An empty response_id is skipped entirely; response_id = "abc" costs 6 bytes: a
                // two-byte key (20 shl 3 or 2 = 162), one length byte and three data bytes.
                if (value.response_id != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.response_id)
                }
                // streaming_metadata is an ordinary nullable message outside the oneof, so it can
                // be sent together with whichever response member is set.
                size += StreamingMetadata.ADAPTER.encodedSizeWithTag(29, value.streaming_metadata)
                size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.tool_usage_card_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.rollout_id)
                // The total is not cached, so each call walks every field again.
                return size
            }

            // Writes the nine plain fields first in ascending tag order, then the oneof members
            // from tag 1 to 44, then the unknown bytes, so the output is not strictly ordered by
            // tag number. Protobuf readers accept any field order because each field carries its
            // own tag, and decode below matches by tag, not position. Only the set oneof member
            // and non-default fields produce bytes.
            override fun encode(writer: ProtoWriter, value: AddResponseResponse) {
                // encodeWithTag writes nothing for null, so the nullable fields need no null
                // checks of their own.
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.side_by_side_index)
                // Same skip rule as in encodedSize; dropping it here but not there would make the
                // written length disagree with the computed one.
                if (value.is_thinking != false) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_thinking)
                }
                if (value.is_soft_stop != false) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_soft_stop)
                }
                // message_tag has no OMIT_IDENTITY, so an empty but non-null string is still
                // written as a key and a zero length.
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.message_tag)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.message_step_id)
                if (value.response_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.response_id)
                }
                StreamingMetadata.ADAPTER.encodeWithTag(writer, 29, value.streaming_metadata)
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.tool_usage_card_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 35, value.rollout_id)
                // Oneof members start here; at most one of the following calls writes anything,
                // because the constructor guarantees the others are null.
                Response.ADAPTER.encodeWithTag(writer, 1, value.user_response)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                Response.ADAPTER.encodeWithTag(writer, 3, value.model_response)
                QueryAction.ADAPTER.encodeWithTag(writer, 4, value.query_action)
                ImageGenerationResponse.ADAPTER.encodeWithTag(writer, 5,
                    value.image_generation_response)
                XSearchResults.ADAPTER.encodeWithTag(writer, 6, value.x_search_results)
                CachedImageGenerationResponse.ADAPTER.encodeWithTag(writer, 7,
                    value.cached_image_generation_response)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 8, value.web_search_results)
                GrokInXaiRequest.ADAPTER.encodeWithTag(writer, 10, value.grok_in_xai_request)
                FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 11,
                    value.follow_up_suggestions)
                StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 12,
                    value.streaming_image_generation_response)
                CardAttachment.ADAPTER.encodeWithTag(writer, 13, value.card_attachment)
                FinalMetadata.ADAPTER.encodeWithTag(writer, 15, value.final_metadata)
                ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 21,
                    value.image_attachment_info)
                BannerMessage.ADAPTER.encodeWithTag(writer, 22, value.banner_message)
                Disclaimer.ADAPTER.encodeWithTag(writer, 23, value.disclaimer)
                ProgressReport.ADAPTER.encodeWithTag(writer, 24, value.progress_report)
                MemoryReferences.ADAPTER.encodeWithTag(writer, 25, value.memory_references)
                ImageDimensions.ADAPTER.encodeWithTag(writer, 26, value.image_dimensions)
                FollowUpSuggestedMode.ADAPTER.encodeWithTag(writer, 27,
                    value.follow_up_suggested_mode)
                UiLayout.ADAPTER.encodeWithTag(writer, 28, value.ui_layout)
                AuthNotification.ADAPTER.encodeWithTag(writer, 30, value.auth_notification)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 31,
                    value.cited_web_search_results)
                ToolDefinition.ADAPTER.encodeWithTag(writer, 32, value.tool_request)
                StreamingVideoGenerationResponse.ADAPTER.encodeWithTag(writer, 34,
                    value.streaming_video_generation_response)
                SideBySideConfig.ADAPTER.encodeWithTag(writer, 36, value.side_by_side_config)
                StreamingAudioGenerationResponse.ADAPTER.encodeWithTag(writer, 37,
                    value.streaming_audio_generation_response)
                EffortDecision.ADAPTER.encodeWithTag(writer, 38, value.effort_decision)
                LlmInfo.ADAPTER.encodeWithTag(writer, 39, value.llm_info)
                FastToolResponse.ADAPTER.encodeWithTag(writer, 40, value.fast_tool_response)
                Survey.ADAPTER.encodeWithTag(writer, 41, value.survey)
                RagResults.ADAPTER.encodeWithTag(writer, 42, value.rag_results)
                RagResults.ADAPTER.encodeWithTag(writer, 43, value.cited_rag_results)
                SearchProductResults.ADAPTER.encodeWithTag(writer, 44,
                    value.search_product_results)
                // Unrecognised fields kept from decoding are written back unchanged at the end, so
                // a message passed through this code keeps data it does not understand.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so this overload
            // makes exactly the forward calls in reverse order to produce the same byte sequence.
            // Writing back to front lets each nested message's length be known once its contents
            // are written, without calling encodedSize first. Any field added to the forward
            // encode has to be added here at the mirrored position.
            override fun encode(writer: ReverseProtoWriter, value: AddResponseResponse) {
                // Written first because it ends up last in the output, matching the forward
                // writer, which appends unknown bytes after everything else.
                writer.writeBytes(value.unknownFields)
                // Oneof members go from tag 44 down to 1, mirroring the forward loop from 1 up to
                // 44.
                SearchProductResults.ADAPTER.encodeWithTag(writer, 44,
                    value.search_product_results)
                RagResults.ADAPTER.encodeWithTag(writer, 43, value.cited_rag_results)
                RagResults.ADAPTER.encodeWithTag(writer, 42, value.rag_results)
                Survey.ADAPTER.encodeWithTag(writer, 41, value.survey)
                FastToolResponse.ADAPTER.encodeWithTag(writer, 40, value.fast_tool_response)
                LlmInfo.ADAPTER.encodeWithTag(writer, 39, value.llm_info)
                EffortDecision.ADAPTER.encodeWithTag(writer, 38, value.effort_decision)
                StreamingAudioGenerationResponse.ADAPTER.encodeWithTag(writer, 37,
                    value.streaming_audio_generation_response)
                SideBySideConfig.ADAPTER.encodeWithTag(writer, 36, value.side_by_side_config)
                StreamingVideoGenerationResponse.ADAPTER.encodeWithTag(writer, 34,
                    value.streaming_video_generation_response)
                ToolDefinition.ADAPTER.encodeWithTag(writer, 32, value.tool_request)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 31,
                    value.cited_web_search_results)
                AuthNotification.ADAPTER.encodeWithTag(writer, 30, value.auth_notification)
                UiLayout.ADAPTER.encodeWithTag(writer, 28, value.ui_layout)
                FollowUpSuggestedMode.ADAPTER.encodeWithTag(writer, 27,
                    value.follow_up_suggested_mode)
                ImageDimensions.ADAPTER.encodeWithTag(writer, 26, value.image_dimensions)
                MemoryReferences.ADAPTER.encodeWithTag(writer, 25, value.memory_references)
                ProgressReport.ADAPTER.encodeWithTag(writer, 24, value.progress_report)
                Disclaimer.ADAPTER.encodeWithTag(writer, 23, value.disclaimer)
                BannerMessage.ADAPTER.encodeWithTag(writer, 22, value.banner_message)
                ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 21,
                    value.image_attachment_info)
                FinalMetadata.ADAPTER.encodeWithTag(writer, 15, value.final_metadata)
                CardAttachment.ADAPTER.encodeWithTag(writer, 13, value.card_attachment)
                StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 12,
                    value.streaming_image_generation_response)
                FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 11,
                    value.follow_up_suggestions)
                GrokInXaiRequest.ADAPTER.encodeWithTag(writer, 10, value.grok_in_xai_request)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 8, value.web_search_results)
                CachedImageGenerationResponse.ADAPTER.encodeWithTag(writer, 7,
                    value.cached_image_generation_response)
                XSearchResults.ADAPTER.encodeWithTag(writer, 6, value.x_search_results)
                ImageGenerationResponse.ADAPTER.encodeWithTag(writer, 5,
                    value.image_generation_response)
                QueryAction.ADAPTER.encodeWithTag(writer, 4, value.query_action)
                Response.ADAPTER.encodeWithTag(writer, 3, value.model_response)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                // user_response is the last oneof member written, so in the final bytes it lands
                // right after the plain fields, just as the forward encode puts tag 1 there.
                Response.ADAPTER.encodeWithTag(writer, 1, value.user_response)
                // The plain fields come last here, tag 35 down to 14, so they end up at the front
                // of the output as in the forward path.
                ProtoAdapter.STRING.encodeWithTag(writer, 35, value.rollout_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.tool_usage_card_id)
                StreamingMetadata.ADAPTER.encodeWithTag(writer, 29, value.streaming_metadata)
                // Same empty-string skip as the forward path and encodedSize.
                if (value.response_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.response_id)
                }
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.message_step_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.message_tag)
                if (value.is_soft_stop != false) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_soft_stop)
                }
                if (value.is_thinking != false) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_thinking)
                }
                // This final call writes the bytes that appear first in the encoded message.
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.side_by_side_index)
            }

            // Starts every property at its default, walks the input tag by tag overwriting the
            // matching local, then builds a single instance. Absent fields keep their default, so
            // an empty input decodes to a message with every nullable property null, both flags
            // false and response_id empty. Building goes through the constructor, so input that
            // holds two different oneof tags makes the init check throw IllegalArgumentException
            // instead of returning a message.
            override fun decode(reader: ProtoReader): AddResponseResponse {
                // Locals mirror the constructor parameters one for one; their initial values must
                // equal the constructor defaults so a field missing from the input decodes the
                // same as one left out in code.
                var user_response: Response? = null
                var token: String? = null
                var model_response: Response? = null
                var query_action: QueryAction? = null
                var image_generation_response: ImageGenerationResponse? = null
                var x_search_results: XSearchResults? = null
                var cached_image_generation_response: CachedImageGenerationResponse? = null
                var web_search_results: WebSearchResults? = null
                var grok_in_xai_request: GrokInXaiRequest? = null
                var follow_up_suggestions: FollowUpSuggestions? = null
                var streaming_image_generation_response: StreamingImageGenerationResponse? = null
                var card_attachment: CardAttachment? = null
                var final_metadata: FinalMetadata? = null
                var image_attachment_info: ImageAttachmentInfo? = null
                var banner_message: BannerMessage? = null
                var disclaimer: Disclaimer? = null
                var progress_report: ProgressReport? = null
                var memory_references: MemoryReferences? = null
                var image_dimensions: ImageDimensions? = null
                var follow_up_suggested_mode: FollowUpSuggestedMode? = null
                var ui_layout: UiLayout? = null
                var auth_notification: AuthNotification? = null
                var cited_web_search_results: WebSearchResults? = null
                var tool_request: ToolDefinition? = null
                var streaming_video_generation_response: StreamingVideoGenerationResponse? = null
                var side_by_side_config: SideBySideConfig? = null
                var streaming_audio_generation_response: StreamingAudioGenerationResponse? = null
                var effort_decision: EffortDecision? = null
                var llm_info: LlmInfo? = null
                var fast_tool_response: FastToolResponse? = null
                var survey: Survey? = null
                var rag_results: RagResults? = null
                var cited_rag_results: RagResults? = null
                var search_product_results: SearchProductResults? = null
                var side_by_side_index: Int? = null
                // Non-null locals start at the proto3 identity values, which encode never writes,
                // so a round trip of false or the empty string gives back the same value.
                var is_thinking: Boolean = false
                var is_soft_stop: Boolean = false
                var message_tag: String? = null
                var message_step_id: Int? = null
                var response_id: String = ""
                var streaming_metadata: StreamingMetadata? = null
                var tool_usage_card_id: String? = null
                var rollout_id: String? = null
                // forEachTag calls the lambda once per field of the message being read and returns
                // the bytes of every field handed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the local, so the last occurrence wins; for
                        // nested messages the later value replaces the earlier one instead of
                        // being merged into it.
                        1 -> user_response = Response.ADAPTER.decode(reader)
                        // Each branch lets the named adapter consume exactly that field's payload,
                        // leaving the reader positioned at the next tag.
                        2 -> token = ProtoAdapter.STRING.decode(reader)
                        3 -> model_response = Response.ADAPTER.decode(reader)
                        4 -> query_action = QueryAction.ADAPTER.decode(reader)
                        5 -> image_generation_response = ImageGenerationResponse.ADAPTER.decode(reader)
                        6 -> x_search_results = XSearchResults.ADAPTER.decode(reader)
                        7 -> cached_image_generation_response = CachedImageGenerationResponse.ADAPTER.decode(reader)
                        8 -> web_search_results = WebSearchResults.ADAPTER.decode(reader)
                        10 -> grok_in_xai_request = GrokInXaiRequest.ADAPTER.decode(reader)
                        11 -> follow_up_suggestions = FollowUpSuggestions.ADAPTER.decode(reader)
                        12 -> streaming_image_generation_response = StreamingImageGenerationResponse.ADAPTER.decode(reader)
                        13 -> card_attachment = CardAttachment.ADAPTER.decode(reader)
                        15 -> final_metadata = FinalMetadata.ADAPTER.decode(reader)
                        21 -> image_attachment_info = ImageAttachmentInfo.ADAPTER.decode(reader)
                        22 -> banner_message = BannerMessage.ADAPTER.decode(reader)
                        23 -> disclaimer = Disclaimer.ADAPTER.decode(reader)
                        24 -> progress_report = ProgressReport.ADAPTER.decode(reader)
                        25 -> memory_references = MemoryReferences.ADAPTER.decode(reader)
                        26 -> image_dimensions = ImageDimensions.ADAPTER.decode(reader)
                        27 -> follow_up_suggested_mode = FollowUpSuggestedMode.ADAPTER.decode(reader)
                        28 -> ui_layout = UiLayout.ADAPTER.decode(reader)
                        30 -> auth_notification = AuthNotification.ADAPTER.decode(reader)
                        31 -> cited_web_search_results = WebSearchResults.ADAPTER.decode(reader)
                        32 -> tool_request = ToolDefinition.ADAPTER.decode(reader)
                        34 -> streaming_video_generation_response = StreamingVideoGenerationResponse.ADAPTER.decode(reader)
                        36 -> side_by_side_config = SideBySideConfig.ADAPTER.decode(reader)
                        37 -> streaming_audio_generation_response = StreamingAudioGenerationResponse.ADAPTER.decode(reader)
                        38 -> effort_decision = EffortDecision.ADAPTER.decode(reader)
                        39 -> llm_info = LlmInfo.ADAPTER.decode(reader)
                        40 -> fast_tool_response = FastToolResponse.ADAPTER.decode(reader)
                        41 -> survey = Survey.ADAPTER.decode(reader)
                        42 -> rag_results = RagResults.ADAPTER.decode(reader)
                        // Tags 42 and 43 share one adapter, so only the tag number decides the
                        // target; swapping these two branches would silently swap rag_results and
                        // cited_rag_results.
                        43 -> cited_rag_results = RagResults.ADAPTER.decode(reader)
                        44 -> search_product_results = SearchProductResults.ADAPTER.decode(reader)
                        // Plain fields are matched after the oneof tags, but every branch tests a
                        // distinct tag, so branch order does not change the result.
                        14 -> side_by_side_index = ProtoAdapter.INT32.decode(reader)
                        // A bool read as false still sets the local to false, giving the same
                        // result as the field being absent.
                        16 -> is_thinking = ProtoAdapter.BOOL.decode(reader)
                        17 -> is_soft_stop = ProtoAdapter.BOOL.decode(reader)
                        18 -> message_tag = ProtoAdapter.STRING.decode(reader)
                        19 -> message_step_id = ProtoAdapter.INT32.decode(reader)
                        // An explicitly encoded empty response_id decodes to the same empty string
                        // as a missing one.
                        20 -> response_id = ProtoAdapter.STRING.decode(reader)
                        29 -> streaming_metadata = StreamingMetadata.ADAPTER.decode(reader)
                        33 -> tool_usage_card_id = ProtoAdapter.STRING.decode(reader)
                        // Any tag not listed, such as 9 or anything above 44, falls to the else
                        // branch below and is kept byte for byte in unknownFields.
                        35 -> rollout_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call correct even if constructor parameters are
                // reordered; unknownFields carries the preserved bytes so re-encoding reproduces
                // them.
                return AddResponseResponse(
                    user_response = user_response,
                    token = token,
                    model_response = model_response,
                    query_action = query_action,
                    image_generation_response = image_generation_response,
                    x_search_results = x_search_results,
                    cached_image_generation_response = cached_image_generation_response,
                    web_search_results = web_search_results,
                    grok_in_xai_request = grok_in_xai_request,
                    follow_up_suggestions = follow_up_suggestions,
                    streaming_image_generation_response = streaming_image_generation_response,
                    card_attachment = card_attachment,
                    final_metadata = final_metadata,
                    image_attachment_info = image_attachment_info,
                    banner_message = banner_message,
                    disclaimer = disclaimer,
                    progress_report = progress_report,
                    memory_references = memory_references,
                    image_dimensions = image_dimensions,
                    follow_up_suggested_mode = follow_up_suggested_mode,
                    ui_layout = ui_layout,
                    auth_notification = auth_notification,
                    cited_web_search_results = cited_web_search_results,
                    tool_request = tool_request,
                    streaming_video_generation_response = streaming_video_generation_response,
                    side_by_side_config = side_by_side_config,
                    streaming_audio_generation_response = streaming_audio_generation_response,
                    effort_decision = effort_decision,
                    llm_info = llm_info,
                    fast_tool_response = fast_tool_response,
                    survey = survey,
                    rag_results = rag_results,
                    cited_rag_results = cited_rag_results,
                    search_product_results = search_product_results,
                    side_by_side_index = side_by_side_index,
                    is_thinking = is_thinking,
                    is_soft_stop = is_soft_stop,
                    message_tag = message_tag,
                    message_step_id = message_step_id,
                    response_id = response_id,
                    streaming_metadata = streaming_metadata,
                    tool_usage_card_id = tool_usage_card_id,
                    rollout_id = rollout_id,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every nested message property is replaced by its own
            // adapter's redacted form and unknownFields is emptied. Scalars and strings, including
            // token, message_tag, response_id, tool_usage_card_id and rollout_id, keep their
            // values through copy's defaults. A null member stays null through ?.let and a set one
            // maps to a non-null result, so the number of set oneof members does not change and
            // the constructor check still passes.
            override fun redact(value: AddResponseResponse): AddResponseResponse =
                value.copy(
                    user_response = value.user_response?.let(Response.ADAPTER::redact),
                    model_response = value.model_response?.let(Response.ADAPTER::redact),
                    query_action = value.query_action?.let(QueryAction.ADAPTER::redact),
                    image_generation_response = value.image_generation_response?.let(ImageGenerationResponse.ADAPTER::redact),
                    x_search_results = value.x_search_results?.let(XSearchResults.ADAPTER::redact),
                    cached_image_generation_response =
                        value.cached_image_generation_response?.let(CachedImageGenerationResponse.ADAPTER::redact),
                    web_search_results = value.web_search_results?.let(WebSearchResults.ADAPTER::redact),
                    grok_in_xai_request = value.grok_in_xai_request?.let(GrokInXaiRequest.ADAPTER::redact),
                    follow_up_suggestions = value.follow_up_suggestions?.let(FollowUpSuggestions.ADAPTER::redact),
                    streaming_image_generation_response =
                        value.streaming_image_generation_response?.let(StreamingImageGenerationResponse.ADAPTER::redact),
                    card_attachment = value.card_attachment?.let(CardAttachment.ADAPTER::redact),
                    final_metadata = value.final_metadata?.let(FinalMetadata.ADAPTER::redact),
                    image_attachment_info = value.image_attachment_info?.let(ImageAttachmentInfo.ADAPTER::redact),
                    banner_message = value.banner_message?.let(BannerMessage.ADAPTER::redact),
                    disclaimer = value.disclaimer?.let(Disclaimer.ADAPTER::redact),
                    progress_report = value.progress_report?.let(ProgressReport.ADAPTER::redact),
                    memory_references = value.memory_references?.let(MemoryReferences.ADAPTER::redact),
                    image_dimensions = value.image_dimensions?.let(ImageDimensions.ADAPTER::redact),
                    follow_up_suggested_mode = value.follow_up_suggested_mode?.let(FollowUpSuggestedMode.ADAPTER::redact),
                    ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
                    auth_notification = value.auth_notification?.let(AuthNotification.ADAPTER::redact),
                    cited_web_search_results = value.cited_web_search_results?.let(WebSearchResults.ADAPTER::redact),
                    tool_request = value.tool_request?.let(ToolDefinition.ADAPTER::redact),
                    streaming_video_generation_response =
                        value.streaming_video_generation_response?.let(StreamingVideoGenerationResponse.ADAPTER::redact),
                    side_by_side_config = value.side_by_side_config?.let(SideBySideConfig.ADAPTER::redact),
                    streaming_audio_generation_response =
                        value.streaming_audio_generation_response?.let(StreamingAudioGenerationResponse.ADAPTER::redact),
                    effort_decision = value.effort_decision?.let(EffortDecision.ADAPTER::redact),
                    llm_info = value.llm_info?.let(LlmInfo.ADAPTER::redact),
                    fast_tool_response = value.fast_tool_response?.let(FastToolResponse.ADAPTER::redact),
                    survey = value.survey?.let(Survey.ADAPTER::redact),
                    rag_results = value.rag_results?.let(RagResults.ADAPTER::redact),
                    cited_rag_results = value.cited_rag_results?.let(RagResults.ADAPTER::redact),
                    search_product_results = value.search_product_results?.let(SearchProductResults.ADAPTER::redact),
                    streaming_metadata = value.streaming_metadata?.let(StreamingMetadata.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }
    }
}
