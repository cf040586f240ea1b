/*
 * Lists the notification delivery choices as a protobuf enum with wire numbers 0 to 3. DEFAULT is
 * 0 and is also the adapter's default, and ADAPTER resolves decoded integers through fromValue.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class NotificationUiOption(
    public override val `value`: Int,
) : WireEnum {
    DEFAULT(0),
    EMAIL_ONLY(1),
    APP_ONLY(2),
    OFF(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NotificationUiOption> = object : EnumAdapter<NotificationUiOption>(
            NotificationUiOption::class, Syntax.PROTO_3, DEFAULT
        ) {
            override fun fromValue(`value`: Int): NotificationUiOption? = NotificationUiOption.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): NotificationUiOption? = when (value) {
            0 -> DEFAULT
            1 -> EMAIL_ONLY
            2 -> APP_ONLY
            3 -> OFF
            else -> null
        }
    }
}
