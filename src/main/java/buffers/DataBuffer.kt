package buffers

/** The bytes a stream is read into (okio's buffer). */
typealias DataBuffer = okio.Buffer
