/*
 * Pairs a bucket name with an integer offset, and both are required.
 */
package com.x.thrift.featureswitches

data class ExperimentBucket(
    val name: String,
    val offset: Int
)
