/*
 * Holds the current ComponentActivity, calls every registered listener with the new value each
 * time it is reassigned, and can also serve as a read-only property delegate.
 */
package app.permission

import androidx.activity.ComponentActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class ActivityPermissionHolder(activity: ComponentActivity) {
    @JvmField
    val listeners = CopyOnWriteArrayList<(ComponentActivity) -> Unit>()
    /**
     * Listeners run on the assigning thread after the value is stored; the copy-on-write list lets
     * a listener add or remove listeners during the loop.
     */
    var activity: ComponentActivity by Delegates.observable(activity) { _, _, new -> listeners.forEach { it(new) } }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ComponentActivity = activity
}
