// Stand-in for the Intercom SDK (support chat is an outside service): the messenger space GrokAnalytics names.
package io.intercom.android.sdk

/**
 * Only Home here; the SDK's IntercomSpace also has other spaces, such as Messages.
 */
public sealed class IntercomSpace {
  public object Home : IntercomSpace() {
    override fun toString(): String = "Home"
  }
}
