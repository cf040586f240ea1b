package app.animation

import z4.h_2

/**
 * Each corner may be null independently.
 */
data class CornerRadii(
    val topLeft: h_2?,
    val topRight: h_2?,
    val bottomRight: h_2?,
    val bottomLeft: h_2?,
)
