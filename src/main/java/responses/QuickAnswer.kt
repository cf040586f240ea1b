package responses

import pellevo.AddResponseResponse

/** The "quick answer" suggestion is withdrawn once the answer itself streams in (a token that isn't thinking) or it ends. */
fun shouldHideQuickAnswer(response: AddResponseResponse): Boolean =
    (response.token != null && !response.is_thinking) || response.model_response != null
