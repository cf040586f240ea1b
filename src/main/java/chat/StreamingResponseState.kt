package chat

import pellevo.ResponseStep
import pellevo.WebSearchResult
import pellevo.XPost

/** What the chunks of the answer being streamed have brought so far (ChatViewModel.responseState). */
data class StreamingResponseState(
    val steps: List<ResponseStep> = emptyList(),
    val webSearchResults: List<WebSearchResult> = emptyList(),
    val xSearchResults: List<XPost> = emptyList(),
    val metadata: Map<CardAttachmentId, CardAttachment> = emptyMap(),
)
