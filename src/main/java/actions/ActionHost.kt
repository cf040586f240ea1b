package actions

/** The owner that makes and runs [ActionCallback]s (the user's PlaybackController). */
interface ActionHost
