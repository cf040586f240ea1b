package app.gating

/** A video could not be downloaded for sharing (MediaActionHandler's readOnlyEvents). */
data object ShareVideoFailed
