package segmentation

/** How streamed text is cut into phrases: at [delimiters] (null: the splitter's punctuation), long phrases every [maxSegmentLength] characters. */
data class PhraseSplitOptions(
    val delimiters: List<Char>?,
    val maxSegmentLength: Int,
)
