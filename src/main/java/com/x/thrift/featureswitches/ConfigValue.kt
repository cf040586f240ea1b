package com.x.thrift.featureswitches

/**
 * Wraps one config value, which may be absent: value is null when unset.
 */
data class ConfigValue<T>(
    val value: T?
)
