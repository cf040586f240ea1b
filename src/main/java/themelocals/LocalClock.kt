package themelocals

import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** The clock that dates on screen are read against; the system's unless one is provided above. */
@OptIn(ExperimentalTime::class)
val LocalClock = staticCompositionLocalOf<Clock> { Clock.System }
