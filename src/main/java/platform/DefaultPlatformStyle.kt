package platform

/** The platform style GrokActivity provides through theme.LocalPlatformStyle (Android's; nothing reads it yet). */
object DefaultPlatformStyle
