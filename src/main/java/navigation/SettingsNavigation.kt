package navigation

/** The settings pages' way back (app.settings.SettingsComponent's grokApi): leaves the page. */
fun interface SettingsNavigation {
    fun onBack()
}
