/*
 * Holds two untyped flows, models and image loaders, as a value-compared
 * ConversationControllerProvider.
 */
package app.async

import app.imagesource.ConversationControllerProvider
import kotlinx.coroutines.flow.Flow

public data class Coil3ImageSource(
  val models: Flow<Any?>,
  val imageLoaders: Flow<Any?>,
) : ConversationControllerProvider
