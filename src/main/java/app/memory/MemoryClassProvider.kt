/*
 * Turns the app's per-process memory class into a byte budget scaled by fraction, using the
 * large-heap class when the app's large-heap flag is set. It implements a function type, so
 * callers just invoke it.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

class MemoryClassProvider(
    private val fraction: Double,
    private val ctx: Context,
) : () -> Long {
    override fun invoke(): Long {
        // Falls back to 256 MB when the memory class can't be read.
        val memMb = try {
            val am = ctx.getSystemService(ActivityManager::class.java)!!
            val isLarge = ctx.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
            if (isLarge) am.largeMemoryClass else am.memoryClass
        } catch (e: Exception) {
            256
        }
        // For example, the 256 MB fallback with fraction 0.25 gives 268,435,456 × 0.25 =
        // 67,108,864 bytes.
        val availableBytes = memMb.toLong() * 1024 * 1024
        return (availableBytes * fraction).toLong()
    }
}
