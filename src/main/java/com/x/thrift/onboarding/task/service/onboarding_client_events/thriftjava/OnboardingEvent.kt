package com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so an event can be built from any subset of
 * fields, including none at all. A null list such as interests or follows is a different value
 * from an empty list, and data-class equality tells the two apart. The IDs are Long values and the
 * names are free strings, so nothing here checks their range or format.
 */
@Serializable
public data class OnboardingEvent(
  /**
   * User ID of the person performing the action
   */
  public val user_id: Long? = null,
  /**
   * Guest ID of the person performing the action
   */
  public val guest_id: Long? = null,
  /**
   * Timestamp of the event
   */
  public val timestamp: Long? = null,
  /**
   * Client app ID of the client who published the event.
   */
  public val client_app_id: Long? = null,
  /**
   * Client platform
   */
  public val client: String? = null,
  /**
   * Page Name
   */
  public val page: String? = null,
  /**
   * Section Name
   */
  public val section: String? = null,
  /**
   * Component Name
   */
  public val component: String? = null,
  /**
   * Element Name
   */
  public val element: String? = null,
  /**
   * Action Name
   */
  public val action: String? = null,
  /**
   * Flow token
   */
  public val flow_token: String? = null,
  /**
   * Subtask ID
   */
  public val subtask_id: String? = null,
  /**
   * Link ID
   */
  public val link_id: String? = null,
  /**
   * Mobile orientation
   */
  public val mobileOrientation: String? = null,
  /**
   * Value attached to the event
   */
  public val event_value: Long? = null,
  /**
   * Users interests
   */
  public val interests: List<String>? = null,
  /**
   * Users follow
   */
  public val follows: List<Long>? = null,
  /**
   * Country
   */
  public val country: String? = null,
  /**
   * User agent of the client
   */
  public val user_agent: String? = null,
  /**
   * Profile ID to attach to the event
   */
  public val profile_id: Long? = null,
  /**
   * Tweet ID to attach to the event
   */
  public val tweet_id: Long? = null,
  /**
   * Event ID
   */
  public val event_id: Long? = null,
  /**
   * Search query
   */
  public val search_query: String? = null,
  /**
   * Tweets the user viewed
   */
  public val impressioned: List<Long>? = null,
  /**
   * Tweets the user lingered on
   */
  public val lingered: List<Long>? = null,
  /**
   * Topic IDs related to the event logged
   */
  public val topics: List<Long>? = null,
  /**
   * Author ID
   */
  public val author_id: Long? = null,
  /**
   * Language
   */
  public val language: String? = null,
  /**
   * Marketing guest ID
   */
  public val guestIdMarketing: Long? = null,
  /**
   * Ads guest ID
   */
  public val guestIdAds: Long? = null,
) {
    /** For the serializer: [flags] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(flags: Int, userId: Long?, guestId: Long?, timestamp: Long?, clientAppId: Long?, client: String?, page: String?, section: String?, component: String?, element: String?, action: String?, flowToken: String?, subtaskId: String?, linkId: String?, mobileOrientation: String?, eventValue: Long?, interests: List<*>?, follows: List<*>?, country: String?, userAgent: String?, profileId: Long?, tweetId: Long?, eventId: Long?, searchQuery: String?, impressioned: List<*>?, lingered: List<*>?, topics: List<*>?, authorId: Long?, language: String?, guestIdMarketing: Long?, guestIdAds: Long?) : this(
        if (flags and 0x1 != 0) userId else null,
        if (flags and 0x2 != 0) guestId else null,
        if (flags and 0x4 != 0) timestamp else null,
        if (flags and 0x8 != 0) clientAppId else null,
        if (flags and 0x10 != 0) client else null,
        if (flags and 0x20 != 0) page else null,
        if (flags and 0x40 != 0) section else null,
        if (flags and 0x80 != 0) component else null,
        if (flags and 0x100 != 0) element else null,
        if (flags and 0x200 != 0) action else null,
        if (flags and 0x400 != 0) flowToken else null,
        if (flags and 0x800 != 0) subtaskId else null,
        if (flags and 0x1000 != 0) linkId else null,
        if (flags and 0x2000 != 0) mobileOrientation else null,
        if (flags and 0x4000 != 0) eventValue else null,
        if (flags and 0x8000 != 0) interests as List<String>? else null,
        if (flags and 0x10000 != 0) follows as List<Long>? else null,
        if (flags and 0x20000 != 0) country else null,
        if (flags and 0x40000 != 0) userAgent else null,
        if (flags and 0x80000 != 0) profileId else null,
        if (flags and 0x100000 != 0) tweetId else null,
        if (flags and 0x200000 != 0) eventId else null,
        if (flags and 0x400000 != 0) searchQuery else null,
        if (flags and 0x800000 != 0) impressioned as List<Long>? else null,
        if (flags and 0x1000000 != 0) lingered as List<Long>? else null,
        if (flags and 0x2000000 != 0) topics as List<Long>? else null,
        if (flags and 0x4000000 != 0) authorId else null,
        if (flags and 0x8000000 != 0) language else null,
        if (flags and 0x10000000 != 0) guestIdMarketing else null,
        if (flags and 0x20000000 != 0) guestIdAds else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { ListSerializer(Long.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(Long.serializer()) },
            lazy { ListSerializer(Long.serializer()) },
            lazy { ListSerializer(Long.serializer()) },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
        )
    }
}
