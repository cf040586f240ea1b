package app.platform

/** A result that the platform hands back, with its [value]. */
class PlatformResult(val value: Any?)
