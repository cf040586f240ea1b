package settings

/** The receiver of a settings card's content, in which its section titles and items (settingsui) are laid out. */
interface SettingsScope
