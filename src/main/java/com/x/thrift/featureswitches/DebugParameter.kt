/*
 * Names a parameter with an optional default value and its allowed enumeration strings.
 */
package com.x.thrift.featureswitches

/**
 * default is a ConfigValue of any type argument and is null unless given; enumerationValues is
 * empty unless given.
 */
data class DebugParameter(
    val name: String,
    val default: ConfigValue<*>? = null,
    val enumerationValues: List<String> = emptyList(),
)
