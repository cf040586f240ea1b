package browser.notification

import kotlinx.serialization.Serializable

/** The permission state that ClientContext carries, encoded as its bare Int by [BrowserNotificationPermissionSerializer]. */
@Serializable(with = BrowserNotificationPermissionSerializer::class)
@JvmInline
value class BrowserNotificationPermission(val value: Int)
