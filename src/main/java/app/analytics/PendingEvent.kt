package app.analytics

@ImprovedDataClassValue
@ImprovedDataClass
class PendingEvent(
  @ImprovedDataClassProperty val event: String,
  @ImprovedDataClassProperty val value: Double? = null,
  @ImprovedDataClassProperty val properties: Map<String, Any?>?,
  @ImprovedDataClassProperty val statsigOnly: Boolean = false,
) {
  /**
   * Builds an event with no numeric value. value is always null here.
   */
  constructor(
    event: String,
    properties: Map<String, Any?>? = null,
    statsigOnly: Boolean = false,
  ) : this(event, null, properties, statsigOnly)
}
