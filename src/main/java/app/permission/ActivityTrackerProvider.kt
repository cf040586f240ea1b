/*
 * Builds an ActivityTrackerService by reading a tracker and an Android context from its two inputs
 * and passing them to create. Each create call makes a new service, but all calls share one
 * va.e_2, built lazily under a lock on the va.a_2 class.
 */
package app.permission

import android.content.Context

class ActivityTrackerProvider(
    @JvmField val context: ne.b_2<*>,
    @JvmField val activityTracker: of.a_2<*>
) : ne.c_2<ActivityTrackerService> {

    override fun get(): ActivityTrackerService {
        val tracker = activityTracker.get() as ActivityTracker
        val androidContext = context.a as Context
        return Companion.create(tracker, androidContext)
    }

    companion object {
        fun create(tracker: ActivityTracker, context: Context): ActivityTrackerService {
            val service = ActivityTrackerService()
            // The shared component is created once, on first use.
            val component: va.e_2 = synchronized(va.a_2::class.java) {
                // The check runs inside the lock, so concurrent first calls still build only one
                // component.
                if (va.a_2.a == null) {
                    // Falls back to the given context when applicationContext is null.
                    va.a_2.a = va.e_2(U9.b_2(context.applicationContext ?: context, 0.toByte()))
                }
                va.a_2.a
            }
            component.x.a() as va.d_2
            dg.z_2.c(TrackerFlowBlock)
            return service
        }
    }
}
