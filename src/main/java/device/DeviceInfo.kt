/*
 * Holds five text descriptors of a device in one immutable value.
 */
package device

data class DeviceInfo(
    val model: String,
    val osVersion: String,
    val manufacturer: String,
    val brand: String,
    val product: String
)
