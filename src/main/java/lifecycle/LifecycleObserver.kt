/*
 * Forwards each Android lifecycle callback of the owner to the matching LifecycleHandler method.
 * On destroy it first calls handler.destroy() and only then runs onDestroyAction, so that action
 * runs after the handler has finished tearing down.
 */
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.anim.OnDestroyAction

class LifecycleObserver(
    private val handler: LifecycleHandler,
    private val onDestroyAction: OnDestroyAction
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        this.handler.create()
    }

    override fun onStart(owner: LifecycleOwner) {
        this.handler.start()
    }

    override fun onResume(owner: LifecycleOwner) {
        this.handler.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        this.handler.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        this.handler.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.handler.destroy()
        this.onDestroyAction()
    }
}
