// Stand-in for Google Play's in-app review service, which is not served here: a Robolectric shadow of Play Core's
// ReviewManagerFactory that a test turns on with @Config(shadows = [PlayReviewStandIn::class]); without it the
// app's review request finds no Play Store and fails. The manager it makes is Play Core's own FakeReviewManager:
// the review request succeeds, and the review flow it launches completes at once without showing anything.
package stubs

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.android.play.core.review.ReviewManagerFactory", isInAndroidSdk = false)
class PlayReviewStandIn {
    companion object {
        @Implementation
        @JvmStatic
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
