/*
 * Describes an image stored in the app's assets. Decoding goes through case 0 of
 * MultiCaseFunction, and Channel gives a buffered stream over the same asset. Both open the asset
 * in random-access mode.
 */
package app.imagebitmap

import android.content.Context
import android.content.res.AssetManager
import decoding.RegionDecoderFactory
import graphics.AndroidImageFrame
import streams.SelectHookBuilder
import streams.StreamAdapters

data class AssetImageSource(
    val asset: String,
    override val preview: AndroidImageFrame,
) : ImageSource {

    /**
     * Pairs this source with case 0, which needs the opened asset to be an AssetInputStream.
     */
    override fun decoderFactory(): RegionDecoderFactory =
        RegionDecoderFactory(this, MultiCaseFunction(0, this))

    /**
     * Each call opens the asset again.
     */
    override fun Channel(
        context: Context
    ): SelectHookBuilder =
        StreamAdapters.buffered(
            StreamAdapters.fromInputStream(context.assets.open(asset, AssetManager.ACCESS_RANDOM))
        )

    /**
     * The body is empty, so closing does nothing.
     */
    override fun close() {
    }

    override fun toString(): String =
        "AssetImageSource(asset=AssetPath(path=$asset), preview=$preview)"
}
