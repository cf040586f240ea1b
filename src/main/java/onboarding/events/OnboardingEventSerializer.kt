/*
 * Converts OnboardingEvent values to and from any kotlinx.serialization format through a
 * hand-written serializer object. A 30-element descriptor fixes the name and index of every field.
 * childSerializers, deserialize and serialize all address fields by those same indices, so the
 * four must stay aligned. Decoding reads elements in whatever order the format yields them, keeps
 * each in a local, records which ones arrived in a bit mask, and builds the event once the
 * structure ends. Encoding walks indices 0 through 29 and writes an element when it is non-null or
 * when the format asks for defaults.
 */
package onboarding.events

import com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava.OnboardingEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because the descriptor class and the serializer interface used here
 * belong to the library's internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object OnboardingEventSerializer : GeneratedSerializer<OnboardingEvent> {
  /**
   * The order of the addElement calls defines indices 0 to 29. The third constructor argument, 30,
   * must equal the number of those calls, and a field's index must match in childSerializers, in
   * the when branches of deserialize and in serialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava.OnboardingEvent", this, 30
  ).apply {
    // The second argument marks each element optional, so input that lacks any of these names
    // still decodes and the matching local just stays null.
    addElement("user_id", true)
    addElement("guest_id", true)
    addElement("timestamp", true)
    addElement("client_app_id", true)
    addElement("client", true)
    addElement("page", true)
    addElement("section", true)
    addElement("component", true)
    addElement("element", true)
    addElement("action", true)
    addElement("flow_token", true)
    addElement("subtask_id", true)
    addElement("link_id", true)
    // mobileOrientation, guestIdMarketing and guestIdAds are camel-case while the rest are
    // snake-case; these strings are the serial names a name-based format matches, so renaming one
    // changes the key in the encoded form.
    addElement("mobileOrientation", true)
    addElement("event_value", true)
    // Elements 15, 16, 23, 24 and 25 are the list-valued fields; their serializers come from
    // OnboardingEvent.childSerializers rather than from a built-in serializer.
    addElement("interests", true)
    addElement("follows", true)
    addElement("country", true)
    addElement("user_agent", true)
    addElement("profile_id", true)
    addElement("tweet_id", true)
    addElement("event_id", true)
    addElement("search_query", true)
    addElement("impressioned", true)
    addElement("lingered", true)
    addElement("topics", true)
    addElement("author_id", true)
    addElement("language", true)
    addElement("guestIdMarketing", true)
    addElement("guestIdAds", true)
  }
  /**
   * Returns one serializer per descriptor element, index for index with the descriptor, each
   * wrapped in nullable because every field may be absent or null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // The list entries read the shared OnboardingEvent.childSerializers at the same positions
    // through .value; the unchecked cast to KSerializer<Any> is there so that nullable can be
    // applied.
    return arrayOf(
      Long.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      (OnboardingEvent.childSerializers[15].value as KSerializer<Any>).nullable,
      (OnboardingEvent.childSerializers[16].value as KSerializer<Any>).nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable,
      (OnboardingEvent.childSerializers[23].value as KSerializer<Any>).nullable,
      (OnboardingEvent.childSerializers[24].value as KSerializer<Any>).nullable,
      (OnboardingEvent.childSerializers[25].value as KSerializer<Any>).nullable,
      Long.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
    )
  }
  /**
   * Reads one structure, filling a local per field, then passes those locals and the presence mask
   * to the OnboardingEvent constructor.
   */
  override fun deserialize(decoder: Decoder): OnboardingEvent {
    // Setup decoding
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Fetched once so the list branches can index it by the element index they are handling; only
    // positions 15, 16, 23, 24 and 25 are read from it.
    val childSerializers = OnboardingEvent.childSerializers
    // Properties to hold field values
    var index = 0
    // Presence mask: bit n is set when element n is met in the input. For example, input holding
    // only user_id (index 0) and page (index 5) ends with flags = 1 or 32 = 33. The highest bit
    // used is 29, so the mask fits in an Int without touching the sign bit.
    var flags = 0
    // Every local starts null, which is also the value handed to the constructor for any element
    // the input never supplies.
    var userId: Long? = null
    var guestId: Long? = null
    var timestamp: Long? = null
    var clientAppId: Long? = null
    // String and Long locals are decoded with the built-in serializers; only the list locals
    // depend on the shared array.
    var client: String? = null
    var page: String? = null
    var section: String? = null
    var component: String? = null
    var element: String? = null
    var action: String? = null
    var flowToken: String? = null
    var subtaskId: String? = null
    var linkId: String? = null
    var mobileOrientation: String? = null
    var eventValue: Long? = null
    // The list element type is left unknown here; each list branch relies on the serializer taken
    // from childSerializers to produce the right contents.
    var interests: List<*>? = null
    var follows: List<*>? = null
    var country: String? = null
    var userAgent: String? = null
    var profileId: Long? = null
    var tweetId: Long? = null
    var eventId: Long? = null
    var searchQuery: String? = null
    var impressioned: List<*>? = null
    var lingered: List<*>? = null
    var topics: List<*>? = null
    var authorId: Long? = null
    var language: String? = null
    var guestIdMarketing: Long? = null
    var guestIdAds: Long? = null
    // Decoding loop
    var isReading = true
    // The format decides element order, so the loop accepts indices in any sequence and stops only
    // when decodeElementIndex reports DECODE_DONE.
    while (isReading) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      // Branches 0 to 29 mirror the descriptor indices. Any other value, such as a format's
      // unknown-name code, reaches the else branch and aborts decoding with UnknownFieldException
      // before endStructure is called.
      when (index) {
        // Ending the loop here, rather than returning, makes sure endStructure runs before the
        // object is built.
        CompositeDecoder.DECODE_DONE -> isReading = false
        0 -> {
          // The current local is passed as the previous value, so a format that supports merging
          // can combine a repeated element with what was already read; otherwise the new value
          // replaces it.
          userId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), userId
          )
          // Bit 0 records user_id. The other branches use 1 shl index, so index 3 sets 8 and index
          // 10 sets 1024.
          flags = flags or 1
        }
        1 -> {
          guestId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), guestId
          )
          // OR-ing is idempotent, so a second occurrence of guest_id leaves flags unchanged while
          // the value itself is decoded again.
          flags = flags or (1 shl 1)
        }
        2 -> {
          timestamp = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), timestamp
          )
          flags = flags or (1 shl 2)
        }
        3 -> {
          clientAppId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), clientAppId
          )
          flags = flags or (1 shl 3)
        }
        4 -> {
          client = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), client
          )
          flags = flags or (1 shl 4)
        }
        5 -> {
          page = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), page
          )
          flags = flags or (1 shl 5)
        }
        6 -> {
          section = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), section
          )
          flags = flags or (1 shl 6)
        }
        7 -> {
          component = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), component
          )
          flags = flags or (1 shl 7)
        }
        8 -> {
          element = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), element
          )
          flags = flags or (1 shl 8)
        }
        9 -> {
          action = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), action
          )
          flags = flags or (1 shl 9)
        }
        10 -> {
          flowToken = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), flowToken
          )
          flags = flags or (1 shl 10)
        }
        11 -> {
          subtaskId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), subtaskId
          )
          flags = flags or (1 shl 11)
        }
        12 -> {
          linkId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), linkId
          )
          flags = flags or (1 shl 12)
        }
        13 -> {
          mobileOrientation = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), mobileOrientation
          )
          flags = flags or (1 shl 13)
        }
        14 -> {
          eventValue = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), eventValue
          )
          flags = flags or (1 shl 14)
        }
        15 -> {
          // Index 15 selects the interests entry from the shared array. The cast to a List
          // serializer is unchecked, so it holds only if that entry actually serializes lists.
          interests = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, childSerializers[index].value as KSerializer<List<*>>, interests
          )
          // Bit 15 is 32768; together with only user_id present, flags would be 32769.
          flags = flags or (1 shl 15)
        }
        16 -> {
          follows = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, childSerializers[index].value as KSerializer<List<*>>, follows
          )
          flags = flags or (1 shl 16)
        }
        17 -> {
          country = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), country
          )
          flags = flags or (1 shl 17)
        }
        18 -> {
          userAgent = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), userAgent
          )
          flags = flags or (1 shl 18)
        }
        19 -> {
          profileId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), profileId
          )
          flags = flags or (1 shl 19)
        }
        20 -> {
          tweetId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), tweetId
          )
          flags = flags or (1 shl 20)
        }
        21 -> {
          eventId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), eventId
          )
          flags = flags or (1 shl 21)
        }
        22 -> {
          searchQuery = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), searchQuery
          )
          flags = flags or (1 shl 22)
        }
        23 -> {
          // impressioned, lingered and topics follow the interests pattern, each using the array
          // entry at its own index 23, 24 or 25.
          impressioned = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, childSerializers[index].value as KSerializer<List<*>>, impressioned
          )
          flags = flags or (1 shl 23)
        }
        24 -> {
          lingered = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, childSerializers[index].value as KSerializer<List<*>>, lingered
          )
          flags = flags or (1 shl 24)
        }
        25 -> {
          topics = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, childSerializers[index].value as KSerializer<List<*>>, topics
          )
          flags = flags or (1 shl 25)
        }
        26 -> {
          authorId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), authorId
          )
          flags = flags or (1 shl 26)
        }
        27 -> {
          language = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, String.serializer(), language
          )
          flags = flags or (1 shl 27)
        }
        28 -> {
          guestIdMarketing = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), guestIdMarketing
          )
          flags = flags or (1 shl 28)
        }
        29 -> {
          guestIdAds = compositeDecoder.decodeNullableSerializableElement(
            descriptor, index, Long.serializer(), guestIdAds
          )
          // Bit 29 is 536870912, the highest bit in use; with all 30 elements present flags equals
          // 1073741823, which is 2^30 - 1.
          flags = flags or (1 shl 29)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // This is reached only after DECODE_DONE and closes the structure opened by beginStructure
    // before the result is built; an exception thrown in the loop skips it.
    compositeDecoder.endStructure(descriptor)
    // The constructor receives flags alongside the values. The camel-case locals map onto its
    // parameter names, while serialize reads the same data through properties such as user_id.
    return OnboardingEvent(
      flags = flags,
      userId = userId,
      guestId = guestId,
      timestamp = timestamp,
      clientAppId = clientAppId,
      client = client,
      page = page,
      section = section,
      component = component,
      element = element,
      action = action,
      flowToken = flowToken,
      subtaskId = subtaskId,
      linkId = linkId,
      mobileOrientation = mobileOrientation,
      eventValue = eventValue,
      interests = interests,
      follows = follows,
      country = country,
      userAgent = userAgent,
      profileId = profileId,
      tweetId = tweetId,
      eventId = eventId,
      searchQuery = searchQuery,
      impressioned = impressioned,
      lingered = lingered,
      topics = topics,
      authorId = authorId,
      language = language,
      guestIdMarketing = guestIdMarketing,
      guestIdAds = guestIdAds,
    )
  }
  /**
   * Writes each element at its descriptor index, in ascending order from 0 to 29, inside one
   * beginStructure and endStructure pair.
   */
  public override fun serialize(encoder: Encoder, value: OnboardingEvent) {
    // Serialization setup
    val compositeOutput = encoder.beginStructure(descriptor)
    with(OnboardingEvent.Companion) {
      // Encode each property that is non-null, or every property when defaults are encoded
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.user_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 0, Long.serializer(), value.user_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.guest_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 1, Long.serializer(), value.guest_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.timestamp != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 2, Long.serializer(), value.timestamp
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.client_app_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 3, Long.serializer(), value.client_app_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.client != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 4, String.serializer(), value.client
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.page != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 5, String.serializer(), value.page
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.section != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 6, String.serializer(), value.section
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.component != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 7, String.serializer(), value.component
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.element != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 8, String.serializer(), value.element
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.action != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 9, String.serializer(), value.action
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.flow_token != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 10, String.serializer(), value.flow_token
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.subtask_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 11, String.serializer(), value.subtask_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 12) || value.link_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 12, String.serializer(), value.link_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 13) || value.mobileOrientation != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 13, String.serializer(), value.mobileOrientation
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 14) || value.event_value != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 14, Long.serializer(), value.event_value
        )
      }
      // List elements reuse the shared serializer at their own index, the same entry deserialize
      // uses, so both directions agree on the element type.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 15) || value.interests != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 15, OnboardingEvent.childSerializers[15].value as KSerializer<List<*>>, value.interests
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 16) || value.follows != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 16, OnboardingEvent.childSerializers[16].value as KSerializer<List<*>>, value.follows
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 17) || value.country != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 17, String.serializer(), value.country
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 18) || value.user_agent != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 18, String.serializer(), value.user_agent
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 19) || value.profile_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 19, Long.serializer(), value.profile_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 20) || value.tweet_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 20, Long.serializer(), value.tweet_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 21) || value.event_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 21, Long.serializer(), value.event_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 22) || value.search_query != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 22, String.serializer(), value.search_query
        )
      }
      // Indices 23 to 25 repeat that pattern; the descriptor, childSerializers and deserialize
      // must keep the same positions for these three lists.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 23) || value.impressioned != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 23, OnboardingEvent.childSerializers[23].value as KSerializer<List<*>>, value.impressioned
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 24) || value.lingered != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 24, OnboardingEvent.childSerializers[24].value as KSerializer<List<*>>, value.lingered
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 25) || value.topics != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 25, OnboardingEvent.childSerializers[25].value as KSerializer<List<*>>, value.topics
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 26) || value.author_id != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 26, Long.serializer(), value.author_id
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 27) || value.language != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 27, String.serializer(), value.language
        )
      }
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 28) || value.guestIdMarketing != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 28, Long.serializer(), value.guestIdMarketing
        )
      }
      // Last element. endStructure follows only after every index has been considered, so the
      // output structure is closed once per call.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 29) || value.guestIdAds != null) {
        compositeOutput.encodeNullableSerializableElement(
          descriptor, 29, Long.serializer(), value.guestIdAds
        )
      }
    }
    // Clean up
    compositeOutput.endStructure(descriptor)
  }
}
