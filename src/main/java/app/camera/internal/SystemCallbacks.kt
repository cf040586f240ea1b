/*
 * Holds the executor that system callbacks run on, taken from the constructor. The CameraSettings
 * argument is not stored.
 */
package app.camera.internal

import camera.CameraSettings
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class SystemCallbacks(info: CameraSettings, systemCallbackExecutor: Executor) {
    @JvmField
    val callbackExecutor: Executor

    init {
        CopyOnWriteArrayList<Any>()
        Collections.emptyList<Any>()
        callbackExecutor = systemCallbackExecutor
    }

    private companion object
}
