package state

import kotlinx.coroutines.flow.StateFlow

/** A state whose [data] holds its current value. */
class BlazeOpsState(val data: StateFlow<Any?>)
