package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null RichTextUser; equality compares only it.
 */
@Serializable
data class `ReferenceObject$User`(val user: RichTextUser,) : CurrencyAdapter() {
	companion object {
	}
}
