package config

/** The app's build configuration, handed to the home-and-history pager. */
object GrokConfig
