/*
 * Selects a branch by type: 0 tears down a viewfinder view's surface, 1 passes a profile state
 * onward, 2 labels a descriptor element, 3 adds three elements to a class descriptor builder, and
 * any other value packs a size into a DpValue. Each branch casts p1 and captured to the types it
 * expects.
 */
package app.viewfinder

import dg.z_2
import inlinecontent.DpValue
import inlinecontent.InlineScope
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import profile.DefaultUserProfileComponent
import grok.userprofile.State
import sizing.SizeHolder
import wg.n0_2

/**
 * Runs one of several small functions, chosen by [type], on its argument and [captured].
 */
class FunctionDispatcher(
    val type: Int,
    val captured: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val view = p1 as ViewfinderTextureView
                val listener = view.surfaceTextureListener
                if (listener is SurfaceTextureListenerImpl) {
                    val holder = (captured as SurfaceTextureListenerImpl).holder
                    // The released flag makes teardown happen once, so a second call for the same
                    // holder skips release().
                    if (holder != null && !holder.released) {
                        holder.controller.release()
                        holder.released = true
                    }
                }
                // The listener is cleared whatever its type was.
                view.surfaceTextureListener = null
                return Unit
            }
            1 -> {
                val state = p1 as State?
                return z_2.c(state ?: State((captured as DefaultUserProfileComponent).currentState, false, false))
            }
            2 -> {
                val index = p1 as Int
                val descriptor = captured as SerialDescriptor
                return descriptor.g(index) + ": " + descriptor.i(index).a()
            }
            3 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val holder = captured as n0_2
                // The three elements go in this order, and all of them are required.
                builder.element("first", holder.a.descriptor, isOptional = false)
                builder.element("second", holder.b.descriptor, isOptional = false)
                builder.element("third", holder.c.descriptor, isOptional = false)
                return Unit
            }
        }
        p1 as InlineScope
        val size = captured as SizeHolder
        // Packs both values into one long: the first in the high 32 bits, the second in the low 32 bits
        val packed = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
        return DpValue(packed)
    }
}
