package app.ui.pages

/** What the pager's app bar hands on: [valueA] opens the new-task form. */
class TaggedHolder(@JvmField var valueA: () -> Unit)
