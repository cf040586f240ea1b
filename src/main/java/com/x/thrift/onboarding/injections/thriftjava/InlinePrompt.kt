/*
 * Describes an inline prompt as a serializable value: header and optional body text, up to two
 * button actions, a pinned flag, and optional feedback, impression callbacks, image, survey
 * candidate, social context, user facepile, injection identifier and attachment context. Only
 * headerText and isPinnedEntry lack defaults, so the serializer-facing constructor routes those
 * two through requireElement. It sets every other element whose mask bit is clear to null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.InlinePromptSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * The 13 elements use bits 0x1 through 0x1000; headerText is bit 0x1, and isPinnedEntry, at index
 * 4, is bit 0x10. With seen = 0x11 only that required pair comes from input and the other 11
 * become null. impressionCallbacks arrives as List<*> and is cast unchecked to List<Callback>?,
 * which is why the warning is suppressed.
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, headerText: RichText?, bodyText: RichText?, primaryAction: ButtonAction?, secondaryAction: ButtonAction?, isPinnedEntry: Boolean?, feedbackInfo: FeedbackInfo?, impressionCallbacks: List<*>?, image: Image?, surveyCandidateInfo: SurveyCandidateInfo?, socialContext: RichText?, promptUserFacepile: PromptUserFacepile?, injectionIdentifier: String?, attachmentContext: AttachmentContext?) : this(
        requireElement(seen, 0x1, headerText, InlinePromptSerializer.descriptor),
        if (seen and 0x2 != 0) bodyText else null,
        if (seen and 0x4 != 0) primaryAction else null,
        if (seen and 0x8 != 0) secondaryAction else null,
        requireElement(seen, 0x10, isPinnedEntry, InlinePromptSerializer.descriptor),
        if (seen and 0x20 != 0) feedbackInfo else null,
        if (seen and 0x40 != 0) impressionCallbacks as List<Callback>? else null,
        if (seen and 0x80 != 0) image else null,
        if (seen and 0x100 != 0) surveyCandidateInfo else null,
        if (seen and 0x200 != 0) socialContext else null,
        if (seen and 0x400 != 0) promptUserFacepile else null,
        if (seen and 0x800 != 0) injectionIdentifier else null,
        if (seen and 0x1000 != 0) attachmentContext else null,
    )

    /**
     * Lazy entries follow element order, so index 6 wraps Callback's serializer in ListSerializer
     * to match impressionCallbacks. The RichText slots at 0, 1 and 9 line up with headerText,
     * bodyText and socialContext. Any change to parameter order has to be mirrored here.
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
