/*
 * A serializable union of three cover reactions, full, half and settings list, each a data class
 * wrapping one required cover with its own custom serializer, plus a top-level Unknown object.
 * Each variant's internal constructor hands seen, the bit 0x1 and the nullable cover to
 * requireElement with its serializer's descriptor, for the serializer to build it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.ImmediateReactionFullCoverSerializer
import onboarding.injection.serializers.ImmediateReactionHalfCoverSerializer
import onboarding.injection.serializers.ImmediateReactionSettingsListCoverSerializer

@Serializable
sealed class ImmediateReaction {
    /**
     * The custom serializer, not a generated one, decides this variant's wire form.
     */
    @Serializable(with = ImmediateReactionFullCoverSerializer::class)
    data class FullCover(
    	val fullCover: com.x.thrift.onboarding.injections.thriftjava.FullCover
    ) : ImmediateReaction() {
        /**
         * The wrapped type is written in full because the variant's own name, FullCover, shadows
         * it here.
         */
        internal constructor(seen: Int, fullCover: com.x.thrift.onboarding.injections.thriftjava.FullCover?) : this(requireElement(seen, 0x1, fullCover, ImmediateReactionFullCoverSerializer.descriptor))

    	/**
    	 * The output names the parent type, not this subclass, so the variant shows only through the
    	 * field name.
    	 */
    	override fun toString(): String = "ImmediateReaction(fullCover=$fullCover)"
    }

    @Serializable(with = ImmediateReactionHalfCoverSerializer::class)
    data class HalfCover(
    	val halfCover: com.x.thrift.onboarding.injections.thriftjava.HalfCover
    ) : ImmediateReaction() {
        /**
         * Fully qualified for the same shadowing, here by HalfCover.
         */
        internal constructor(seen: Int, halfCover: com.x.thrift.onboarding.injections.thriftjava.HalfCover?) : this(requireElement(seen, 0x1, halfCover, ImmediateReactionHalfCoverSerializer.descriptor))

    	/**
    	 * The output names the parent type, so the variant shows only through the field name
    	 * halfCover.
    	 */
    	override fun toString(): String = "ImmediateReaction(halfCover=$halfCover)"
    }

    @Serializable(with = ImmediateReactionSettingsListCoverSerializer::class)
    data class SettingsListCover(
    	val settingsListCover: com.x.thrift.onboarding.injections.thriftjava.SettingsListCover
    ) : ImmediateReaction() {
        /**
         * Same pattern, with the settings list cover serializer's descriptor.
         */
        internal constructor(seen: Int, settingsListCover: com.x.thrift.onboarding.injections.thriftjava.SettingsListCover?) : this(requireElement(seen, 0x1, settingsListCover, ImmediateReactionSettingsListCoverSerializer.descriptor))

    	/**
    	 * The output names the parent type, so the variant shows only through the field name
    	 * settingsListCover.
    	 */
    	override fun toString(): String = "ImmediateReaction(settingsListCover=$settingsListCover)"
    }

}

/**
 * A sealed subtype declared at top level, allowed because it shares the package; its serial name
 * nests under the union's.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown")
object ImmediateReactionUnknown : ImmediateReaction()
