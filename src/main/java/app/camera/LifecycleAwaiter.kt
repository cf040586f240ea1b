/*
 * Running it binds the lifecycle owner through the binder.
 */
package app.camera

class LifecycleAwaiter(
    private val binder: CameraBinder,
    private val lifecycleOwner: androidx.lifecycle.F_2,
) {
    suspend fun run() {
        binder.bind(lifecycleOwner)
    }
}
