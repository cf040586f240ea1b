/*
 * Bundles user account data with static app and device details.
 */
package app.datagateway

data class DataGatewayRequestMetadata(val userData: DataGatewayUser, val staticInfo: DataGatewayStaticInfo) {
    companion object
}
