/*
 * Names a versioned experiment with its buckets, start and end times, and hash method.
 */
package com.x.thrift.featureswitches

/**
 * startTime and endTime are kept as plain strings, not parsed times; hashMethod alone is optional
 * and defaults to null.
 */
data class EmbeddedExperiment(
    val name: String,
    val version: Int,
    val buckets: List<ExperimentBucket>,
    val startTime: String,
    val endTime: String,
    val hashMethod: String? = null
)
