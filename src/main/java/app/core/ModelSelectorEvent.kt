package app.core

/** A user action in the model selector (OnModelClicked, OnPremiumUpsellClicked), handed to ModelSelectorViewModel. */
sealed interface ModelSelectorEvent
