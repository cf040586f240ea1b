/*
 * Ignores its argument and acts on kind. Kind 0 unwraps ContextWrapper base contexts until it
 * reaches an Activity, throwing IllegalArgumentException if it reaches a non-wrapper first. It
 * then switches that activity's window to HDR color mode and returns a ColorModeRestore holding
 * the previous mode. Any other kind returns a MeasurementHolder around the context's
 * MeasurementManager.
 */
package app.imagebitmap

import android.adservices.measurement.MeasurementManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import app.measurement.MeasurementHolder

class WindowLambda(
    private val context: Context,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            var current = context
            while (current !is Activity) {
                if (current !is ContextWrapper) {
                    throw IllegalArgumentException("Could not find activity!")
                }
                current = current.baseContext
            }
            val activity = current
            val oldColorMode = activity.window.colorMode
            activity.window.colorMode = ActivityInfo.COLOR_MODE_HDR
            ColorModeRestore(oldColorMode, activity)
        }
        else -> MeasurementHolder(MeasurementManager.get(context))
    }
}
