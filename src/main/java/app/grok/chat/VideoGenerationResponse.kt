package app.grok.chat

/** One event of a video generation stream (FlowCollectorDispatch maps the chunks to these). */
sealed interface VideoGenerationResponse

/** The chunk carried a model response: the video state doesn't change. */
data object ModelResponseStarted : VideoGenerationResponse

/** The video was moderated. */
data object VideoModerated : VideoGenerationResponse
