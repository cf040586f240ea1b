package app.collapsingheader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable snapshot of the header height, bounds and scrollability for saved state.
 */
@Parcelize
internal data class CollapsingHeaderStateSavableState(
    val height: Int,
    val minHeight: Int,
    val maxHeight: Int,
    val isScrollable: Boolean,
) : Parcelable
