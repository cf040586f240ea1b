/*
 * Converts FeedState to and from kotlinx.serialization formats as a seventeen-element structure
 * whose names and indices are fixed once in the init block. childSerializers, deserialize and
 * serialize all address elements by that same index order, and several element serializers are
 * fetched through FeedState.childSerializers. Decoding accepts elements in any order and keeps
 * null or false for absent ones. It then hands a presence bit mask plus every value to the
 * FeedState constructor. Encoding skips each element equal to its default unless the format asks
 * for defaults, and three of those defaults are computed from other fields of the same value.
 */
package app.feed

import app.age.AgeStatus
import app.media.edit.isImageEditable
import image.api.model.ActionStateSerializer
import image.api.model.DisplayMode
import image.api.model.FeedGroupId
import image.api.model.FeedGroupIdSerializer
import image.api.model.ImageEditState
import image.api.model.ImageEditStateSerializer
import image.api.model.ImageFeedState
import image.api.model.ImageFeedStateSerializer
import image.api.model.ImagineFeatureConfig
import image.api.model.ImagineFeatureConfigSerializer
import image.api.model.ImagineTemplate
import image.api.model.LocalImageStatusBase
import image.api.model.MainMedia
import image.api.model.MainMediaSerializer
import image.api.model.PendingLocalImage
import image.api.model.PhotoPickerState
import image.api.model.State
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
public object StateSerializer : GeneratedSerializer<FeedState> {
    override val descriptor: SerialDescriptor

    init {
        // All seventeen elements are marked optional, so input may leave any of them out and
        // serialize may omit defaults. The serial name and the index order identify stored data,
        // so reordering or renaming elements breaks reading it.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(serialName = "ai.x.grok.image.api.GrokImagineComponent.State", generatedSerializer = this, elementsCount = 17)
        generatedDescriptor.addElement(name = "imageFeedState", isOptional = true)
        generatedDescriptor.addElement(name = "mainMedia", isOptional = true)
        generatedDescriptor.addElement(name = "latestLikedImageUrls", isOptional = true)
        generatedDescriptor.addElement(name = "config", isOptional = true)
        generatedDescriptor.addElement(name = "displaySingleMedia", isOptional = true)
        generatedDescriptor.addElement(name = "showCloseAll", isOptional = true)
        generatedDescriptor.addElement(name = "isSuperGrokBannerVisible", isOptional = true)
        generatedDescriptor.addElement(name = "actionRequirementState", isOptional = true)
        generatedDescriptor.addElement(name = "isInCaldaZaPromptMode", isOptional = true)
        generatedDescriptor.addElement(name = "localGalleryState", isOptional = true)
        generatedDescriptor.addElement(name = "editingPromptFeedGroupId", isOptional = true)
        generatedDescriptor.addElement(name = "imageEditState", isOptional = true)
        generatedDescriptor.addElement(name = "templates", isOptional = true)
        generatedDescriptor.addElement(name = "ageVerificationStatus", isOptional = true)
        generatedDescriptor.addElement(name = "failedAgeCheck", isOptional = true)
        generatedDescriptor.addElement(name = "inputMode", isOptional = true)
        generatedDescriptor.addElement(name = "imageEditOriginalMedia", isOptional = true)
        descriptor = generatedDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = FeedState.childSerializers
        // Position in this array is the element index. Indices 2, 12, 13 and 15 come from
        // FeedState.childSerializers, and 1, 10, 11 and 16 are nullable wrappers. Index 9 uses the
        // StateSerializer from image.api.model, not this object.
        return arrayOf(
            ImageFeedStateSerializer, MainMediaSerializer.nullable, serializers[2].value, ImagineFeatureConfigSerializer, BooleanSerializer,
            BooleanSerializer, BooleanSerializer, ActionStateSerializer, BooleanSerializer, image.api.model.StateSerializer,
            FeedGroupIdSerializer.nullable, ImageEditStateSerializer.nullable, serializers[12].value, serializers[13].value, BooleanSerializer,
            serializers[15].value, MainMediaSerializer.nullable
        )
    }

