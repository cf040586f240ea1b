package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null RichTextHashtag; equality uses only it.
 */
@Serializable
data class `ReferenceObject$Hashtag`(val hashtag: RichTextHashtag,) : CurrencyAdapter() {
	companion object {
	}
}
