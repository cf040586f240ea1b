/*
 * Holds network state in two state flows. networkInfo starts as Unknown and Disconnected.
 */
package app.network

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Network state that NetworkStateCallback keeps: connection state and link quality together in
 * networkInfo, and whether the current network is Wi-Fi.
 */
public class ContentContext {
  public val networkInfo: MutableStateFlow<NetworkInfo> =
    MutableStateFlow(NetworkInfo(CurrencyAdapter.Unknown, NetworkStatus.Disconnected))
  public val wifiConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)

  public fun updateConnectionState(status: NetworkStatus) {
    // Retries until no other writer has changed networkInfo between the read and the set, so a
    // concurrent quality update is not lost.
    while (true) {
      val current = networkInfo.value
      if (networkInfo.compareAndSet(current, current.copy(connectionState = status))) break
    }
  }
}
