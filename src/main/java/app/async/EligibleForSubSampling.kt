/*
 * Wraps a SubSamplingSource as a value-compared Amount case.
 */
package app.async

import app.imagebitmap.SubSamplingSource

public data class EligibleForSubSampling(val source: SubSamplingSource) : Amount
