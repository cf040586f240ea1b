package app.permission

import androidx.activity.ComponentActivity
import java.util.concurrent.CopyOnWriteArrayList

class ActivityPermissionHolder(activity: ComponentActivity) : ActivityHolder {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
    val activity: ComponentActivity by J8.e_2(1, activity, this)
}
