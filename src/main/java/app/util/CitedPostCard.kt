/*
 * Adapts an XPost to the shared UserHeader plus a text line, so a cited post gets the same header
 * as other posts.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.appColors
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.collections.immutable.toImmutableList
import pellevo.XPost

/**
 * A post an answer cites, as its sources show it (the first commit holds this card only as compiled calls, each with a
 * post and a modifier): its author's header ([UserHeader]: name, handle, verification badge, when it was posted), then its text.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun CitedPostCard(post: XPost, modifier: Modifier = Modifier) {
    Column(modifier.padding(vertical = 4.dp)) {
        // An empty username yields an empty handle, which UserHeader hides along with its bullet;
        // otherwise "ab" becomes "@ab". A null verified type gives no badges, and a null create
        // time gives no time label.
        UserHeader(
            displayName = post.name,
            formattedScreenName = if (post.username.isEmpty()) "" else "@${post.username}",
            badgeTypes = listOfNotNull(post.verified_type).toImmutableList(),
            timestamp = post.create_time?.toKotlinInstant(),
            fontWeight = FontWeight.Bold,
        )
        // With no overflow argument, text past four lines is clipped, not ellipsised.
        Text(post.text, color = appColors().textPrimary, maxLines = 4)
    }
}
