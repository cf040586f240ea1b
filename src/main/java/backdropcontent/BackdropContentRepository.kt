package backdropcontent

/** The user's chat backdrop content (AppComponent2's backdropContentRepository); it feeds only the backdrop content factory. */
class BackdropContentRepository
