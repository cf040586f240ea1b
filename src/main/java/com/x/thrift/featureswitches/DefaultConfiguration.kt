/*
 * Maps string keys to ConfigValue entries, alongside optional token and allowlist strings and
 * impressions.
 */
package com.x.thrift.featureswitches

/**
 * config has no default and its values may each hold a different type argument; only impressions
 * defaults, to an empty list.
 */
data class DefaultConfiguration(
    val featureSetToken: String?,
    val config: Map<String, ConfigValue<*>>,
    val ceolAllowlist: String?,
    val impressions: List<Impression> = emptyList()
)
