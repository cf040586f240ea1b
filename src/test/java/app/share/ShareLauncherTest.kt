package app.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareLauncherTest {
    @Test
    fun sharedLinkAndImageOpenTheShareSheet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As RootComponent builds it: over the current activity.
        val sharer: Sharer = ShareLauncher { activity }

        sharer.share(ShareUrl("https://app.example/share/link-1"))
        // The first started intent is the chooser, and the actual send intent sits inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", send.type)
        assertEquals("https://app.example/share/link-1", send.getStringExtra(Intent.EXTRA_TEXT))

        sharer.share(ShareImage("content://images/1"))
        // The second recorded start is the chooser for the image.
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", image.type)
        assertEquals(Uri.parse("content://images/1"), image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // Masking with the flag checks only the read-grant bit, so any other flags on the intent
        // do not affect the result.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, image.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
