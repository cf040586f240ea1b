package video.gen.work

/** The generated video was moderated (the stream's moderated flag): the generation fails with this. */
class GuardrailFailure : Exception("The video was moderated")
