package app.navigation

/** A child of the root stack (NavEffectHandler kind 0): [LoadingChild] while the user is loading, then [CreatedComponents]. */
sealed interface CreatedState

/** The root child for [Loading]. */
data object LoadingChild : CreatedState
