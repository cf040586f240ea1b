/*
 * A serializable union of six rich-text references, cashtag, hashtag, mention, list, url and user,
 * each variant wrapping one required value under its own custom serializer, plus a top-level
 * Unknown object. Every variant repeats one shape: a primary constructor for callers, an internal
 * one that takes seen and a nullable value for the serializer, and an empty companion.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.CashtagSerializer
import onboarding.injection.serializers.HashtagSerializer
import onboarding.injection.serializers.ReferenceObjectMentionSerializer
import onboarding.injection.serializers.ReferenceObjectTwitterListSerializer
import onboarding.injection.serializers.ReferenceObjectUrlSerializer
import onboarding.injection.serializers.ReferenceObjectUserSerializer

@Serializable
sealed class ReferenceObject {
    /**
     * ReferenceObject variant carrying one non-null RichTextCashtag; extends CurrencyAdapter as
     * written.
     */
    @Serializable(with = CashtagSerializer::class)
    data class Cashtag(val cashtag: RichTextCashtag,) : ReferenceObject() {
        /**
         * seen and the nullable cashtag go to requireElement with CashtagSerializer's descriptor,
         * and the result fills the required field.
         */
        internal constructor(seen: Int, cashtag: RichTextCashtag?) : this(requireElement(seen, 0x1, cashtag, CashtagSerializer.descriptor))
    	/**
    	 * Empty companion objects give each variant a named object for extensions.
    	 */
    	companion object {
    	}
    }

    /**
     * ReferenceObject variant carrying one non-null RichTextHashtag; equality uses only it.
     */
    @Serializable(with = HashtagSerializer::class)
    data class Hashtag(val hashtag: RichTextHashtag,) : ReferenceObject() {
        /**
         * As for the cashtag, with HashtagSerializer's descriptor.
         */
        internal constructor(seen: Int, hashtag: RichTextHashtag?) : this(requireElement(seen, 0x1, hashtag, HashtagSerializer.descriptor))
    	companion object {
    	}
    }

    /**
     * ReferenceObject variant carrying one non-null RichTextMention; equality uses only it.
     */
    @Serializable(with = ReferenceObjectMentionSerializer::class)
    data class Mention(val mention: RichTextMention,) : ReferenceObject() {
        /**
         * As above, with the mention serializer's descriptor.
         */
        internal constructor(seen: Int, mention: RichTextMention?) : this(requireElement(seen, 0x1, mention, ReferenceObjectMentionSerializer.descriptor))
    	companion object {
    	}
    }

    /**
     * ReferenceObject variant carrying one non-null RichTextList under the twitterList name.
     */
    @Serializable(with = ReferenceObjectTwitterListSerializer::class)
    data class TwitterList(val twitterList: RichTextList,) : ReferenceObject() {
        /**
         * The list variant wraps RichTextList, with the prefixed list serializer's descriptor.
         */
        internal constructor(seen: Int, twitterList: RichTextList?) : this(requireElement(seen, 0x1, twitterList, ReferenceObjectTwitterListSerializer.descriptor))
    	companion object {
    	}
    }

    /**
     * ReferenceObject variant carrying one non-null Url; equality compares only it.
     */
    @Serializable(with = ReferenceObjectUrlSerializer::class)
    data class Url(val url: com.x.thrift.onboarding.injections.thriftjava.Url,) : ReferenceObject() {
        /**
         * Url is written in full because the variant is itself named Url and shadows it.
         */
        internal constructor(seen: Int, url: com.x.thrift.onboarding.injections.thriftjava.Url?) : this(requireElement(seen, 0x1, url, ReferenceObjectUrlSerializer.descriptor))
    	companion object {
    	}
    }

    /**
     * ReferenceObject variant carrying one non-null RichTextUser; equality compares only it.
     */
    @Serializable(with = ReferenceObjectUserSerializer::class)
    data class User(val user: RichTextUser,) : ReferenceObject() {
        /**
         * No shadowing here: the variant is User but the wrapped type is RichTextUser.
         */
        internal constructor(seen: Int, user: RichTextUser?) : this(requireElement(seen, 0x1, user, ReferenceObjectUserSerializer.descriptor))
    	companion object {
    	}
    }

}

/**
 * A top-level sealed subtype, allowed because it shares the package, serialized under the union's
 * name plus Unknown.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown")
object ReferenceObjectUnknown : ReferenceObject()
