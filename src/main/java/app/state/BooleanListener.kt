package app.state

import app.listeners.ValueListener

/**
 * Boolean listener — receives a Boolean value and forwards it
 * to the owner's delegate, if one is set.
 */
class BooleanListener(val owner: LifecycleOwner) : ValueListener {
    override fun onChanged(value: Any?) {
        val bool = value as Boolean?
        val callback = owner.delegate
        // Nothing is forwarded when the owner has no delegate.
        callback?.invoke(bool!!)
    }
}
