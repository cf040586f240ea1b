/*
 * Holds an analytics event name with an optional numeric value, optional properties and a
 * statsigOnly flag.
 */
package app.analytics

class PendingEvent(
  val event: String,
  val value: Double? = null,
  val properties: Map<String, Any?>?,
  val statsigOnly: Boolean = false,
) {
  /**
   * Builds an event with no value by passing null.
   */
  constructor(
    event: String,
    properties: Map<String, Any?>? = null,
    statsigOnly: Boolean = false,
  ) : this(event, null, properties, statsigOnly)
}
