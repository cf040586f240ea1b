/*
 * Produces a text tree of every view the window manager holds. It reads the manager's private
 * global field, then that object's view list, through reflection, and walks each root view
 * recursively. A blank line follows each root's tree. Any failure along the way returns the
 * throwable's text in place of a dump.
 */
package app.grok.ui

import ai.x.grok.GrokApplication
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.io.IOException

/* A dump of the app's window views, for a bug report (moved out of ChatUiHelpers.kt). */

fun dumpWindowViews(application: GrokApplication): String {
    // The dump reads private WindowManager fields and is only tried on API 35; other
    // versions get a message in its place.
    if (Build.VERSION.SDK_INT != 35) {
        return "View dump is only supported on Android VANILLA_ICE_CREAM"
    }
    return try {
        // Looked up by service name; if another type comes back, the cast throws and the catch
        // below turns the error into text.
        val manager = application.getSystemService("window") as WindowManager
        val wmGlobalField = manager.javaClass.getDeclaredField("mGlobal")
        // Making the field accessible lets get read it even though it is private; a missing field
        // throws, which ends in the catch.
        wmGlobalField.isAccessible = true
        val global = wmGlobalField.get(manager) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
        val mviewsField = global.javaClass.getDeclaredField("mViews")
        mviewsField.isAccessible = true
        val ruinAsList = mviewsField.get(global) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<*>")
        val list = ruinAsList as List<*>
        val sb = StringBuilder()
        // Only entries that are View are dumped, and any others in the list are skipped.
        for (view in list.filterIsInstance<View>()) {
            dumpViewHierarchy(view, sb, 0)
            sb.append('\n')
        }
        sb.toString()
    } catch (t: Throwable) {
        // Because Throwable is caught, errors as well as exceptions come back as the returned
        // string rather than crashing the caller.
        t.toString()
    }
}

@Throws(IOException::class)
fun dumpViewHierarchy(view: View, builder: StringBuilder, i1: Int) {
    // Only the runtime class's simple name is written for each view; an anonymous class has a null
    // simple name, which toString writes as "null".
    val name = view::class.simpleName.toString()
    val indent = ".".repeat(i1)
    // Each level is indented by two more dots than its parent.
    builder.append(name.prependIndent(indent))
    builder.append('\n')
    val viewGroup = view as? ViewGroup
    // A view that is not a ViewGroup is a leaf and ends the recursion.
    if (viewGroup == null) return
    for (i in 0 until viewGroup.childCount) {
        // A null child inside the count is treated as an index error.
        val child = viewGroup.getChildAt(i) ?: throw IndexOutOfBoundsException()
        // The recursion goes as deep as the view tree, with the indent growing at each level.
        dumpViewHierarchy(child, builder, i1 + 2)
    }
}
