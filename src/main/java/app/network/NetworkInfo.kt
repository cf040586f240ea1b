/*
 * Immutable pairing of link quality and connection status, replaced through copy.
 */
package app.network

public data class NetworkInfo(
  public val quality: CurrencyAdapter,
  public val connectionState: NetworkStatus,
)
