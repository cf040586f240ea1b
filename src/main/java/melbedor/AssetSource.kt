/*
 * Lists where an asset comes from, as SOURCE_ANY, SOURCE_UPLOADED or SOURCE_GENERATED numbered 0
 * to 2, with a Wire adapter for proto3 encoding.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AssetSource(
    override val `value`: Int
) : WireEnum {
    SOURCE_ANY(0),
    SOURCE_UPLOADED(1),
    SOURCE_GENERATED(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AssetSource> = object : EnumAdapter<AssetSource>(
            AssetSource::class, Syntax.PROTO_3, AssetSource.SOURCE_ANY
        ) {
            override fun fromValue(`value`: Int) = AssetSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): AssetSource? = when (`value`) {
            0 -> AssetSource.SOURCE_ANY
            1 -> AssetSource.SOURCE_UPLOADED
            2 -> AssetSource.SOURCE_GENERATED
            else -> null
        }
    }
}
