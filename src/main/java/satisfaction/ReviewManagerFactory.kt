/*
 * Supplies a review manager bound to whichever activity the permission holder has at the time,
 * calling the Play library's factory on every get.
 */
package satisfaction

import app.permission.ActivityPermissionHolder
import com.google.android.play.core.review.ReviewManager
import dagger.internal.Factory
import javax.inject.Provider

/** The user graph's Play in-app review manager for the current activity (RootComponent's reviewManager, the satisfaction prompt's). */
class ReviewManagerFactory(
    private val activityOwner: Provider<ActivityPermissionHolder>,
) : Factory<ReviewManager> {
    override fun get(): ReviewManager =
        com.google.android.play.core.review.ReviewManagerFactory.create(activityOwner.get().activity)
}
