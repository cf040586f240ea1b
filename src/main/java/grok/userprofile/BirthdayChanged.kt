package grok.userprofile

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import userprofile.GrokUserProfileComponent.Event

/** The birth date picked on the profile screen. */
@OptIn(ExperimentalTime::class)
data class BirthdayChanged(val birthDate: Instant) : Event
