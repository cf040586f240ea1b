/*
 * Adapts one wrapped object to many unrelated roles. These include a content-info builder, a view
 * over an input-content record, an image plane, a remote call sender and a screen renderer. Others
 * are an offset mapper for separated text, an ASCII bit set, an ID3 tag peeker, paging hint
 * channels and a crash reporter. Each constructor stores the object for one role in unwrapped, and
 * each method casts unwrapped to the type its role expects, so calling a method meant for another
 * role fails with a ClassCastException. Only the int constructor's setup and the two branches of
 * accept read kind; every other method ignores it.
 */
package app.contentinfo

import analytics.EventTracker
import android.content.ClipData
import android.content.ClipDescription
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.inputmethod.InputContentInfo
import apis.ApiHost
import binder.BinderClient
import binder.BinderCodec
import binder.BinderService
import branches.BranchErrors
import bytes.ByteReader
import callbacks.ResultListener
import children.ChildEntry
import components.RootComponent
import crypto.CryptoSettings
import drm.DrmEventDispatcher
import drm.DrmSessionError
import extractors.InputSource
import formatting.SeparatorLayout
import hints.HintState
import id3.FramePredicate
import id3.Id3Parser
import imaging.ContentPayload
import imaging.PlaneProxy
import inputinfo.InputContentWrapper
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.BitSet
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import layout.MeasurableNode
import layout.MeasureOutcome
import layout.MeasuringScope
import listui.ListScreenUi
import media.MediaConstants
import media.TagMetadata
import modifiers.UiModifier
import navigation.ChildContent
import navigation.StackScope
import nodes.LayoutNodeDelegate
import offsets.OffsetMapper
import options.ApiOptions
import org.json.JSONException
import org.json.JSONObject
import paging.HintChannel
import paging.LoadKind
import payloads.RemotePayload
import platform.ContentInfoCalls
import remote.RemoteInvocation
import remoteapi.ParcelWriter
import remoteapi.RemoteApiClient
import remoteapi.RemoteApiService
import remoteapi.RemoteResultCallback
import requests.ParcelableRequest
import restart.RestartLambda
import runtime.ComposerApi
import runtime.ComposerState
import screens.DetailDestination
import screens.Destination
import screens.ListDestination
import screens.StandaloneDestination
import standaloneui.StandaloneScreenUi
import storage.StoreSession
import streams.HintStream
import taskbinders.StatusCallback
import tasks.TaskSource
import viewcompat.ClosableResource
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.DetailScreenUi

/**
 * Multi-purpose adapter: [kind] selects the role an instance plays and
 * [unwrapped] holds the object that role works on.
 */
class ContentInfoHolder : ContentInfoBuilder, ResultListener, PlaneProxy, RemoteInvocation, ChildContent, OffsetMapper {

    /**
     * Role tag. The values used here are 4 for the ClipData builder, 8 for wrapped input content,
     * 7 for the binder branch of accept, and 10, 17, 18 and 22 in the int constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and exposed to Java. It holds the role object, which is null for kinds 10 and 22 and
     * when a null options argument is passed.
     */
    @JvmField
    var unwrapped: Any? = null

    constructor(kind: Int, unwrapped: Any?) {
        this.kind = kind
        this.unwrapped = unwrapped
    }

    /**
     * The host argument is not kept; only options is stored, so unwrapped is null when options is
     * null.
     */
    constructor(host: ApiHost?, options: ApiOptions?, kind: Int) {
        this.kind = kind
        this.unwrapped = options
    }

