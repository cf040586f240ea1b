package app.launch

import ai.x.navigation.GrokDeepLink

/** The launch's pending deep link, shared by the root child factory (NavEffectHandler kind 0), which reads and clears it. */
class LaunchState(var deepLink: GrokDeepLink?)
