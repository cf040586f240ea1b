/*
 * Pairs an optional name with a Progress value in one read-only holder.
 */
package app.misc

import progress.Progress

class ProgressState(@JvmField val name: String?, @JvmField val progress: Progress) {
}
