package app.model

/** The context a [NamedItem] belongs to (its parent). */
abstract class ContentContext
