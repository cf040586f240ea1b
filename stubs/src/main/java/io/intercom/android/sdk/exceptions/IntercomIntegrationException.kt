// Stand-in for the Intercom SDK (support chat is an outside service): thrown when the messenger can't be shown.
package io.intercom.android.sdk.exceptions

public class IntercomIntegrationException(message: String) : RuntimeException(message)
