/*
 * Encodes BrowserNotificationPermission as an inline wrapper around one Int, so formats write the
 * bare integer instead of a nested object. The descriptor is built once in init with a single
 * element, and childSerializers reports IntSerializer for it. serialize and deserialize both go
 * through encodeInline/decodeInline with that same descriptor, so the two stay symmetric.
 */
package browser.notification

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

object BrowserNotificationPermissionSerializer :
    GeneratedSerializer<BrowserNotificationPermission> {
    public override val descriptor: SerialDescriptor

    init {
        val d = InlineClassDescriptor(
            "com.x.thrift.timelineservice.thriftjava.BrowserNotificationPermission",
            this
        )
        // The false argument marks "value" as required rather than optional.
        d.addElement("value", false)
        descriptor = d
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    public override fun deserialize(decoder: Decoder): BrowserNotificationPermission {
        return decoder.decodeInline(descriptor).decodeInt().let(::BrowserNotificationPermission)
    }

    public override fun serialize(
        encoder: Encoder,
        value: BrowserNotificationPermission,
    ) {
        encoder.encodeInline(descriptor).encodeInt(value.value)
    }
}
