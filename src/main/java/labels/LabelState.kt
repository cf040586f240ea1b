package labels

/** What a media's label shows: the first two label it by its origin (a prompt or a file's name), the last by its description. */
enum class LabelMode { Origin, OriginDetails, Description }

/** A media label's state: its mode. */
class LabelState(val mode: LabelMode)