    /**
     * Kind 18 gives the 10-byte scratch reader that peekId3Data needs. Any kind not listed gets a
     * HintState with separate prepend and append channels and a lock, which hintsFor relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // no state needed
            }
            17 -> unwrapped = HashMap<Any?, Any?>()
            18 -> unwrapped = ByteReader(10)
            22 -> unwrapped = null
            else -> {
                val state = HintState()
                state.prepend = HintChannel()
                state.append = HintChannel()
                state.lock = ReentrantLock()
                unwrapped = state
            }
        }
    }

    /**
     * Fixes kind at 4 and holds a platform builder, which build, setExtras, setLinkUri and
     * setFlags cast and forward to.
     */
    constructor(clip: ClipData, flags: Int) {
        this.kind = 4
        this.unwrapped = ContentInfoCalls.newBuilder(clip, flags)
    }

    companion object {

        @JvmStatic
        fun of(ic: InputContentInfo?): ContentInfoHolder? {
            // A null record yields a null holder rather than a holder around null.
            return if (ic != null) ContentInfoHolder(8, InputContentWrapper(ic)) else null
        }
    }

    /**
     * Both ends are inclusive, so addRange('a', 'c') sets bits 97, 98 and 99. Each character goes
     * through add, so a range reaching past 0x7F sets the bits below 0x80 and then throws at the
     * first character above 0x7F.
     */
    fun addRange(from: Char, to: Char) {
        var i = from.code
        while (i <= to.code) {
            add(i.toChar())
            i = (i + 1).toChar().code
        }
    }

    fun acquire(dispatcher: DrmEventDispatcher?) {}

    /**
     * Works only on a holder made by of, whose wrapper's info must be an InputContentInfo; the
     * getters for content URI, description and link URI share this precondition.
     */
    fun requestPermission() {
        ((unwrapped as InputContentWrapper).info as InputContentInfo).requestPermission()
    }

    fun requiresSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    fun getInputContentInfo(): Any {
        return (unwrapped as InputContentWrapper).info as InputContentInfo
    }

    /**
     * This getter and the row and pixel stride getters read straight from an Image.Plane held in
     * unwrapped.
     */
    override fun getBuffer(): ByteBuffer {
        return (unwrapped as Image.Plane).buffer
    }

    override fun accept(o1: Any?, o2: Any?) {
        when (kind) {
            // Builds the request parcel by hand in order: interface token, callback binder, then a
            // 1 marking that a non-null parcelable follows, then the request itself.
            7 -> {
                val client = o1 as BinderClient
                val taskSource = o2 as TaskSource
                val callback = StatusCallback(taskSource)
                val service = client.getService() as BinderService
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                val classId = BinderCodec.classId
                parcel.writeStrongBinder(callback)
                val request = unwrapped as ParcelableRequest
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // readException rethrows any exception the remote side wrote into the reply.
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    service.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            else -> {
                // Any kind other than 7 takes this path, which expects a RemoteApiClient in o1 and
                // a RemotePayload in unwrapped. The result reaches taskSource through the callback
                // binder rather than a reply parcel.
                val client = o1 as RemoteApiClient
                val taskSource = o2 as TaskSource
                val callback = RemoteResultCallback(taskSource, 2)
                val service: com.google.android.gms.internal.measurement.x_2 = client.getService() as RemoteApiService
                val payload = unwrapped as RemotePayload
                val parcel = service.a()
                val classId = ParcelWriter.classId
                parcel.writeStrongBinder(callback)
                ParcelWriter.writeTypedObject(parcel, payload)
                service.d(parcel, 3)
            }
        }
    }

    /**
     * Builds the platform ContentInfo and wraps it twice; setters called on this holder after
     * build do not change the returned payload.
     */
    override fun build(): ContentPayload {
        return ContentPayload(ContentInfoWrapper((unwrapped as ContentInfo.Builder).build()))
    }

    override fun onSuccess(result: Any?) {}

    override fun getRowStride(): Int {
        return (unwrapped as Image.Plane).rowStride
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(unwrapped as ContentInfo.Builder, extras)
    }

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoCalls.setLinkUri(unwrapped as ContentInfo.Builder, linkUri)
    }

