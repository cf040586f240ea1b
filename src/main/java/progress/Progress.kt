package progress

/** The progress that app.misc.ProgressState pairs with a name; it names no member of it. */
class Progress
