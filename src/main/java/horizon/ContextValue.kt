package horizon

/** An entry of a context list (ImageListContent's kind 2): its label, and its kind, whose order picks its icon. */
data class ContextValue(val label: String, val kind: Kind) {
    /** The ten kinds of entry; the code names none of them, only their order (the icon of each) is used. */
    enum class Kind { KIND_0, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5, KIND_6, KIND_7, KIND_8, KIND_9 }
}