    // Maps a position in the text with separators back to the raw text.
    override fun transformedToOriginal(offset: Int): Int {
        // Worked case with firstSeparator 3, secondSeparator 6 and length 9. Offsets up to 3 are
        // unchanged, 5 maps to 4, 9 maps to 7, and anything past 10 is clamped to 9.
        val layout = unwrapped as SeparatorLayout
        var result = offset
        if (result > layout.firstSeparator) {
            if (result <= layout.secondSeparator + 1) {
                result--
            } else {
                val length = layout.length
                if (result <= length + 1) {
                    result -= 2
                } else {
                    result = length
                }
            }
        }
        return result
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(unwrapped as ContentInfo.Builder, flags)
    }

    override fun getPixelStride(): Int {
        return (unwrapped as Image.Plane).pixelStride
    }

    fun release(dispatcher: DrmEventDispatcher?) {}

    /**
     * The range check runs before the cast, so a character above 0x7F throws
     * IllegalArgumentException whatever unwrapped holds.
     */
    fun add(c: Char) {
        if (c > '\u007f') {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        (unwrapped as BitSet).set(c.code)
    }

    /**
     * prepare(true) and find run together under the store's monitor, so no other block
     * synchronized on the same store can run between them. A missing entry gives null rather than
     * a handle.
     */
    fun findEntry(): EntryHandle? {
        val session = unwrapped as StoreSession
        val store = session.store as EntryStore
        val entry: StoreEntry? = synchronized(store) {
            session.prepare(true)
            store.find((session.key as EntryKey).id)
        }
        return if (entry != null) EntryHandle(entry) else null
    }

    fun getContentUri(): Uri {
        return ((unwrapped as InputContentWrapper).info as InputContentInfo).contentUri
    }

    override fun render(stackScope: StackScope, child: ChildEntry, composer: ComposerApi, changed: Int) {
        val composerState = composer as ComposerState
        composerState.startRestartGroup(374630327)
        val dirty: Int
        // Skipping needs the change bits for child (0x30) and for this holder (0x180). When the
        // caller left a pair unset, the composer is asked, and 32 or 16 and 256 or 128 are merged
        // in. Only a masked result of 144 while the composer is skipping jumps to the group end.
        if ((changed and 0x30) == 0) {
            dirty = (if (composerState.changed(child)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        if (((if ((changed and 0x180) == 0) dirty or (if (composerState.changedInstance(this)) 256 else 128) else dirty) and 0x91) == 144 && composerState.isSkipping()) {
            composerState.skipToGroupEnd()
        } else {
            // Each destination type opens its own replace group and closes it with end(false). A
            // destination of none of the three types throws from invalidBranch.
            val destination = child.instance as Destination
            val isList = destination is ListDestination
            val component = unwrapped as RootComponent
            if (isList) {
                composerState.startReplaceGroup(-757505596)
                ListScreenUi.ListScreen(component, (destination as ListDestination).args, androidx.compose.foundation.layout.d_2.c(UiModifier.Companion, 1.0f), composerState, 384)
                composerState.end(false)
            } else if (destination is DetailDestination) {
                composerState.startReplaceGroup(-757499478)
                DetailScreenUi.DetailScreen(component, destination.args, androidx.compose.foundation.layout.d_2.c(UiModifier.Companion, 1.0f), composerState, 384)
                composerState.end(false)
            } else {
                if (destination !is StandaloneDestination) {
                    throw BranchErrors.invalidBranch(-757507683, composerState, false)
                }
                composerState.startReplaceGroup(-757493278)
                StandaloneScreenUi.StandaloneScreen(destination.args, androidx.compose.foundation.layout.d_2.c(UiModifier.Companion, 1.0f), composerState, 48, 0)
                composerState.end(false)
            }
        }
        // A non-null restart scope gets a block capturing this holder, the scope, child and the
        // original changed flags.
        val restartScope = composerState.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartLambda(this, stackScope, child, changed, 28)
        }
    }

    fun getCryptoConfig(): CryptoSettings? {
        return null
    }

    // Maps a position in the raw text to the text with separators.
    override fun originalToTransformed(offset: Int): Int {
        // Inverse of transformedToOriginal on the same layout of 3, 6 and 9. Offsets below 3 are
        // unchanged, 3 maps to 4, 7 maps to 9, and anything past 9 is clamped to 11.
        val layout = unwrapped as SeparatorLayout
        var result = offset
        if (result >= layout.firstSeparator) {
            if (result < layout.secondSeparator) {
                result++
            } else {
                val length = layout.length
                if (result <= length) {
                    result += 2
                } else {
                    result = length + 2
                }
            }
        }
        return result
    }

    fun getDescription(): ClipDescription {
        return ((unwrapped as InputContentWrapper).info as InputContentInfo).description
    }

    /**
     * Returns whatever unwrapped holds as a session error, null included. getState, getSchemeUuid
     * and getCryptoConfig return fixed values and never read unwrapped; acquire and release do
     * nothing, and requiresSecureDecoder always returns false.
     */
    fun getError(): DrmSessionError? {
        return unwrapped as DrmSessionError?
    }

    fun getLinkUri(): Uri? {
        return ((unwrapped as InputContentWrapper).info as InputContentInfo).linkUri
    }

    fun getSchemeUuid(): UUID {
        return MediaConstants.NIL_UUID
    }

    fun getState(): Int {
        return 1
    }

    /**
     * Closes the held resource on failure; onSuccess leaves it untouched.
     */
    override fun onFailure(e: Throwable) {
        (unwrapped as ClosableResource).close()
    }

    /**
     * Ordinal 1 selects the prepend channel's flow and ordinal 2 the append one; any other
     * ordinal, including 0, throws. Requires a holder built through the int constructor's default
     * branch.
     */
    fun hintsFor(loadKind: LoadKind): HintStream {
        val ordinal = loadKind.ordinal
        val state = unwrapped as HintState
        val stream: HintStream
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw IllegalArgumentException("invalid load type for hints")
            }
            stream = (state.append as HintChannel).flow
        } else {
            stream = (state.prepend as HintChannel).flow
        }
        return stream
    }

    fun measure(scope: MeasuringScope, measurable: MeasurableNode, constraints: Long): MeasureOutcome {
        return (unwrapped as LayoutNodeDelegate).measure(scope, measurable, constraints)
    }

    /**
     * Scans back-to-back ID3 tags at the start of input using only peeks. It stops at end of input
     * or at the first header without the marker. An end of input inside a tag body is not caught
     * here and propagates.
     */
    fun peekId3Data(input: InputSource, framePredicate: FramePredicate?): TagMetadata? {
        val scratch = unwrapped as ByteReader
        var metadata: TagMetadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte of the 10-byte ID3v2 header. The
            // synchsafe size read next excludes the header, hence the added 10.
            scratch.skipBytes(3)
            val frameSize = scratch.readSynchSafeInt()
            val tagLength = frameSize + 10
            // Only the first tag is copied in full and decoded. Later tags are skipped by
            // advancing the peek position, so their frames never reach the result.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, frameSize, false)
                metadata = Id3Parser(framePredicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(frameSize, false)
            }
            // Example: tags with sizes 100 and 50 give peekedBytes 110 + 60 = 170.
            peekedBytes += tagLength
        }
        // Resetting and re-advancing leaves the peek position just past every tag found, while the
        // read position is unchanged. When no tag is found, the peek position ends at 0.
        input.peekPosition = 0
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    /**
     * Sends nothing when tracking is disabled. The reason is the held throwable's toString, and a
     * JSONException while building the properties drops the event silently.
     */
    fun reportCrash(tracker: EventTracker) {
        if (tracker.enabled) {
            try {
                val properties = JSONObject()
                properties.put("\$ae_crashed_reason", (unwrapped as Throwable).toString())
                tracker.track("\$ae_crashed", properties, true)
            } catch (e: JSONException) {
            }
        }
    }
}
