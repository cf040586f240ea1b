/*
 * Three untyped public fields, primary, secondary and counter, play a different role for each
 * constructor. Each method casts them to the types it expects, so it works only on an instance set
 * up for it and otherwise throws ClassCastException or NullPointerException. The roles are a log
 * tag with a label prefix, near and same address caches, a transport stream PCR search, a flat
 * key/value array for an EntryArrayMap, a SparseArray cursor, a mutex-guarded RecordBuffer, a tap
 * counter and a map of lifecycle helpers. The helper map's onSaveInstanceState writes the per-key
 * bundles that onCreate reads back.
 */
package media.demux

import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.SparseArray

import buffers.ByteScanner
import buffers.Bytes
import buffers.PtsAdjuster
import checks.EntryChecks
import collections.Capacities
import collections.DuplicateEntry
import collections.EntryArrayMap
import connection.ConnectionStatus
import connection.ServiceVersions
import gesture.TapSettings
import handlers.MainThreadHandler
import history.RecordBuffer
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lifecycle.FailedConnection
import lifecycle.LifecycleHelper
import maps.CompactMap
import pointer.TouchChange
import pointer.TouchEvent
import records.Record
import seeking.SearchResult
import seeking.SeekInput
import seeking.TimestampSearcher
import slop.TapSlop
import tasks.DeferredCall
import ts.TsPackets
import varint.InvalidVarIntException
import varint.TruncatedVarIntException
import varint.VarInts

class PacketSeeker : TimestampSearcher {

  /**
   * Depending on the constructor this is a list, log tag, near cache, PtsAdjuster, flat entry
   * array, SparseArray, RecordBuffer, TapSettings or lifecycle helper map.
   */
  @JvmField
  var primary: Any? = null

  /**
   * Depending on the constructor this is a log level, the next near-cache slot, a value passed to
   * readPcr, an entry count, a lookup cursor, the newest record index, a tap count or a created
   * flag.
   */
  @JvmField
  var counter: Int = 0

  @JvmField
  var secondary: Any? = null

  constructor(x: Int, s: String, list: ArrayList<*>, list1: ArrayList<*>) {
    counter = x
    secondary = s
    primary = list
  }

  /**
   * Builds a "[a,b] " prefix from the labels and stores the lowest level that is loggable for the tag.
   */
  constructor(s: String, vararg ss: String) {
    val length = ss.size
    val s1: String
    // No labels give an empty prefix, and labels "a","b" give "[a,b] ". The comma test uses
    // builder length > 1, so labels "","b" give "[b] ".
    if (length == 0) {
      s1 = ""
    } else {
      val builder = StringBuilder()
      builder.append('[')
      for (i in 0 until length) {
        val s2 = ss[i]
        if (builder.length > 1) {
          builder.append(",")
        }
        builder.append(s2)
      }
      s1 = builder.append("] ").toString()
    }
    secondary = s1
    primary = s
    if (s.length > 23) {
      throw IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", s, 23))
    }
    // Steps from level 2 to level 7 (Log.VERBOSE to Log.ASSERT) and keeps the first level the tag
    // allows. If none is allowed, counter ends at 8.
    var i = 2
    while (i <= 7 && !Log.isLoggable(primary as String, i)) {
      i++
    }
    counter = i
  }

  constructor(s: Short, s1: Short) {
    // Each size must be 0..254 and their sum at most 254. The near cache gets s slots and the same
    // cache s1 blocks of 256, so s=4, s1=3 gives arrays of 4 and 768 entries.
    if (s > 254 || s < 0) {
      throw IllegalArgumentException("Near cache size $s is invalid")
    }
    if (s1 > 254 || s1 < 0) {
      throw IllegalArgumentException("Same cache size $s1 is invalid")
    }
    if (s + s1 > 254) {
      throw IllegalArgumentException(
        "Using near cache size $s and same cache size $s1 would exceed maximum number of COPY modes (256"
      )
    }
    primary = IntArray(s.toInt())
    secondary = IntArray(s1 * 256)
  }

  /**
   * split later passes this object, with the stored strategy, to SplitIterator.
   */
  constructor(strategy: android.javax.sip.o_2) {
    secondary = strategy
    primary = EmptyMatcher.INSTANCE
    counter = Int.MAX_VALUE
  }

