package io.timeouts

import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard
import okhttp3.internal.http.ExchangeCodec
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutSource(
  private val source: BufferedSource,
  private val cacheRequest: CacheRequest,
  private val buffer: BufferedSink
) : Source {
  private var closed = false

  /**
   * Every byte read is also copied into buffer.
   */
  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytes = try {
      source.read(sink, byteCount)
    } catch (e: IOException) {
      // The closed flag makes sure abort is called on the cache request at most once.
      if (!closed) {
        closed = true
        cacheRequest.abort()
      }
      throw e
    }
    if (bytes == -1L) {
      if (!closed) {
        closed = true
        buffer.close()
      }
      return -1
    }
    // Copy the bytes just read into the side sink as well.
    sink.copyTo(buffer.buffer, sink.size - bytes, bytes)
    buffer.emitCompleteSegments()
    return bytes
  }

  override fun close() {
    if (!closed && !discard(ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
      closed = true
      cacheRequest.abort()
    }
    source.close()
  }

  override fun timeout() = source.timeout()
}
