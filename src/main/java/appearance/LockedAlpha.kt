package appearance

/** Locked entries are drawn at half strength. */
fun lockedAlpha(isLocked: Boolean): Float = if (isLocked) 0.5f else 1f
