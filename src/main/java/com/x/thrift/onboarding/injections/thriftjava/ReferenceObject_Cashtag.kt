package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null RichTextCashtag; extends CurrencyAdapter as
 * written.
 */
@Serializable
data class `ReferenceObject$Cashtag`(val cashtag: RichTextCashtag,) : CurrencyAdapter() {
	companion object {
	}
}
