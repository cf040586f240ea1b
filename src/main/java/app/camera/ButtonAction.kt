/*
 * Has a single constant, so a when over it needs only one branch.
 */
package app.camera

/** The camera use cases PhotoViewModel binds besides its preview (cameraSelector). */
enum class ButtonAction {
    IMAGE_ANALYSIS,
}
