package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null RichTextList under the twitterList name.
 */
@Serializable
data class `ReferenceObject$TwitterList`(val twitterList: RichTextList,) : CurrencyAdapter() {
	companion object {
	}
}
