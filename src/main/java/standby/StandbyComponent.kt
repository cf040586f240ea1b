package standby

import com.arkivanov.decompose.ComponentContext

/** The placeholder shown on the theme background while nothing is loaded yet (LoadingSpinner draws it). */
class StandbyComponent(componentContext: ComponentContext) : ComponentContext by componentContext