  /**
   * secondary stays null until the first tap, so the first countTap sets the count to 1.
   */
  constructor(settings: TapSettings) {
    primary = settings
  }

  /**
   * Mode 3 builds the lifecycle helper map and 7 the record buffer. Any other value gives an entry
   * array for four key/value pairs.
   */
  constructor(i: Int, z: Boolean) {
    initVariant(i, z)
  }

  constructor(i: Int) {
    initEntries(i)
  }

  /**
   * All fields stay at their defaults, so they must be assigned through the public fields before
   * any method casts them.
   */
  constructor()

  override fun reset() {
    // Points the scanner at the empty byte array, so no earlier peeked data is carried into the
    // next search.
    val empty = Bytes.EMPTY
    (secondary as ByteScanner).wrap(empty.size, empty)
  }

  /**
   * Scans at most [SEARCH_BYTES] from the input's position for transport stream packets carrying a PCR
   * and compares the adjusted PCR values against [timeUs].
   */
  override fun searchForTimestamp(input: SeekInput, timeUs: Long): SearchResult {
    val startPosition = input.position
    // At most SEARCH_BYTES (600 packets of 188 bytes) are peeked, and fewer when less input
    // remains.
    val bytesToSearch = min(SEARCH_BYTES.toLong(), input.length - startPosition).toInt()
    val searchFromState = secondary as ByteScanner
    searchFromState.reset(bytesToSearch)
    input.peekFully(searchFromState.data, 0, bytesToSearch, false)
    val limit = searchFromState.limit
    var lastPacketEnd = -1L
    var lastPcrPosition = -1L
    var recentSamplePts = TIME_UNSET
    while (searchFromState.bytesLeft() >= TS_PACKET_SIZE) {
      val data = searchFromState.data
      var startOfPacket = searchFromState.position
      // Resyncs on the next sync byte. If the 188 bytes from there would pass the limit, the scan
      // ends.
      while (startOfPacket < limit && data[startOfPacket] != TS_SYNC_BYTE) {
        startOfPacket++
      }
      val endOfPacket = startOfPacket + TS_PACKET_SIZE
      if (endOfPacket > limit) {
        break
      }
      // TIME_UNSET means the packet carried no PCR. Packets without one are skipped without
      // changing any result state.
      val pcr = TsPackets.readPcr(searchFromState, startOfPacket, counter)
      if (pcr != TIME_UNSET) {
        val packetTimeUs = (primary as PtsAdjuster).adjust(pcr)
        if (packetTimeUs > timeUs) {
          // If the first PCR in the window is already past the target, its time is returned with
          // code -1. Otherwise the result points at the last PCR packet that was still before the
          // target.
          return if (recentSamplePts == TIME_UNSET) {
            SearchResult(packetTimeUs, -1, startPosition)
          } else {
            SearchResult(TIME_UNSET, 0, startPosition + lastPcrPosition)
          }
        }
        // A packet less than 100000 before the target counts as close enough. For target 5,000,000
        // and packet 4,950,000, the sum is 5,050,000 > target, so the result points at this
        // packet.
        if (100000L + packetTimeUs > timeUs) {
          return SearchResult(TIME_UNSET, 0, startPosition + startOfPacket)
        }
        recentSamplePts = packetTimeUs
        lastPcrPosition = startOfPacket.toLong()
      }
      searchFromState.setPosition(endOfPacket)
      lastPacketEnd = endOfPacket.toLong()
    }
    // With no overshoot in the window, the last PCR time is returned with code -2 and the end of
    // the last whole packet. With no PCR at all, NONE is returned.
    return if (recentSamplePts != TIME_UNSET) {
      SearchResult(recentSamplePts, -2, startPosition + lastPacketEnd)
    } else {
      SearchResult.NONE
    }
  }

