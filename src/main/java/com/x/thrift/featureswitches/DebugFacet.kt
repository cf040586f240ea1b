/*
 * Describes a named facet with an optional description and owner, a restart flag and parameters.
 */
package com.x.thrift.featureswitches

/**
 * requiresRestart defaults to false and parameters to an empty list, so only name, description and
 * owner must be supplied.
 */
data class DebugFacet(
    val name: String,
    val description: String?,
    val owner: String?,
    val requiresRestart: Boolean = false,
    val parameters: List<DebugParameter> = emptyList()
)
