/*
 * Two constants; declaration order makes FRONT ordinal 0 and BACK ordinal 1.
 */
package app.camera2

/**
 * Which camera the voice session's camera uses.
 */
enum class CameraFacing {
    FRONT,
    BACK,
}
