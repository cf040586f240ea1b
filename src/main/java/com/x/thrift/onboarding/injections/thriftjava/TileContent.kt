/*
 * Models tile content as a sealed type with two wrapper variants, CallToAction and Standard, plus
 * the data-free TileContentUnknown. Each wrapper holds one required element, exposed to Java as a
 * field, and has its own serializer. That serializer builds the wrapper through an internal
 * constructor that passes bit 0x1 of seen and the nullable element to requireElement.
 * TileContentUnknown is a third subtype declared outside the sealed body, and it serializes under
 * the name ending in TileContent.Unknown.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.TileContentCallToActionSerializer
import onboarding.injection.serializers.TileContentStandardSerializer

@Serializable
sealed class TileContent {
    @Serializable(with = TileContentCallToActionSerializer::class)
    public class CallToAction(
      @kotlin.jvm.JvmField
      public val callToAction: CallToActionTileContent
    ) : TileContent() {
        /**
         * requireElement gets bit 0x1 of seen and the descriptor, and yields the non-null
         * callToAction that the primary constructor stores.
         */
        internal constructor(seen: Int, callToAction: CallToActionTileContent?) : this(requireElement(seen, 0x1, callToAction, TileContentCallToActionSerializer.descriptor))

      /**
       * Equality and hash use only the wrapped callToAction, so two wrappers holding equal content
       * count as equal and hash alike.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallToAction) return false

        if (callToAction != other.callToAction) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = callToAction.hashCode()
        return result
      }

      /**
       * This prints under the parent name TileContent, so only the field name callToAction or
       * standard tells the two variants apart in the output.
       */
      public override fun toString(): String = "TileContent(callToAction=$callToAction)"

      public companion object
    }

    @Serializable(with = TileContentStandardSerializer::class)
    public class Standard(
      @kotlin.jvm.JvmField
      public val standard: StandardTileContent
    ) : TileContent() {
        /**
         * As in CallToAction, bit 0x1 of seen guards the single required element, and
         * requireElement yields it as non-null.
         */
        internal constructor(seen: Int, standard: StandardTileContent?) : this(requireElement(seen, 0x1, standard, TileContentStandardSerializer.descriptor))

      /**
       * Equality and hash use only the wrapped standard content, so two wrappers holding equal content
       * count as equal and hash alike.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Standard) return false

        if (standard != other.standard) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = standard.hashCode()
        return result
      }

      public override fun toString(): String = "TileContent(standard=$standard)"

      public companion object
    }

}

/**
 * This is a single shared instance with no fields, so it carries no data, and every reference to
 * it is the same object.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown")
object TileContentUnknown : TileContent()
