/*
 * Only Animate carries data and all others are singletons; because both ModeRow and SaveImage are
 * sealed, a when over them must cover every row.
 */
package imagine

import app.media.post.AnimateMode

/** A row of an image's menu (app.ui.menu.DropdownMenuContent): animate, generate or regenerate, download, share, delete. */
sealed interface ModeRow {
    /**
     * Groups the animate and generate rows under one branch.
     */
    sealed interface SaveImage : ModeRow {
        /** Animate the image in [mode] (none: the user picks one); the row is tappable only while [enabled]. */
        data class Animate(val mode: AnimateMode?, val enabled: Boolean) : SaveImage

        data object Generate : SaveImage
    }

    data object Regenerate : ModeRow

    data object Download : ModeRow

    data object Share : ModeRow

    data object Delete : ModeRow
}
