/*
 * Defines the three inline-status choices for an artifact with their protobuf numbers. It pairs
 * them with a Wire adapter that converts between numbers and constants under proto3 rules.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ArtifactInlineStatusType(
    override val `value`: Int
) : WireEnum {
    DEFAULT_ARTIFACT_INLINE_STATUS(0),
    SHOW_INLINE_ARTIFACT_INLINE_STATUS(1),
    SHOW_SIDEBAR_ARTIFACT_INLINE_STATUS(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ArtifactInlineStatusType> = object :
                EnumAdapter<ArtifactInlineStatusType>(
            ArtifactInlineStatusType::class, Syntax.PROTO_3,
            ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS
        ) {
            override fun fromValue(`value`: Int) = ArtifactInlineStatusType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ArtifactInlineStatusType? = when (`value`) {
            0 -> ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS
            1 -> ArtifactInlineStatusType.SHOW_INLINE_ARTIFACT_INLINE_STATUS
            2 -> ArtifactInlineStatusType.SHOW_SIDEBAR_ARTIFACT_INLINE_STATUS
            else -> null
        }
    }
}
