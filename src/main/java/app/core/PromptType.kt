package app.core

import kotlinx.serialization.Serializable

/**
 * The kind of a model selector's [Prompt] (its "type" field, which the shrinker named OpenExternalLinkInputSerializer).
 * Its constants stand nowhere in the tree, and none is made up here: it has none, so no input decodes a type yet.
 */
@Serializable
enum class PromptType
