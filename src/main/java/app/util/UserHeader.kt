/*
 * Draws a post author's header in two rows: the display name followed by verification badges, then
 * the handle, a bullet and a post time. An empty name or handle, or a null timestamp, hides its
 * part. The time label is computed once per timestamp, as a count of seconds, minutes, hours or
 * days within the past week, and as a formatted date after that.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.appColors
import dateformat.formatAbsoluteDate
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.collections.immutable.ImmutableList
import shared.VerifiedBadges
import themelocals.LocalClock

@OptIn(ExperimentalTime::class)
@Composable
fun UserHeader(
  displayName: String,
  formattedScreenName: String,
  badgeTypes: ImmutableList<*>,
  modifier: Modifier = Modifier,
  timestamp: Instant?,
  fontWeight: FontWeight?,
  color: Color = appColors().textPrimary
) {
  Column(modifier = modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Weight with fill false lets a long name take only the space left after the badges, which
      // are measured first, and ellipsise there.
      if (displayName.isNotEmpty()) {
        Text(
          text = displayName,
          modifier = Modifier.weight(1.0f, fill = false),
          color = color,
          fontWeight = fontWeight,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
        // The gap is added only with a name, so the badges are not indented when the name is
        // empty.
        Spacer(Modifier.width(4.dp))
      }
      VerifiedBadges(null, badgeTypes)
    }
    Row {
      if (formattedScreenName.isNotEmpty()) {
        val colors = appColors()
        Text(
          text = formattedScreenName,
          modifier = Modifier.weight(1.0f, fill = false),
          color = colors.textSecondary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
      // The separator appears only when both a screen name and a time are shown.
      if (formattedScreenName.isNotEmpty() && timestamp != null) {
        val colors = appColors()
        Text(text = " \u2022 ", color = colors.textSecondary, maxLines = 1)
      }
      if (timestamp != null) {
        // Resources and the clock are read outside remember, because composition locals can only
        // be read in composable code, not in remember's calculation.
        val resources = LocalContext.current.resources
        val clock = LocalClock.current
        // Recomputed only when the timestamp changes, so the label does not update while shown.
        val relativeTime = remember(timestamp) {
          // Elapsed time uses Clock.System; LocalClock is only handed to formatAbsoluteDate.
          val elapsed = Clock.System.now() - timestamp
          // A zero or future elapsed time uses a single fixed string; under a week counts are
          // shown in the largest whole unit, e.g. 90 minutes gives 1 hour.
          if (elapsed <= 0.milliseconds) {
            resources.getString(2131822269)
          } else if (elapsed < 1.minutes) {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument; 59.9 s gives 59.
            elapsed.inWholeSeconds.toInt().let { resources.getQuantityString(2131689510, it, it) }
          } else if (elapsed < 1.hours) {
            elapsed.inWholeMinutes.toInt().let { resources.getQuantityString(2131689508, it, it) }
          } else if (elapsed < 1.days) {
            elapsed.inWholeHours.toInt().let { resources.getQuantityString(2131689506, it, it) }
          } else if (elapsed < 7.days) {
            // Counts truncate, so 6 days 23 hours shows as 6 days; at 7 days the absolute date
            // takes over.
            elapsed.inWholeDays.toInt().let { resources.getQuantityString(2131689504, it, it) }
          } else {
            formatAbsoluteDate(timestamp, clock)
          }
        }
        val colors = appColors()
        Text(
          text = relativeTime,
          color = colors.textSecondary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
    }
  }
}

