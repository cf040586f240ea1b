package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so an empty object decodes and every field must be
 * null-checked before use.
 */
@Serializable
data class CTASubtask(
    val header_: Header? = null,
    val footerText: RichText? = null,
    val detailText: RichText? = null,
    val primaryText: RichText? = null,
    val primaryActionLink: NavigationLink? = null,
    val primaryActionStyle: ButtonStyle? = null,
    val secondaryActionLink: NavigationLink? = null,
    val secondaryActionStyle: ButtonStyle? = null,
    val buttons: List<Button>? = null,
    val textAlignment: CtaTextAlignment? = null,
    val style: CtaStyle? = null,
    val secondaryText: RichText? = null,
    val headerImage: ImageConfig? = null,
) {
    companion object
}
