/*
 * Declares a model factory whose three create overloads chain downward, each delegating to the
 * simpler one, so overriding the Class-only form is enough for all three to work.
 */
package androidx.lifecycle

import com.google.android.gms.internal.measurement.I1_2
import F5.d_2

/** Factory that creates [ViewModel] instances for a model class. */
public interface x0_2 {

    /**
     * End of the chain: without an override, every create call ends here and throws.
     */
    public open fun create(modelClass: Class<*>): ViewModel {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    public open fun create(modelClass: Class<*>, extras: d_2): ViewModel {
        return create(modelClass)
    }

    public open fun create(modelClass: Mf.c_2<*>, extras: d_2): ViewModel {
        return create(I1_2.m(modelClass), extras)
    }

    companion object
}
