/*
 * Maps an integer index to a prebuilt value. Indexes 0 and 1 give age-verification requirements;
 * the rest give kotlinx.serialization serializers for sealed classes, objects, enums, and nullable
 * or generic wrappers. A ContractFactory holds one fixed index, and each invoke() evaluates the
 * matching branch on that call and caches nothing. Callers must cast the Any? result to the type
 * that index yields. The file-level suppression lets the code name declarations from
 * kotlinx.serialization.internal that would otherwise be rejected as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.age

import app.media.post.CreateButtonSource
import app.media.post.CustomCaldaZaMode
import app.media.post.CustomCaldaZaModeSerializer
import app.media.post.DeepLinkSource
import app.media.post.ImageUploadSource
import app.media.post.InFeedGallerySource
import app.media.post.MainFeedSource
import app.media.post.RemoteCaldaZaMode
import app.media.post.RemoteCaldaZaModeSerializer
import app.media.post.TemplateSource
import app.media.post.CaldaZaMode
import app.result2.UiDataResult
import app.models.MediaContentImageSerializer
import image.api.model.ActivityHost
import image.api.model.CameraRollPermission
import image.api.model.ConnectionAvailable
import image.api.model.ConnectionConnecting
import image.api.model.ConnectionIndication
import image.api.model.ConnectionLost
import image.api.model.CredentialsRepository
import image.api.model.DisplayMode
import image.api.model.EditSerializer
import image.api.model.EditedImageSerializer
import image.api.model.FailedVideoState
import image.api.model.FailedVideoStateSerializer
import image.api.model.FeedGroupSerializer
import image.api.model.FeedItemSerializer
import image.api.model.InProgressVideoState
import image.api.model.InProgressVideoStateSerializer
import image.api.model.LocalImageStatus
import image.api.model.LocalImageStatusCompleted
import image.api.model.LocalImageStatusError
import image.api.model.LocalImageStatusInitial
import image.api.model.LocalImageStatusInitialSerializer
import image.api.model.LocalImageStatusLiked
import image.api.model.LocalImageStatusLikedSerializer
import image.api.model.LocalImageStatusUploaded
import image.api.model.LocalImageStatusUploadedSerializer
import image.api.model.LocalImageStatusCaldaZaStarted
import image.api.model.SuccessVideoState
import image.api.model.SuccessVideoStateSerializer
import image.api.model.VideoGenerationItem
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * x is the branch selector, fixed at construction and exposed as a plain JVM field. It is never
 * range-checked, so any value outside 0 to 28, negatives included, falls through to the else
 * branch.
 */
