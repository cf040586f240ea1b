/*
 * Returns one of two values chosen by the int. A value of 0 builds a DeviceInfo from Android's
 * Build fields, and any other value builds a user-agent string from the owner's device info. The
 * result is typed Any, so callers must cast it to the type that matches the int they passed.
 */
package app.useragent

import android.os.Build
import device.DeviceInfo

class UserAgentLambda(
    val owner:        ContentContext,
    val intConverter: Int) : Function0<Any> {

override fun invoke(): Any {
    when (this.intConverter) {
        0    -> {
          return DeviceInfo(
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            product = Build.PRODUCT)
        }
        else -> {
        // "<app>/<version> <model>/<release> (<manufacturer>; <model>; <brand>; <product>)"
        return buildString {
          append("GrokAppAndroid/1.0.66-release.02 (11066002) ")
          // Every part is read through owner.deviceInfo.value at call time, and the model is
          // written twice.
          append(owner.deviceInfo.value.model)
          append('/')
          append(owner.deviceInfo.value.osVersion)
          append(" (")
          append(owner.deviceInfo.value.manufacturer)
          append("; ")
          append(owner.deviceInfo.value.model)
          append(
              "; ")
          append(owner.deviceInfo.value.brand)
          append("; ")
          append(owner.deviceInfo.value.product)
          append(')')
        } }
  }
}
}
