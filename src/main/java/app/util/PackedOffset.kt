package app.util

// Packs x into the high 32 bits with a zero low half
fun packOffsetX(x: Int): Long =
  (x.toLong() shl 32) or (0L and 4294967295L)
