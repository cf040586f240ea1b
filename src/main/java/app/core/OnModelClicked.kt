package app.core

import app.model.ModelId

/**
 * Carries only the clicked model's id.
 */
data class OnModelClicked(val id: ModelId) : Pointer
