package citations

/** The citations of a message's content. */
class CitationList
