/*
 * Default factory that builds a model from its class alone through P4.c_2.H; the extras overload
 * ignores its extras.
 */
package androidx.lifecycle

import com.google.android.gms.internal.measurement.I1_2
import F5.d_2

/** Default [x0_2] implementation. */
public open class z0_2 : x0_2 {

    override fun create(modelClass: Class<*>): ViewModel {
        return P4.c_2.H(modelClass)
    }

    override fun create(modelClass: Class<*>, extras: d_2): ViewModel {
        return create(modelClass)
    }

    /**
     * Final, so subclasses cannot change how this overload hands off to the Class-based path.
     */
    final override fun create(modelClass: Mf.c_2<*>, extras: d_2): ViewModel {
        return create(I1_2.m(modelClass), extras)
    }

    companion object {
        // Static slot holding an instance of this factory.
        @JvmField
        public var a: z0_2? = null
    }
}
