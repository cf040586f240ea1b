package app.settings2

/**
 * Only delegates to the repository refresh; this adds no state of its own.
 */
suspend fun GrokCustomizationComponent.refreshSettings() {
    settingsRepository.refresh()
}
