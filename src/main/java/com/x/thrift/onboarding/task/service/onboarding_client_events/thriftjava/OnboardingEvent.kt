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
