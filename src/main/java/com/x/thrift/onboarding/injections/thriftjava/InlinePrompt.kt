package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Only headerText and isPinnedEntry lack defaults, so both must be given; every other field may be
 * left null.
 */
@Serializable
public data class InlinePrompt(
    public val headerText: RichText,
    public val bodyText: RichText? = null,
    public val primaryAction: ButtonAction? = null,
    public val secondaryAction: ButtonAction? = null,
    public val isPinnedEntry: Boolean,
    public val feedbackInfo: FeedbackInfo? = null,
    public val impressionCallbacks: List<Callback>? = null,
    public val image: Image? = null,
    public val surveyCandidateInfo: SurveyCandidateInfo? = null,
    public val socialContext: RichText? = null,
    public val promptUserFacepile: PromptUserFacepile? = null,
    public val injectionIdentifier: String? = null,
    public val attachmentContext: AttachmentContext? = null,
) {
    /**
     * Left empty as a target for companion extensions.
     */
    public companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { RichText.serializer() },
            lazy { RichText.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { ButtonAction.serializer() },
            lazy { Boolean.serializer() },
            lazy { FeedbackInfo.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { Image.serializer() },
            lazy { SurveyCandidateInfo.serializer() },
            lazy { RichText.serializer() },
            lazy { PromptUserFacepile.serializer() },
            lazy { String.serializer() },
            lazy { AttachmentContext.serializer() },
        )
    }
}
