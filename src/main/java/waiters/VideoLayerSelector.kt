/*
 * Turns a video track's size and its RTP encodings into LiveKit VideoLayer descriptions, and picks
 * a resolution preset list by aspect ratio. buildEncodings takes one of three paths: no encodings
 * gives one full-size layer, SVC derives layers from the first encoding's scalability mode, and
 * simulcast maps each encoding by its rid and downscale factor. Every layer is built with ssrc 0.
 */
package waiters

import Ag.VideoQuality
import ff.CompletedStatus
import ff.ImageSerializer
import gf.CallToActionTileContentSerializer
import livekit.LivekitModels
import livekit.org.webrtc.RtpParameters
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

public object VideoLayerSelector {

    /**
     * The same rid set that buildEncodings maps to LOW, MEDIUM and HIGH quality.
     */
    val videoRids = arrayOf("q", "h", "f")

    /**
     * Returned by pickPresets for sources nearer 16:9; standardPresets serves those nearer 4:3.
     */
    val widePresets: List<ImageSerializer> = listOf(ImageSerializer.H90, ImageSerializer.H180, ImageSerializer.H216, ImageSerializer.H360, ImageSerializer.H540, ImageSerializer.H720, ImageSerializer.H1080, ImageSerializer.H1440, ImageSerializer.H2160)
    val standardPresets: List<CompletedStatus> = listOf(CompletedStatus.H120, CompletedStatus.H180, CompletedStatus.H240, CompletedStatus.H360, CompletedStatus.H480, CompletedStatus.H540, CompletedStatus.H720, CompletedStatus.H1080, CompletedStatus.H1440)

    // Uses the 16:9 presets when the aspect ratio is closer to 16:9 than to 4:3.
    fun pickPresets(width: Int, height: Int): List<*> {
        // Long side over short side, so orientation does not matter: 1280x720 or 720x1280 gives
        // 1.778, which picks widePresets, while 640x480 gives 1.333 and a square gives 1.0, both
        // picking standardPresets. A zero side makes the ratio infinite or NaN, and both
        // comparisons then fail, giving standardPresets.
        val aspectRatio = max(width, height).toFloat() / min(width, height)
        return if (abs(aspectRatio - 1.7777778f) < abs(aspectRatio - 1.3333334f)) widePresets else standardPresets
    }

    /**
     * HIGH is the top quality; SVC layers count down from it and the simulcast "f" rid maps to it.
     */
    fun buildEncodings(width: Int, height: Int, encodings: List<RtpParameters.Encoding>, isSvc: Boolean): List<LivekitModels.VideoLayer> {
        val styleOp = VideoQuality.HIGH
        val arrayList: List<LivekitModels.VideoLayer>
        // With no encodings, the single layer reports the full size at HIGH with bitrate 0.
        if (encodings.isEmpty()) {
            val videoLayer = LivekitModels.VideoLayer.newBuilder()
            videoLayer.d()
            videoLayer.Y.setWidth(width)
            videoLayer.d()
            videoLayer.Y.setHeight(height)
            videoLayer.d()
            videoLayer.Y.setQuality(styleOp)
            videoLayer.d()
            videoLayer.Y.setBitrate(0)
            videoLayer.d()
            videoLayer.Y.setSsrc(0)
            arrayList = listOf(videoLayer.b())
        } else if (isSvc) {
            // SVC needs scalabilityMode on the first encoding; a null throws, and a string the
            // regex does not fully match throws IllegalArgumentException.
            val ms = encodings.first().scalabilityMode!!
            val matchResult = CallToActionTileContentSerializer.regex.matchEntire(ms)
                ?: throw IllegalArgumentException("can't parse scalability mode: $ms")
            val spatial = matchResult.groupValues[1]
            val temporal = matchResult.groupValues[2]
            val suffix = matchResult.groupValues[3]
            // The first captured group is the spatial layer count, so it sets how many layers are
            // produced.
            val spatialId = spatial.toInt()
            CallToActionTileContentSerializer(spatialId, temporal.toInt(), suffix)
            val maxBitrate = encodings.first().maxBitrateBps ?: 0
            // One layer per spatial level: each step halves the resolution and divides the bitrate by three.
            arrayList = (0 until spatialId).map { next ->
                val videoLayer = LivekitModels.VideoLayer.newBuilder()
                // Example for 1280x720, three spatial levels and 1,200,000 bps: layer 0 is
                // 1280x720 at 1,200,000; layer 1 is 640x360 at 400,000; layer 2 is 320x180 at
                // 133,334, rounding up.
                val layerWidth = ceil(width / 2f.pow(next)).roundToInt()
                videoLayer.d()
                videoLayer.Y.setWidth(layerWidth)
                val layerHeight = ceil(height / 2f.pow(next)).roundToInt()
                videoLayer.d()
                videoLayer.Y.setHeight(layerHeight)
                // Each smaller layer takes the quality whose number is one lower than the previous
                // layer's.
                val newQuality = VideoQuality.forNumber(styleOp.number - next)
                videoLayer.d()
                videoLayer.Y.setQuality(newQuality)
                val layerBitrate = ceil(maxBitrate / 3f.pow(next)).roundToInt()
                videoLayer.d()
                videoLayer.Y.setBitrate(layerBitrate)
                videoLayer.d()
                videoLayer.Y.setSsrc(0)
                videoLayer.b()
            }
        } else {
            // Simulcast: one layer per encoding, in the same order as the encodings.
            arrayList = encodings.map { encoding ->
                val scaleDownFactor = encoding.scaleResolutionDownBy ?: 1.0
                val encodingRid = encoding.rid ?: ""
                val quality = VideoQuality.UNRECOGNIZED
                var quality2 = when (encodingRid) {
                    "q" -> VideoQuality.LOW
                    "h" -> VideoQuality.MEDIUM
                    "f" -> styleOp
                    else -> quality
                }
                // A lone encoding with an unknown or missing rid is treated as the top layer
                // instead of UNRECOGNIZED.
                if (quality2 == quality && encodings.size == 1) {
                    quality2 = styleOp
                }
                val videoLayer = LivekitModels.VideoLayer.newBuilder()
                videoLayer.d()
                // Division truncates: 1280 with factor 3.0 gives 426, and a missing factor keeps
                // full size.
                videoLayer.Y.setWidth((width / scaleDownFactor).toInt())
                videoLayer.d()
                videoLayer.Y.setHeight((height / scaleDownFactor).toInt())
                videoLayer.d()
                videoLayer.Y.setQuality(quality2)
                val it = encoding.maxBitrateBps
                videoLayer.d()
                // An encoding with no bitrate cap reports 0.
                videoLayer.Y.setBitrate((it ?: 0).toInt())
                videoLayer.d()
                videoLayer.Y.setSsrc(0)
                videoLayer.b()
            }
        }
        return arrayList
    }
}
