package app.datagateway

import android.os.Build

// Only appVersion takes part in equals, hashCode and toString; the rest is read from the device.
data class DataGatewayStaticInfo(
    val appVersion: String?
) {
    /**
     * Read from Build once per instance, and again for every copy() because copy calls the
     * constructor.
     */
    val sdkVersion: Int = Build.VERSION.SDK_INT
    val platform: String = "Grok Android"
    val model: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER
}