  /**
   * Decodes an address in the given mode, updating the near and same caches.
   * Returns [ERROR] when the buffer holds no complete address.
   */
  @Throws(IOException::class)
  fun decodeAddress(currentPosition: Int, mode: Short, inputBuffer: ByteBuffer): Int {
    if (currentPosition < 0) {
      throw IllegalStateException("DecodeAddress was passed a negative value for here_address: $currentPosition")
    }

    if (inputBuffer.remaining() == 0) {
      return ERROR
    }

    // All reads go through a duplicate, so the caller's buffer moves only after the address passes
    // every check. ERROR or an exception leaves it untouched.
    val duplicateMap = inputBuffer.duplicate()

    var encodedAddr: Int

    val cachedEntries = primary as IntArray
    val mirroredStart = (cachedEntries.size + 2).toShort()
    val mirroredEntries = secondary as IntArray

    // Modes from near size + 2 upward read one byte b and index the same cache. For near size 4,
    // mode 7 and byte 10, the index is (7-6)*256+10 = 266.
    if (mode >= mirroredStart && mode <= maxMode()) {
      val nAddrXFF = (duplicateMap.get().toInt() and 0xFF).toShort()
      val cacheEntryIdx = mode - (cachedEntries.size + 2).toShort()
      val `val` = mirroredEntries[cacheEntryIdx * 256 + nAddrXFF]
      encodedAddr = `val`
    } else {
      // A malformed varint is an IOException, while a truncated one returns ERROR without
      // consuming input.
      encodedAddr = try {
        VarInts.read(duplicateMap)
      } catch (e: InvalidVarIntException) {
        throw IOException("Found invalid variable-length integer as encoded address value")
      } catch (e: TruncatedVarIntException) {
        return ERROR
      }

      // Mode 0 is absolute, and mode 1 counts back from the current position (position 100, value
      // 30 gives 70). Modes 2 to near size + 1 add the near slot at mode - 2.
      when (mode.toInt()) {
        0 -> {}
        1 -> encodedAddr = currentPosition - encodedAddr
        else -> if (mode >= 2 && mode < mirroredStart) {
          val offset = cachedEntries[mode - 2]
          encodedAddr += offset
        } else {
          val message = "Invalid mode value ("
          val DisplayMessage = "$message$mode) passed to DecodeAddress; maximum mode value = ${maxMode()}"
          throw IllegalArgumentException(DisplayMessage)
        }
      }
    }

    // Every decoded address must lie in [0, currentPosition).
    if (encodedAddr < 0) {
      throw IOException("Decoded address $encodedAddr is invalid")
    }

    if (encodedAddr >= currentPosition) {
      throw IOException(
        String.format(
          "Decoded address (%d) is beyond location in target file (%d)",
          Integer.valueOf(encodedAddr), Integer.valueOf(currentPosition)
        )
      )
    }

    // The near cache is a ring. counter is the next slot to overwrite and wraps modulo the cache
    // size.
    if (cachedEntries.size > 0) {
      val x = counter
      cachedEntries[x] = encodedAddr
      counter = (x + 1) % cachedEntries.size
    }

    if (mirroredEntries.size > 0) {
      // The same-cache slot is the address modulo the whole array length.
      val adjustedPosition = encodedAddr % mirroredEntries.size
      mirroredEntries[adjustedPosition] = encodedAddr
    }

    // Commits the bytes read only now, after validation and cache updates.
    inputBuffer.position(duplicateMap.position())

    return encodedAddr
  }

  /** Maximum mode value expected in compressed input */
  fun maxMode(): Short {
    // Near size + 2 modes come first, then one mode per 256-entry same block. Near 4 with 3 blocks
    // gives a maximum of 4+2+3-1 = 8.
    val tmpMax = ((primary as IntArray).size + 2).toShort()
    val tmpMaxMirror = (secondary as IntArray).size / 256
    return (tmpMaxMirror + tmpMax - 1).toByte().toShort()
  }

  fun build(): EntryArrayMap {
    return buildOrThrow()
  }

  fun buildOrThrow(): EntryArrayMap {
    // A DuplicateEntry in secondary is thrown before create. It is checked again afterwards, since
    // create is handed this builder.
    val duplicate = secondary as DuplicateEntry?
    if (duplicate != null) {
      throw duplicate.toException()
    }
    @Suppress("UNCHECKED_CAST")
    val map = EntryArrayMap.create(counter, primary as Array<Any?>, this)
    val duplicate1 = secondary as DuplicateEntry?
    if (duplicate1 != null) {
      throw duplicate1.toException()
    }
    return map
  }

