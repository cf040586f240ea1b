/*
 * Runs the wrapped function and picks the result by switchField: case 0 returns the delegate's
 * value cast to ColorSpaceDescriptor, and any other value returns Unit.
 */
package app.imagebitmap

import app.colorspace.ColorSpaceDescriptor
import kotlin.jvm.internal.Lambda

class DelegatingFunction0(
    @JvmField val switchField: Int,
    @JvmField val delegate: Function0<Any?>,
) : Function0<Any?>, Lambda<Any?>(0) {
    public override fun invoke(): Any? {
        when (switchField) {
            0 -> return delegate.invoke() as ColorSpaceDescriptor?


            else -> {

                delegate.invoke()
                return Unit

            }
        }
    }
}
