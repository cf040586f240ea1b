/*
 * Dagger factory that builds a new ImageEditController on each get(), passing it the coroutine
 * scope its provider returns at that call.
 */
package app.imageedit

import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

class ImageEditControllerProvider(
    private val coroutineScope: Provider<CoroutineScope>
) : Factory<ImageEditController> {
    override fun get(): ImageEditController {
        return ImageEditController(coroutineScope.get())
    }

    companion object
}
