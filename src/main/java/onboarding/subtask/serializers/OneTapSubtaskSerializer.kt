/*
 * Converts a OneTapSubtask to and from a ten-element structure whose indices run from provider at
 * 0 to passkeyChallenge at 9. The descriptor set up once in init defines those indices and marks
 * provider, nextLink and successLink as the only required elements. childSerializers, deserialize
 * and serialize all address elements by the same numbers. Decoding fills one local per element and
 * ORs bit 2^i into a mask for each index it meets, then passes the mask and all ten values to the
 * OneTapSubtask constructor in index order. Encoding writes the three required elements
 * unconditionally, and writes each optional one only when it holds a value or the format wants
 * defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OneTapSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer

@OptIn(InternalSerializationApi::class)
public object OneTapSubtaskSerializer : GeneratedSerializer<OneTapSubtask> {
  override val descriptor: SerialDescriptor

  init {
    // The count 10 must equal the number of addElement calls below. Each call takes the next
    // index, so inserting a line shifts every later index, and that shift must be mirrored in all
    // three methods.
    val serialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OneTapSubtask", this, 10)
    serialDescriptor.addElement("provider", false)
    serialDescriptor.addElement("state", true)
    serialDescriptor.addElement("nextLink", false)
    serialDescriptor.addElement("successLink", false)
    serialDescriptor.addElement("autoLoginEnabled", true)
    serialDescriptor.addElement("savedPasswordsEnabled", true)
    serialDescriptor.addElement("filterByAuthorizedAccounts", true)
    serialDescriptor.addElement("dismissCallback", true)
    serialDescriptor.addElement("nonce", true)
    serialDescriptor.addElement("passkeyChallenge", true)
    descriptor = serialDescriptor
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val lazySerializers = OneTapSubtask.childSerializers
    // provider's serializer is the only one taken from the lazily built array on OneTapSubtask.
    // The rest are named directly.
    val providerSerializer = lazySerializers[0].value
    // state is optional yet non-nullable, so its serializer is not wrapped. Whether it was present
    // is tracked only by its mask bit.
    val stateSerializer = StringSerializer
    val nextLinkSerializer = NavigationLinkSerializer
    val successLinkSerializer = NavigationLinkSerializer
    val autoLoginEnabledSerializer = BooleanSerializer.nullable
    val savedPasswordsEnabledSerializer = BooleanSerializer.nullable
    val filterByAuthorizedAccountsSerializer = BooleanSerializer.nullable
    val dismissCallbackSerializer = StringSerializer.nullable
    val nonceSerializer = StringSerializer.nullable
    val passkeyChallengeSerializer = StringSerializer.nullable
    return arrayOf(providerSerializer, stateSerializer, nextLinkSerializer, successLinkSerializer, autoLoginEnabledSerializer, savedPasswordsEnabledSerializer, filterByAuthorizedAccountsSerializer, dismissCallbackSerializer, nonceSerializer, passkeyChallengeSerializer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): OneTapSubtask {
    val lazySerializers = OneTapSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var provider: SignOnProvider? = null
    var state: String? = null
    var nextLink: NavigationLink? = null
    var successLink: NavigationLink? = null
    var autoLoginEnabled: Boolean? = null
    var savedPasswordsEnabled: Boolean? = null
    var filterByAuthorizedAccounts: Boolean? = null
    var dismissCallback: String? = null
    var nonce: String? = null
    var passkeyChallenge: String? = null
    // Bit mask of the elements that were present in the input
    var seen = 0
    var done = false
    while (!done) {
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
            done = true
        }
        0 -> {
            provider = compositeDecoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<SignOnProvider>, provider)
            seen = seen or 1
        }
        1 -> {
            // state is read as a plain string with no previous value, because it is a primitive
            // element rather than a nested structure.
            state = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
        }
        2 -> {
            nextLink = compositeDecoder.decodeSerializableElement(descriptor, 2, NavigationLinkSerializer, nextLink)
            seen = seen or 4
        }
        3 -> {
            successLink = compositeDecoder.decodeSerializableElement(descriptor, 3, NavigationLinkSerializer, successLink)
            // Bit values double with the index: index 3 sets 8 and index 9 sets 512. So a mask of
            // 15 means only elements 0 to 3 were present.
            seen = seen or 8
        }
        4 -> {
            // A nullable decode accepts an explicit null in the input. autoLoginEnabled can
            // therefore end up null while its bit 16 is still set.
            autoLoginEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, autoLoginEnabled)
            seen = seen or 16
        }
        5 -> {
            savedPasswordsEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, savedPasswordsEnabled)
            seen = seen or 32
        }
        6 -> {
            filterByAuthorizedAccounts = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, filterByAuthorizedAccounts)
            seen = seen or 64
        }
        7 -> {
            dismissCallback = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, dismissCallback)
            seen = seen or 128
        }
        8 -> {
            nonce = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, nonce)
            seen = seen or 256
        }
        9 -> {
            passkeyChallenge = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, passkeyChallenge)
            seen = seen or 512
        }
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The values after the leading mask must follow descriptor index order, because the
    // constructor is called positionally.
    return OneTapSubtask(seen, provider, state, nextLink, successLink, autoLoginEnabled,
        savedPasswordsEnabled, filterByAuthorizedAccounts, dismissCallback, nonce, passkeyChallenge)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: OneTapSubtask) {
    val lazySerializers = OneTapSubtask.childSerializers
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    val providerSerializer = lazySerializers[0].value as KSerializer<SignOnProvider>
    // provider is required, so it is written first and without any default check.
    compositeEncoder.encodeSerializableElement(descriptor, 0, providerSerializer, `value`.provider)
    // state cannot be null, so its skip test compares it against the literal rather than against
    // null. It is written whenever the encoder wants defaults or the value differs from that
    // literal.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.state != "") {
      compositeEncoder.encodeStringElement(descriptor, 1, `value`.state)
    }
    // Both links are required and are written unconditionally in index order, between state and
    // the optional flags.
    compositeEncoder.encodeSerializableElement(descriptor, 2, NavigationLinkSerializer, `value`.nextLink)
    compositeEncoder.encodeSerializableElement(descriptor, 3, NavigationLinkSerializer, `value`.successLink)
    // Each optional element from index 4 to 9 follows the same rule. A null value is left out
    // rather than written, unless shouldEncodeElementDefault returns true for that index.
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || `value`.autoLoginEnabled != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, `value`.autoLoginEnabled)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || `value`.savedPasswordsEnabled != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, `value`.savedPasswordsEnabled)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || `value`.filterByAuthorizedAccounts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, `value`.filterByAuthorizedAccounts)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || `value`.dismissCallback != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, `value`.dismissCallback)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || `value`.nonce != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, `value`.nonce)
    }
    if(compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || `value`.passkeyChallenge != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer, `value`.passkeyChallenge)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