  /** Returns the value of the greatest key not above [key], moving the cursor kept from the last lookup. */
  fun findValue(key: Int): Any? {
    // -1 means no lookup yet. The two loops move the cursor back, then forward, from its last
    // spot. With keys 10,20,30 and key 25, the result is the value at 20. Keys below the first key
    // return the first value.
    if (counter == -1) {
      counter = 0
    }
    val array = primary as SparseArray<*>
    while (counter > 0 && key < array.keyAt(counter)) {
      counter--
    }
    while (counter < array.size() - 1 && key >= array.keyAt(counter + 1)) {
      counter++
    }
    return array.valueAt(counter)
  }

  fun getFlagsForCode() =
    when (counter) {
      3 -> 512
      2 -> 2048
      else -> 0
    }

  suspend fun getItems(): List<IndexedValue<Record>> {
    (secondary as Mutex).withLock {
      val loadedItems = (primary as RecordBuffer).records()
      // counter is the newest record's index, so indices count back from it: counter 9 with 3
      // records gives indices 7, 8 and 9.
      val lastLoadedIndex = counter - loadedItems.size + 1

      val items = loadedItems.mapIndexed { index, value ->
        IndexedValue(index + lastLoadedIndex, value as Record)
      }
      return items
    }
  }

  fun put(key: Any?, value: Any?) {
    // Entries sit flat as key,value pairs, so n entries need 2n slots. At count 4 in 8 slots, the
    // next put needs 10 and grows the array through Capacities.expand.
    val i = (counter + 1) * 2
    @Suppress("UNCHECKED_CAST")
    val os = primary as Array<Any?>
    if (i > os.size) {
      primary = Arrays.copyOf(os, Capacities.expand(os.size, i))
    }
    EntryChecks.checkNotNull(key, value)
    @Suppress("UNCHECKED_CAST")
    val os1 = primary as Array<Any?>
    val x = counter
    val i1 = x * 2
    os1[i1] = key
    os1[i1 + 1] = value
    counter = x + 1
  }

  fun putAllFrom(map: EntryArrayMap) {
    putAll(map.entries)
  }

  fun putAll(collection: Collection<Map.Entry<*, *>>) {
    if (collection is Collection<*>) {
      val x = counter
      // Grows once for the whole collection so that the following puts find room.
      val i = (collection.size + x) * 2
      @Suppress("UNCHECKED_CAST")
      val os = primary as Array<Any?>
      if (i > os.size) {
        primary = Arrays.copyOf(os, Capacities.expand(os.size, i))
      }
    }
    for (entry in collection) {
      put(entry.key, entry.value)
    }
  }

  suspend fun addItem(item: IndexedValue<*>) {
    (secondary as Mutex).withLock {
      // The index and the record change under the same lock that getItems takes, so it never sees
      // one without the other.
      counter = item.index
      (primary as RecordBuffer).add(item.value as Record)
    }
  }

  fun split(sequence: CharSequence): List<String> {
    // Collects every piece from SplitIterator into a read-only list.
    val strategy = secondary as android.javax.sip.o_2
    val iterator = SplitIterator(strategy, this, sequence)
    val list = ArrayList<String>()
    while (iterator.hasNext()) {
      list.add(iterator.next() as String)
    }
    return Collections.unmodifiableList(list)
  }

  /** Counts consecutive taps that arrive within the timeout and slop of the previous one. */
  fun countTap(event: TouchEvent) {
    // Only the first pointer change is used. secondary holds the previous tap's change.
    val previous = secondary as TouchChange?
    val current = (event.changes as List<*>)[0] as TouchChange
    if (previous != null) {
      val l = current.uptimeMillis - previous.uptimeMillis
      val settings = primary as TapSettings
      // A tap inside the timeout and the slop extends the run, so a count of 1 becomes 2. Any
      // other tap restarts the count at 1.
      if (l < settings.multiTapTimeoutMillis() && TapSlop.isWithin(settings, previous, current)) {
        counter++
      } else {
        counter = 1
      }
    } else {
      counter = 1
    }
    secondary = current
  }

