/*
 * Models the context a piece of content comes with as a sealed choice of four wrappers plus the
 * ContentContextUnknown object. Each wrapper holds one value of the same-named class in this
 * package. Every wrapper has its own serializer, an internal constructor taking a seen bitmask,
 * and hand-written equals, hashCode and toString that look only at the wrapped value. Their text
 * always starts with "ContentContext(", so the field name is the only clue to the variant.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.ContentTweetContextSerializer
import app.onboarding.serializers.ContentUserContextSerializer
import app.onboarding.serializers.ContextualFollowPromptSerializer
import app.onboarding.serializers.FocusedTimelineActionSerializer
import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The base class has no members, so the variant is known only by subclass type. A when over it is
 * exhaustive only when it covers the four wrappers and ContentContextUnknown.
 */
@Serializable
sealed class ContentContext {
    /**
     * This variant of ContentContext wraps one ContextualFollowPromptContext. Equality, hashing and
     * text all depend only on that single value.
     */
    @Serializable(with = ContextualFollowPromptSerializer::class)
    class ContextualFollowPromptContext(
        val contextualFollowPromptContext: com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext
    ) : ContentContext() {
        /**
         * Passes the possibly null value, bit 0x1 of seen and ContextualFollowPromptSerializer's
         * descriptor to requireElement, and the non-null result becomes the property. The other
         * three wrappers follow the same pattern with their own serializers.
         */
        internal constructor(seen: Int, contextualFollowPromptContext: com.x.thrift.onboarding.task.service.thriftjava.ContextualFollowPromptContext?) : this(requireElement(seen, 0x1, contextualFollowPromptContext, ContextualFollowPromptSerializer.descriptor))



        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An instance of another ContentContext variant is never equal to this one, even if it
            // holds equal data.
            if (other !is ContextualFollowPromptContext) return false
            // After the is-check, other is smart-cast, so context is the same object already typed
            // as this wrapper.
            val context = other
            if (this.contextualFollowPromptContext != context.contextualFollowPromptContext) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is just the wrapped value's hash. Equal instances therefore hash alike, as
            // equals requires.
            var result = contextualFollowPromptContext.hashCode()
            return result
        }

        override fun toString(): String {
            // For a wrapped value v, the text is ContentContext(contextualFollowPromptContext=)
            // followed by v's own toString inside the parentheses.
            return "ContentContext(contextualFollowPromptContext=$contextualFollowPromptContext)"
        }
    }

    /**
     * This variant of ContentContext wraps one FocusedTimelineActionContext. Equality, hashing and
     * text depend only on that value.
     */
    @Serializable(with = FocusedTimelineActionSerializer::class)
    class FocusedTimelineActionContext(
        val focusedTimelineActionContext: com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext
    ) : ContentContext() {
        /**
         * Same construction as the follow-prompt wrapper, with FocusedTimelineActionSerializer
         * supplying the descriptor for requireElement.
         */
        internal constructor(seen: Int, focusedTimelineActionContext: com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext?) : this(requireElement(seen, 0x1, focusedTimelineActionContext, FocusedTimelineActionSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Other ContentContext variants are never equal to this one, even when their contents
            // compare equal.
            if (other !is FocusedTimelineActionContext) return false
            val context = other
            // FocusedTimelineActionContext declares no equals, so this comparison is by identity:
            // two wrappers are equal only when they hold the very same instance.
            if (this.focusedTimelineActionContext != context.focusedTimelineActionContext) return false
            return true
        }

        override fun hashCode(): Int {
            // This reuses the wrapped value's hash, so it stays consistent with equals.
            val result = focusedTimelineActionContext.hashCode()
            return result
        }

        override fun toString(): String {
            // The wrapped class has no toString override, so its part of the text is the default
            // class name and hash form.
            return "ContentContext(focusedTimelineActionContext=$focusedTimelineActionContext)"
        }
    }

    /**
     * This variant of ContentContext wraps one TweetContext. Equality, hashing and text depend only on
     * that value.
     */
    @Serializable(with = ContentTweetContextSerializer::class)
    class TweetContext(
        val tweetContext: com.x.thrift.onboarding.task.service.thriftjava.TweetContext
    ) : ContentContext() {
        /**
         * Builds the wrapper from decoded parts: tweetContext, bit 0x1 and
         * ContentTweetContextSerializer's descriptor go to requireElement.
         */
        internal constructor(seen: Int, tweetContext: com.x.thrift.onboarding.task.service.thriftjava.TweetContext?) : this(requireElement(seen, 0x1, tweetContext, ContentTweetContextSerializer.descriptor))



        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Other ContentContext variants never compare equal to this one.
            if (other !is TweetContext) return false
            val context = other
            if (this.tweetContext != context.tweetContext) return false
            return true
        }

        override fun hashCode(): Int {
            // The wrapped value's hash is used directly, which keeps it consistent with equals.
            var result = tweetContext.hashCode()
            return result
        }

        override fun toString(): String {
            // The output names only the tweetContext field, for example
            // ContentContext(tweetContext=…).
            return "ContentContext(tweetContext=$tweetContext)"
        }
    }

    /**
     * This variant of ContentContext wraps one UserContext. Equality, hashing and text depend only on
     * that value.
     */
    @Serializable(with = ContentUserContextSerializer::class)
    class UserContext(
        val userContext: com.x.thrift.onboarding.task.service.thriftjava.UserContext
    ) : ContentContext() {
        /**
         * Builds the wrapper from decoded parts: userContext, bit 0x1 and
         * ContentUserContextSerializer's descriptor go to requireElement.
         */
        internal constructor(seen: Int, userContext: com.x.thrift.onboarding.task.service.thriftjava.UserContext?) : this(requireElement(seen, 0x1, userContext, ContentUserContextSerializer.descriptor))



        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Other ContentContext variants never compare equal to this one.
            if (other !is UserContext) return false
            val context = other
            if (this.userContext != context.userContext) return false
            return true
        }

        override fun hashCode(): Int {
            // The wrapped value's hash is used directly, which keeps it consistent with equals.
            var result = userContext.hashCode()
            return result
        }

        override fun toString(): String {
            return "ContentContext(userContext=$userContext)"
        }
    }

}

/**
 * This object is declared at top level but extends the sealed ContentContext, with an Unknown
 * serial name under ContentContext's. Being an object, it keeps identity equality and equals only
 * itself.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown")
object ContentContextUnknown : ContentContext()
