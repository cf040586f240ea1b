/*
 * Records a key, a bucket string and an integer version, all required.
 */
package com.x.thrift.featureswitches

data class Impression(
    val key: String,
    val bucket: String,
    val version: Int
)
