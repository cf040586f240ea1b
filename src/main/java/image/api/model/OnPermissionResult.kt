package image.api.model

/**
 * Pairs the permission outcome with the gated action it was requested for.
 */
data class OnPermissionResult(
  val granted: Boolean,
  val pendingAction: FeatureGate,
) : ConfigHolder
