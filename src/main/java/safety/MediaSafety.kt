package safety

import model.MediaDetails

/** A media that moderation withheld is not shown, whoever views it. */
fun isRestricted(details: MediaDetails): Boolean = details.isModerated
