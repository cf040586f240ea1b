/*
 * Holds a list of DebugFacet entries, which is empty when none is given.
 */
package com.x.thrift.featureswitches

data class DebugConfiguration(
    val facets: List<DebugFacet> = emptyList()
)