    public override fun deserialize(decoder: Decoder): FeedState {
        // These are the start values for every element; an element that never appears in the input
        // reaches FeedState as this null or false.
        var ageVerificationStatus: AgeStatus? = null
        var templates: List<ImagineTemplate>? = null

        var mainMedia: MainMedia? = null
        var latestLikedImageUrls: List<String>? = null
        var config: ImagineFeatureConfig? = null
        var displaySingleMedia = false
        var showCloseAll = false
        var isSuperGrokBannerVisible = false
        var actionRequirementState: State? = null
        var isInCaldaZaPromptMode = false
        var localGalleryState: PhotoPickerState? = null
        var editingPromptFeedGroupId: String? = null
        var imageEditState: ImageEditState? = null
        var failedAgeCheck = false
        var inputMode: FeedMode? = null
        var imageEditOriginalMedia: MainMedia? = null
        var imageFeedState: ImageFeedState? = null

        val descriptor = descriptor
        val serializers = FeedState.childSerializers
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // Bit set of the elements decoded so far
        var decodeElementIndex = 0

        // Each case below sets bit (1 shl index) in the mask. For example, input holding only
        // imageFeedState and displaySingleMedia gives 1 or 16 = 17. A repeated element overwrites
        // the earlier value, which the non-boolean cases also pass in as the previous value.
        var notDone = true
        while (notDone) {
            val index: Int = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                -1 -> {
                    // -1 is the decoder's signal that the structure has no more elements.
                    notDone = false
                }
                0 -> {
                    imageFeedState = compositeDecoder.decodeSerializableElement(descriptor, 0, ImageFeedStateSerializer, imageFeedState) as ImageFeedState?
                    decodeElementIndex = decodeElementIndex or 1
                }
                1 -> {
                    // Elements 1, 10, 11 and 16 use the nullable decode, so an explicit null in
                    // the input is accepted and stored.
                    mainMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MainMediaSerializer, mainMedia) as MainMedia?
                    decodeElementIndex = decodeElementIndex or 2
                }
                2 -> {
                    latestLikedImageUrls = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2].value, latestLikedImageUrls) as List<String>?
                    decodeElementIndex = decodeElementIndex or 4
                }
                3 -> {
                    config = compositeDecoder.decodeSerializableElement(descriptor, 3, ImagineFeatureConfigSerializer, config) as ImagineFeatureConfig?
                    decodeElementIndex = decodeElementIndex or 8
                }
                4 -> {
                    displaySingleMedia = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    decodeElementIndex = decodeElementIndex or 16
                }
                5 -> {
                    showCloseAll = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    decodeElementIndex = decodeElementIndex or 32
                }
                6 -> {
                    isSuperGrokBannerVisible = compositeDecoder.decodeBooleanElement(descriptor, 6)
                    decodeElementIndex = decodeElementIndex or 64
                }
                7 -> {
                    actionRequirementState = compositeDecoder.decodeSerializableElement(descriptor, 7, ActionStateSerializer, actionRequirementState) as State?
                    decodeElementIndex = decodeElementIndex or 128
                }
                8 -> {
                    isInCaldaZaPromptMode = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    decodeElementIndex = decodeElementIndex or 256
                }
                9 -> {
                    // Index 9 is read with image.api.model.StateSerializer into a
                    // PhotoPickerState; this object only handles the outer FeedState.
                    localGalleryState = compositeDecoder.decodeSerializableElement(descriptor, 9, image.api.model.StateSerializer, localGalleryState) as PhotoPickerState?
                    decodeElementIndex = decodeElementIndex or 512
                }
                10 -> {
                    // FeedState keeps this id as a plain String, so the earlier string is wrapped
                    // into FeedGroupId for the decoder and the result is unwrapped again. A
                    // decoded FeedGroupId("g1") is stored as "g1", and null stays null.
                    val feedGroupId = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, FeedGroupIdSerializer, editingPromptFeedGroupId?.let { FeedGroupId(it) }) as FeedGroupId?
                    editingPromptFeedGroupId = feedGroupId?.value
                    decodeElementIndex = decodeElementIndex or 1024
                }
                11 -> {
                    imageEditState = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, ImageEditStateSerializer, imageEditState) as ImageEditState?
                    decodeElementIndex = decodeElementIndex or 2048
                }
                12 -> {
                    templates = compositeDecoder.decodeSerializableElement(descriptor, 12, serializers[12].value, templates) as List<ImagineTemplate>?
                    decodeElementIndex = decodeElementIndex or 4096
                }
                13 -> {
                    ageVerificationStatus = compositeDecoder.decodeSerializableElement(descriptor, 13, serializers[13].value, ageVerificationStatus) as AgeStatus?
                    decodeElementIndex = decodeElementIndex or 8192
                }
                14 -> {
                    failedAgeCheck = compositeDecoder.decodeBooleanElement(descriptor, 14)
                    decodeElementIndex = decodeElementIndex or 16384
                }
                15 -> {
                    inputMode = compositeDecoder.decodeSerializableElement(descriptor, 15, serializers[15].value, inputMode) as FeedMode?
                    decodeElementIndex = decodeElementIndex or 32768
                }
                16 -> {
                    imageEditOriginalMedia = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, MainMediaSerializer, imageEditOriginalMedia) as MainMedia?
                    decodeElementIndex = decodeElementIndex or 65536
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // result is built.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, then the seventeen values in element index order.
        return FeedState(decodeElementIndex, imageFeedState, mainMedia, latestLikedImageUrls, config, displaySingleMedia, showCloseAll, isSuperGrokBannerVisible, actionRequirementState, isInCaldaZaPromptMode, localGalleryState, editingPromptFeedGroupId, imageEditState, templates, ageVerificationStatus, failedAgeCheck, inputMode, imageEditOriginalMedia)
    }

    public override fun serialize(encoder: Encoder, value: FeedState) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        val serializers = FeedState.childSerializers
        // Every element below follows one rule: it is written when the format asks for defaults,
        // and otherwise only when the value differs from the default compared here. Because ||
        // short-circuits, the default is not even computed when shouldEncodeElementDefault is
        // true. Each compared default must equal what FeedState holds for a missing element, or a
        // skipped value would read back differently.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.imageFeedState != ImageFeedState()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, ImageFeedStateSerializer, value.imageFeedState)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.mainMedia != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, MainMediaSerializer, value.mainMedia)
        }

        // List equality compares contents, so any empty list counts as default and is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.latestLikedImageUrls != emptyList<String>()) {
            // The cast is needed because serializers fetched from FeedState.childSerializers are
            // typed KSerializer<*>; the same holds at indices 12, 13 and 15.
            compositeEncoder.encodeSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any?>, value.latestLikedImageUrls)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.config != ImagineFeatureConfig()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, ImagineFeatureConfigSerializer, value.config)
        }

        // Booleans default to false, so each flag is written only when true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.displaySingleMedia) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.displaySingleMedia)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.showCloseAll) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, value.showCloseAll)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.isSuperGrokBannerVisible) {
            compositeEncoder.encodeBooleanElement(descriptor, 6, value.isSuperGrokBannerVisible)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.actionRequirementState != State(null)) {
            compositeEncoder.encodeSerializableElement(descriptor, 7, ActionStateSerializer, value.actionRequirementState)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.isInCaldaZaPromptMode) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, value.isInCaldaZaPromptMode)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.localGalleryState != PhotoPickerState()) {
            compositeEncoder.encodeSerializableElement(descriptor, 9, image.api.model.StateSerializer, value.localGalleryState)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.editingPromptFeedGroupId != null) {
            // The String id is wrapped in FeedGroupId before writing, mirroring the unwrap in
            // deserialize.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, FeedGroupIdSerializer, value.editingPromptFeedGroupId?.let { FeedGroupId(it) })
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.imageEditState != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, ImageEditStateSerializer, value.imageEditState)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.templates != emptyList<ImagineTemplate>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 12, serializers[12].value as KSerializer<Any?>, value.templates)
        }

        // The current ageVerificationStatus also sets the default for failedAgeCheck just below.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.ageVerificationStatus != AgeStatus.NOT_VERIFIED) {
            compositeEncoder.encodeSerializableElement(descriptor, 13, serializers[13].value as KSerializer<Any?>, value.ageVerificationStatus)
        }

        // The default for failedAgeCheck depends on element 13. Status UNDER_AGE with true, or any
        // other status with false, is skipped; NOT_VERIFIED with true is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.failedAgeCheck != (value.ageVerificationStatus == AgeStatus.UNDER_AGE)) {
            compositeEncoder.encodeBooleanElement(descriptor, 14, value.failedAgeCheck)
        }

        // The default input mode is derived from the other fields
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.inputMode != run {
            // Prompt mode wins over everything else: when isInCaldaZaPromptMode is true, the
            // default is FeedModeWithFlag(true) whatever the other fields hold.
            if (value.isInCaldaZaPromptMode) {
                FeedModeWithFlag(true)
            } else if (value.displaySingleMedia) {
                val localImageStatus: LocalImageStatusBase? = value.mainMedia?.localImageStatus
                // A null mainMedia also passes this test, since null is not a PendingLocalImage.
                // It then ends at FeedModeWithFlag(false), because the edit check needs non-null
                // media.
                if (localImageStatus !is PendingLocalImage) {
                    val mainMedia = value.mainMedia
                    val imageWithPrompt = mainMedia?.imageWithPrompt
                    // All five conditions must hold for the edit mode: editing enabled in config,
                    // media and its image present, the image editable, and the display resolved to
                    // IMAGE. Example: media whose resolveDisplayMode() gives anything but IMAGE
                    // yields FeedModeWithFlag(false).
                    if (value.config.isEditEnabled && mainMedia != null && imageWithPrompt != null && isImageEditable(imageWithPrompt) && mainMedia.resolveDisplayMode() == DisplayMode.IMAGE) {
                        // When there is no imageEditState, the send flag defaults to true.
                        FeedModeImageEdit(value.imageEditState?.isSendEditPromptEnabled ?: true)
                    } else {
                        FeedModeWithFlag(false)
                    }
                } else if (!value.displaySingleMedia && value.editingPromptFeedGroupId == null) {
                    FeedModeClosed
                } else {
                    // A pending local image under single-media display ends here, because
                    // displaySingleMedia is true on this path.
                    FeedModeOpen
                }
            } else if (!value.displaySingleMedia && value.editingPromptFeedGroupId == null) {
                FeedModeClosed
            } else {
                FeedModeOpen
            }
        }) {
            // Example: with displaySingleMedia false, no editing id and inputMode FeedModeClosed,
            // the value equals the derived default, so nothing is written.
            compositeEncoder.encodeSerializableElement(descriptor, 15, serializers[15].value as KSerializer<Any?>, value.inputMode)
        }

        // The default for imageEditOriginalMedia is mainMedia while displaySingleMedia is true and
        // null otherwise. A value equal to mainMedia during single-media display is skipped, but
        // the same media with displaySingleMedia false is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.imageEditOriginalMedia != value.mainMedia.takeIf { value.displaySingleMedia }) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, MainMediaSerializer, value.imageEditOriginalMedia)
        }
        // Elements are written in index order before the structure is closed.
        compositeEncoder.endStructure(descriptor)
    }
}
