/*
 * Describes an image backed by a file path, with an optional preview and an optional closer.
 * Construction throws IllegalStateException unless PathRoots reports a root length other than -1.
 * Decoding goes through case 1 of MultiCaseFunction, which opens the file as a read-only
 * descriptor. Channel buffers a stream over the same file.
 */
package app.imagebitmap

import android.content.Context
import app.async.ResourceCloser
import decoding.RegionDecoderFactory
import graphics.ImageFrame
import paths.PathRoots
import app.coroutine3.ClassNames
import streams.SelectHookBuilder
import streams.StreamAdapters
import streams.ToTypeValue

data class FileImageSource(
    val file: ClassNames,
    override val preview: ImageFrame?,
    val onClose: ResourceCloser?,
) : ImageSource {
    init {
        // The path must have a root
        check(PathRoots.rootLength(file) != -1)
    }

    override fun decoderFactory(): RegionDecoderFactory =
        RegionDecoderFactory(this, MultiCaseFunction(1, this))

    override fun Channel(
        context: Context
    ): SelectHookBuilder =
        StreamAdapters.buffered(ToTypeValue.FileImageSourceHolder.WithFile(file))

    override fun close() {
        // With no closer set, closing does nothing.
        onClose?.close()
    }

    override fun toString(): String =
        "FileImageSource(path=$file, preview=$preview, onClose=$onClose)"
}
