package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * ReferenceObject variant carrying one non-null RichTextMention; equality uses only it.
 */
@Serializable
data class `ReferenceObject$Mention`(val mention: RichTextMention,) : CurrencyAdapter() {
	companion object {
	}
}
