/*
 * Serializable LocalImageStatus.ActionBlocking case that holds only a local image URI string.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Initial")
data class LocalImageStatusInitial(val localImageUri: String) : LocalImageStatus.ActionBlocking {
  /**
   * Prints the short name Initial, not the full class name.
   */
  override fun toString(): String = "Initial(localImageUri=${localImageUri})"
}
