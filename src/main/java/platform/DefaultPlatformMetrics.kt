package platform

/** The platform metrics GrokActivity provides through theme.LocalPlatformMetrics (Android's; nothing reads it yet). */
object DefaultPlatformMetrics
