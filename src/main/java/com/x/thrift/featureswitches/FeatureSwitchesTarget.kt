/*
 * Holds optional appVersion and manifestVersion strings, each null unless it is given.
 */
package com.x.thrift.featureswitches

data class FeatureSwitchesTarget(
    val appVersion: String? = null,
    val manifestVersion: String? = null,
)
