/*
 * Maps the three after-completion choices to the protobuf numbers 0 to 2 and back. It also
 * supplies the Wire adapter that reads and writes the enum under proto3 rules.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AfterCompletionType(
    override val `value`: Int
) : WireEnum {
    hosted_confirmation(0),
    portal_homepage(1),
    redirect_to_url(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AfterCompletionType> = object : EnumAdapter<AfterCompletionType>(
            AfterCompletionType::class, Syntax.PROTO_3, AfterCompletionType.hosted_confirmation
        ) {
            override fun fromValue(`value`: Int) = AfterCompletionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): AfterCompletionType? = when (`value`) {
            0 -> AfterCompletionType.hosted_confirmation
            1 -> AfterCompletionType.portal_homepage
            2 -> AfterCompletionType.redirect_to_url
            else -> null
        }
    }
}
