package device

import androidx.compose.runtime.staticCompositionLocalOf

/** This device's facts for the screens below GrokActivity's root. */
val LocalDeviceInfo = staticCompositionLocalOf<DeviceInfo?> { null }
