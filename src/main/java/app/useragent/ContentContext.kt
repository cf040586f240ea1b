/*
 * Lazily builds device facts and a User-Agent string, each by invoking a UserAgentLambda given
 * this and 0 or 1, then casting the result.
 */
package app.useragent

import device.DeviceInfo

/** This device's facts and the User-Agent header made from them, each built once, on first use. */
class ContentContext {
    val deviceInfo: Lazy<DeviceInfo> = lazy { UserAgentLambda(this, 0).invoke() as DeviceInfo }

    val userAgent: Lazy<String> = lazy { UserAgentLambda(this, 1).invoke() as String }
}
