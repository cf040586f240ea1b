package app.misc

// Value holder with a tag.
class TaggedValue(
    val tag: String,
    val value: String?        // may be null
) {
}
