package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null Url; equality compares only it.
 */
@Serializable
data class `ReferenceObject$Url`(val url: Url,) : CurrencyAdapter() {
	companion object {
	}
}
