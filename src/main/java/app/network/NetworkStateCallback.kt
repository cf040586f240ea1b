/*
 * Turns Android network callbacks into shared state on a ContentContext: a connection status, a
 * Wi-Fi flag and a link quality stored inside networkInfo. Availability and loss set the status
 * through updateConnectionState. Capability changes set the Wi-Fi flag and derive quality from the
 * reported bandwidth, then from the transport type, then from the cellular subtype. Quality is
 * written with a compare-and-set loop, so concurrent changes to other networkInfo fields are kept.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

public class NetworkStateCallback(
  private val stateHolder: ContentContext,
  private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

  public override fun onAvailable(network: Network) {
    // A network with no capabilities, or without the internet capability, counts as disconnected
    // even though onAvailable fired.
    val activeNetwork = connectivityManager.getNetworkCapabilities(network)
    stateHolder.updateConnectionState(
      if (activeNetwork == null) {
        NetworkStatus.Disconnected
      } else {
        if (activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
          NetworkStatus.Connected
        } else {
          NetworkStatus.Disconnected
        }
      },
    )
  }

  public override fun onCapabilitiesChanged(
    network: Network,
    networkCapabilities: NetworkCapabilities,
  ) {
    stateHolder.wifiConnected.value = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    var quality: CurrencyAdapter = CurrencyAdapter.Unknown
    // Bandwidth is used only when both directions report a positive figure; a zero on either side
    // falls through to the transport checks.
    if (networkCapabilities.linkDownstreamBandwidthKbps > 0 &&
      networkCapabilities.linkUpstreamBandwidthKbps > 0
    ) {
      val downKbps = networkCapabilities.linkDownstreamBandwidthKbps
      val upKbps = networkCapabilities.linkUpstreamBandwidthKbps
      // findLast returns the last enum entry in declaration order whose downstream and upstream
      // minimums are both met; if none qualifies, quality stays Unknown.
      quality = CurrencyAdapter.entries.findLast { downKbps >= it.minDownstreamKbps && upKbps >= it.minUpstreamKbps }
        ?: CurrencyAdapter.Unknown
    } else {
      // Without bandwidth figures, any Wi-Fi transport is rated Great.
      if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        quality = CurrencyAdapter.Great
      } else {
        // activeNetworkInfo describes the default network, which may not be the network this
        // callback reports on.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // If the transport is not cellular, or the default network is missing or not connected,
        // quality stays Unknown.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
          activeNetworkInfo != null &&
          activeNetworkInfo.isConnected
        ) {
          val type = activeNetworkInfo.subtype
          // LTE and 5G NR rate Great, 3G-era subtypes rate Good, 2G-era subtypes rate Poor, and
          // any other subtype rates Unknown.
          if (type == TelephonyManager.NETWORK_TYPE_LTE ||
            type == TelephonyManager.NETWORK_TYPE_NR
          ) {
            quality = CurrencyAdapter.Great
          } else {
            quality = when (type) {
              TelephonyManager.NETWORK_TYPE_UMTS,
              TelephonyManager.NETWORK_TYPE_EVDO_0,
              TelephonyManager.NETWORK_TYPE_EVDO_A,
              -> CurrencyAdapter.Good

              TelephonyManager.NETWORK_TYPE_HSDPA,
              TelephonyManager.NETWORK_TYPE_HSUPA,
              TelephonyManager.NETWORK_TYPE_HSPA,
              -> CurrencyAdapter.Good

              TelephonyManager.NETWORK_TYPE_GPRS,
              TelephonyManager.NETWORK_TYPE_CDMA,
              TelephonyManager.NETWORK_TYPE_1xRTT,
              -> CurrencyAdapter.Poor

              TelephonyManager.NETWORK_TYPE_EDGE,
              -> CurrencyAdapter.Poor

              else -> CurrencyAdapter.Unknown
            }
          }
        }
      }
    }

    // Retries until the compare-and-set succeeds; if another thread replaces networkInfo between
    // the read and the write, the copy is rebuilt from the newer value and keeps that change.
    while (true) {
      val b = stateHolder.networkInfo
      val current = b.value
      if (b.compareAndSet(current, current.copy(quality = quality))) break
    }
  }

  /**
   * Loss and unavailability both mark the state disconnected and clear the Wi-Fi flag, which
   * undoes what onAvailable and onCapabilitiesChanged set; the stored quality is left unchanged.
   */
  public override fun onLost(network: Network) {
    stateHolder.updateConnectionState(NetworkStatus.Disconnected)
    stateHolder.wifiConnected.value = false
  }

  public override fun onUnavailable() {
    stateHolder.updateConnectionState(NetworkStatus.Disconnected)
    stateHolder.wifiConnected.value = false
  }
}
