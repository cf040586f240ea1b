package backdropcontent

/** The user's chat backdrop configuration (AppComponent2's backdropContentConfigManager); it feeds only the backdrop content factory. */
class BackdropContentConfigManager