class ContractFactory(@JvmField val x: Int) : Function0<Any?> {
    /**
     * A final override of Function0.invoke, so an instance can be passed wherever a () -> Any? is
     * expected.
     */
    override final fun invoke(): Any? {
        return when(x) {
            // Index 0 accepts only OVER_AGE, while index 1 accepts OVER_AGE and UNDER_AGE. Both go
            // through the vararg constructor, which collapses its arguments into a set.
            0 -> AgeVerificationRequirement(AgeStatus.OVER_AGE)
            1 -> AgeVerificationRequirement(AgeStatus.OVER_AGE, AgeStatus.UNDER_AGE)
            // The subclass and serializer arrays are both empty, so they are equal in length,
            // which SealedClassSerializer requires.
            2 -> {
                val serialName = "ai.x.grok.image.api.model.ActionRequirementContract.ActionRequirementUiState"
                val baseClass = CredentialsRepository::class
                val subclasses = arrayOf<KClass<out CredentialsRepository>>()
                val subclassSerializers = arrayOf<KSerializer<out CredentialsRepository>>()
                // The last argument of every SealedClassSerializer and ObjectSerializer call in
                // this file is the class-annotation array, and it is always empty.
                SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, emptyArray())
            }
            // NullableSerializer writes an explicit null marker for null and otherwise delegates
            // to the wrapped serializer; on decoding, a null marker yields null.
            3 -> NullableSerializer(FeedItemSerializer)
            // Classes and serializers are paired by position: InProgressVideoState first,
            // FailedVideoState second, SuccessVideoState third. SealedClassSerializer throws
            // IllegalArgumentException if the two arrays differ in length.
            4 -> {
                val serialName = "ai.x.grok.image.api.model.VideoGenerationContract.State"
                val baseClass = VideoGenerationItem::class
                val subclasses = arrayOf<KClass<out VideoGenerationItem>>(InProgressVideoState::class, FailedVideoState::class, SuccessVideoState::class)
                val subclassSerializers = arrayOf<KSerializer<out VideoGenerationItem>>(InProgressVideoStateSerializer, FailedVideoStateSerializer, SuccessVideoStateSerializer)
                SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, emptyArray())
            }
            // Builds the generic UiDataResult serializer, passing the serializer for its type
            // argument, here a nullable FeedGroup, to the companion factory.
            5 -> UiDataResult.Companion.serializer(NullableSerializer(FeedGroupSerializer))
            // The enum serializer lists the constants from values() in declaration order, and
            // encoding stores a constant's position among them. Reordering or renaming constants
            // therefore changes how stored data decodes.
            6 -> createSimpleEnumSerializer("ai.x.grok.image.api.model.ConnectionIndication", ConnectionIndication.values())
            7 -> NullableSerializer(EditedImageSerializer)
            // Uses the same generic factory as index 5, with ActivityHost supplied as the
            // type-argument serializer.
            8 -> UiDataResult.Companion.serializer(ActivityHost)
            9 -> NullableSerializer(EditSerializer)
            // The descriptor takes the serial name given here rather than one derived from
            // CameraRollPermission.
            10 -> createSimpleEnumSerializer("ai.x.grok.image.api.model.LocalGalleryContract.PhotoGrantState", CameraRollPermission.values())
            11 -> NullableSerializer(MediaContentImageSerializer)
            // An object serializer encodes no fields and always decodes to the one singleton
            // instance it was given.
            12 -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Completed", LocalImageStatusCompleted, emptyArray())
            13 -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Error", LocalImageStatusError, emptyArray())
            14 -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.CaldaZaStarted", LocalImageStatusCaldaZaStarted, emptyArray())
            // The six subclass serial names must be distinct, because SealedClassSerializer looks
            // up the subclass by serial name when decoding and rejects duplicates.
            15 -> {
                // Six subclasses. Error, Completed and CaldaZaStarted are objects, so their
                // serializers are built inline with the same serial names used in branches 12 to
                // 14.
                SealedClassSerializer(
                    "ai.x.grok.image.api.model.LocalImageStatus",
                    LocalImageStatus::class,
                    arrayOf<KClass<out LocalImageStatus>>(
                        LocalImageStatusError::class, 
                        LocalImageStatusInitial::class, 
                        LocalImageStatusUploaded::class, 
                        LocalImageStatusCompleted::class, 
                        LocalImageStatusLiked::class, 
                        LocalImageStatusCaldaZaStarted::class
                    ), 
                    arrayOf<KSerializer<out LocalImageStatus>>(
                        ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Error", LocalImageStatusError, emptyArray()), 
                        LocalImageStatusInitialSerializer, 
                        LocalImageStatusUploadedSerializer, 
                        ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Completed", LocalImageStatusCompleted, emptyArray()), 
                        LocalImageStatusLikedSerializer, 
                        ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.CaldaZaStarted", LocalImageStatusCaldaZaStarted, emptyArray())
                    ),
                    emptyArray()
                )
            }
            // Returns whatever DisplayMode's companion provides. Index 17 instead builds a
            // separate enum serializer for the same constants under another serial name, so the
            // two descriptors differ.
            16 -> DisplayMode.Companion.serializer()
            17 -> createSimpleEnumSerializer("ai.x.grok.image.api.model.MainMediaDisplayMode", DisplayMode.values())
            // Indexes 18 to 20 are object serializers for the three connection singletons, each
            // under its own SocketConnectionState serial name.
            18 -> ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connected", ConnectionAvailable, emptyArray())
            19 -> ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connecting", ConnectionConnecting, emptyArray())
            20 -> ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Disconnected", ConnectionLost, emptyArray())
            // Builds the same sealed CaldaZaMode serializer as index 26, then wraps it.
            21 -> {
                val caldaZaModeSerializer = SealedClassSerializer(
                    "ai.x.grok.image.args.CaldaZaMode",
                    CaldaZaMode::class,
                    arrayOf<KClass<out CaldaZaMode>>(CustomCaldaZaMode::class, RemoteCaldaZaMode::class), 
                    arrayOf<KSerializer<out CaldaZaMode>>(CustomCaldaZaModeSerializer, RemoteCaldaZaModeSerializer),
                    emptyArray()
                )
                // The null case decodes to null rather than requiring a CaldaZaMode subtype.
                NullableSerializer(caldaZaModeSerializer)
            }
            22 -> NullableSerializer(StringSerializer)
            // Builds the same sealed state serializer as index 4 and makes it nullable. The two
            // are constructed separately, so their subclass lists must be kept in step by hand.
            23 -> {
                val stateSerializer = SealedClassSerializer(
                    "ai.x.grok.image.api.model.VideoGenerationContract.State",
                    VideoGenerationItem::class,
                    arrayOf<KClass<out VideoGenerationItem>>(InProgressVideoState::class, FailedVideoState::class, SuccessVideoState::class), 
                    arrayOf<KSerializer<out VideoGenerationItem>>(InProgressVideoStateSerializer, FailedVideoStateSerializer, SuccessVideoStateSerializer),
                    emptyArray()
                )
                NullableSerializer(stateSerializer)
            }
            // Returns only SuccessVideoState, made nullable, without the sealed wrapper. Values
            // encoded this way carry no class discriminator.
            24 -> NullableSerializer(SuccessVideoStateSerializer)
            // All four ImageUploadSource subtypes are objects, so each gets an inline
            // ObjectSerializer. Index 28 and the else branch return the CreateButton and DeepLink
            // serializers on their own, under the same serial names.
            25 -> {
                SealedClassSerializer(
                    "ai.x.grok.image.args.ImageUploadSource",
                    ImageUploadSource::class,
                    arrayOf<KClass<out ImageUploadSource>>(
                        CreateButtonSource::class, 
                        DeepLinkSource::class, 
                        InFeedGallerySource::class, 
                        TemplateSource::class
                    ), 
                    arrayOf<KSerializer<out ImageUploadSource>>(
                        ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.CreateButton", CreateButtonSource, emptyArray()), 
                        ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.DeepLink", DeepLinkSource, emptyArray()), 
                        ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.InFeedGallery", InFeedGallerySource, emptyArray()), 
                        ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.Template", TemplateSource, emptyArray())
                    ),
                    emptyArray()
                )
            }
            26 -> {
                SealedClassSerializer(
                    "ai.x.grok.image.args.CaldaZaMode",
                    CaldaZaMode::class,
                    arrayOf<KClass<out CaldaZaMode>>(CustomCaldaZaMode::class, RemoteCaldaZaMode::class), 
                    arrayOf<KSerializer<out CaldaZaMode>>(CustomCaldaZaModeSerializer, RemoteCaldaZaModeSerializer),
                    emptyArray()
                )
            }
            // The serial name sits under GrokImagineSeedConfig although the object is
            // MainFeedSource. Encoded data uses this string, so editing it changes the encoded
            // form.
            27 -> ObjectSerializer("ai.x.grok.image.args.GrokImagineSeedConfig.MainFeed", MainFeedSource, emptyArray())
            28 -> ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.CreateButton", CreateButtonSource, emptyArray())
            else -> ObjectSerializer("ai.x.grok.image.args.ImageUploadSource.DeepLink", DeepLinkSource, emptyArray())
        }
    }
}
