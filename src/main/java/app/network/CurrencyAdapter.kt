/*
 * Quality levels with minimum downstream and upstream kbps. For example, 600 down and 300 up meets
 * Good but not Great.
 */
package app.network

/**
 * Link quality, in ascending order of the bandwidth (kbps, both directions) each level needs;
 * NetworkStateCallback picks the last level whose thresholds are met.
 */
public enum class CurrencyAdapter(public val minDownstreamKbps: Int, public val minUpstreamKbps: Int) {
  Unknown(0, 0),
  Poor(150, 50),
  Good(550, 250),
  Great(2000, 1000),
}