  fun addLifecycleHelper(helper: LifecycleHelper) {
    @Suppress("UNCHECKED_CAST")
    val map = primary as MutableMap<String, LifecycleHelper>
    // Only one helper can be registered under this fixed key. If onCreate has already run (counter
    // > 0), a DeferredCall holding this and the helper is posted to the main looper.
    if (map.containsKey("ConnectionlessLifecycleHelper")) {
      throw IllegalArgumentException("LifecycleCallback with tag ConnectionlessLifecycleHelper already added to this fragment.")
    }
    map["ConnectionlessLifecycleHelper"] = helper
    if (counter > 0) {
      MainThreadHandler(Looper.getMainLooper(), 2).post(DeferredCall(6, this, helper, false))
    }
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    @Suppress("UNCHECKED_CAST")
    for (helper in (primary as Map<String, LifecycleHelper>).values) {
      val failed = helper.failedConnection.get() as FailedConnection?
      val manager = helper.manager
      val reference = helper.failedConnection
      // Request 1 with result -1 (RESULT_OK) clears the saved failure and sends message 3. Result
      // 0 reports the failure with a detail from the intent, defaulting to 13.
      if (requestCode != 1) {
        if (requestCode == 2) {
          // Request 2 rechecks availability: status 0 clears the failure and sends message 3.
          // Nothing happens when no failure is saved, or when both saved and new codes are 18.
          val activity = helper.activity()
          val version = ServiceVersions.CURRENT
          val status = helper.availability.checkAvailability(activity, version)
          if (status == 0) {
            reference.set(null)
            val handler = manager.handler
            handler.sendMessage(handler.obtainMessage(3))
            continue
          }
          if (failed == null || failed.result.errorCode == 18 && status == 18) {
            continue
          }
        }
      } else {
        if (resultCode == -1) {
          reference.set(null)
          val handler = manager.handler
          handler.sendMessage(handler.obtainMessage(3))
          continue
        }
        if (resultCode == 0) {
          if (failed != null) {
            var detail = 13
            if (intent != null) {
              detail = intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
            }
            val status = ConnectionStatus(1, detail, null, failed.result.toString())
            reference.set(null)
            manager.onFailed(status, failed.clientId)
          }
          continue
        }
      }
      // All other paths report any saved failure unchanged and clear it.
      if (failed != null) {
        reference.set(null)
        manager.onFailed(failed.result, failed.clientId)
      }
    }
  }

  fun onCreate(bundle: Bundle?) {
    // counter 1 marks the created state that addLifecycleHelper checks. Each helper gets the
    // sub-bundle stored under its key, or null.
    counter = 1
    secondary = bundle
    @Suppress("UNCHECKED_CAST")
    for ((key, helper) in primary as Map<String, LifecycleHelper>) {
      helper.onCreate(bundle?.getBundle(key))
    }
  }

  fun onSaveInstanceState(bundle: Bundle?) {
    // Writes one sub-bundle per helper key. A helper with a pending failure also records its
    // client id, error code and resolution.
    if (bundle != null) {
      @Suppress("UNCHECKED_CAST")
      for ((key, helper) in primary as Map<String, LifecycleHelper>) {
        val bundle1 = Bundle()
        val failed = helper.failedConnection.get() as FailedConnection?
        if (failed != null) {
          bundle1.putBoolean("resolving_error", true)
          bundle1.putInt("failed_client_id", failed.clientId)
          val result = failed.result
          bundle1.putInt("failed_status", result.errorCode)
          bundle1.putParcelable("failed_resolution", result.resolution)
        }
        bundle.putBundle(key, bundle1)
      }
    }
  }

  private fun initVariant(i: Int, z: Boolean) {
    when (i) {
      3 -> {
        primary = Collections.synchronizedMap(CompactMap<String, LifecycleHelper>(0))
        counter = 0
      }

      7 -> {
        primary = RecordBuffer()
        secondary = Mutex()
        // -1 marks that no record exists yet, and the first addItem replaces it.
        counter = -1
      }

      else -> initEntries(4)
    }
  }

  private fun initEntries(i: Int) {
    primary = arrayOfNulls<Any>(i * 2)
    counter = 0
  }

  companion object {
    /**
     * Returned by decodeAddress when the buffer is empty or the varint is truncated.
     */
    const val ERROR = -2
    const val SEARCH_BYTES = 112800
    const val TS_PACKET_SIZE = 188
    const val TS_SYNC_BYTE: Byte = 0x47
    /**
     * Long.MIN_VALUE + 1, used as the marker for "no time".
     */
    const val TIME_UNSET = -9223372036854775807L
  }
}
