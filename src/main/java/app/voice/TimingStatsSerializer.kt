/*
 * Converts TimingStats to and from a serialized structure of seven Long timing fields, each
 * optional with a default of zero. The descriptor fixes each element's index, and both deserialize
 * and serialize address fields by those indices. The descriptor order, childSerializers, the
 * decode branches and the TimingStats constructor call must therefore stay aligned. Decoding
 * starts every field at zero and overwrites only the fields present, and encoding skips a zero
 * field unless the format asks for defaults.
 */
package app.voice

import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for [TimingStats]; every field is optional and defaults to 0.
 */
object TimingStatsSerializer : kotlinx.serialization.internal.GeneratedSerializer<TimingStats> {
    /**
     * The true flag marks each of the seven elements optional, so input may omit any of them; the
     * index each element receives here is the one the when branches and encode calls below use.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "ai.x.grok.voice.GrokVoiceController.TimingStats",
            this, 7
        ).apply {
            addElement("startTime", true); addElement("gotToken", true); addElement("roomConnect", true)
            addElement("trackPublished", true); addElement("rpcRegistered", true)
            addElement("rpcAgentReady", true); addElement("connected", true)
        }

    /**
     * One LongSerializer per element, listed in descriptor order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.LongSerializer
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TimingStats {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Zero stands for any field missing from the input; e.g. input holding only connected=5
        // yields 5 there and 0 in the other six fields.
        var startTime = 0L
        var gotToken = 0L
        var roomConnect = 0L
        var trackPublished = 0L
        var rpcRegistered = 0L
        var rpcAgentReady = 0L
        var connected = 0L

        var running = true
        // Reads element indices until the decoder returns -1 (DECODE_DONE); a repeated field keeps
        // its last value, and an index outside 0..6 throws UnknownFieldException.
        while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> startTime = composite.decodeLongElement(descriptor, 0)
                1 -> gotToken = composite.decodeLongElement(descriptor, 1)
                2 -> roomConnect = composite.decodeLongElement(descriptor, 2)
                3 -> trackPublished = composite.decodeLongElement(descriptor, 3)
                4 -> rpcRegistered = composite.decodeLongElement(descriptor, 4)
                5 -> rpcAgentReady = composite.decodeLongElement(descriptor, 5)
                6 -> connected = composite.decodeLongElement(descriptor, 6)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes after the loop, so the decoder finishes the structure before the
        // object is built.
        composite.endStructure(descriptor)
        return TimingStats(startTime, gotToken, roomConnect, trackPublished, rpcRegistered, rpcAgentReady, connected)
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: TimingStats
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // A field is written when the format requests defaults or when the field is not zero; e.g.
        // connected=0 is left out under a format that does not encode defaults, and decoding
        // restores it as 0.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.startTime != 0L) {
            composite.encodeLongElement(descriptor, 0, value.startTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.gotToken != 0L) {
            composite.encodeLongElement(descriptor, 1, value.gotToken)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.roomConnect != 0L) {
            composite.encodeLongElement(descriptor, 2, value.roomConnect)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.trackPublished != 0L) {
            composite.encodeLongElement(descriptor, 3, value.trackPublished)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.rpcRegistered != 0L) {
            composite.encodeLongElement(descriptor, 4, value.rpcRegistered)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.rpcAgentReady != 0L) {
            composite.encodeLongElement(descriptor, 5, value.rpcAgentReady)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.connected != 0L) {
            composite.encodeLongElement(descriptor, 6, value.connected)
        }

        composite.endStructure(descriptor)
    }
}
