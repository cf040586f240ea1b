package ai.x.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed, so serialization can list every root navigation argument type.
 */
@Serializable
sealed interface GrokRootNavigationArgs
