/*
 * Drives the model selector. It collects the repository's selected-model results into a private
 * state flow, maps every state into a UI model exposed as uiState, and sends user actions back to
 * the repository. A failure becomes an error state and a success becomes a model list. When
 * mapped, non-subscribers get a permission entry ahead of the models while a feature gate is on.
 * Choosing a different model records an analytics event and asks the repository to change the
 * selection; the new list then arrives through the same collection. close cancels the scope, which
 * stops both collection and mapping.
 */
package app.core

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.presenter.Presenter
import app.result.Failure
import app.result.Success
import app.session.SessionFallback
import app.subscription.isSuperGrokSubscriber
import itemlist.ItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ModelSelectorViewModel
constructor(
  private val repository: ModelRepository,
  sessionFallback: SessionFallback,
  private val grokAnalytics: Analytics,
  private val credentials: AccountSessionStore,
  private val featureConfig: FeatureConfigRepositoryImpl,
  context: CoroutineContext,
) : Presenter {
  val uiState: StateFlow<Expandable>
  // Built from the injected context; close cancels it.
  private val scope = CoroutineScope(context)
  // Starts collapsed and loading until the repository first emits.
  private val state = MutableStateFlow<ExpandableState>(
    ExpandedLoadingState(false)
  )

  init {
    // Eager sharing starts mapping at construction; readers see LoadingState(false) until the
    // first state is mapped.
    uiState = state
      .map { mapToUiState(it) }
      .stateIn(scope, SharingStarted.Eagerly, LoadingState(false))
    scope.launch {
      repository.selectedModel.collect { result ->
        state.update { current ->
          val isExpandedState =
            (current is ExpandedLoadingState || current is ExpandedErrorState) && current.isExpanded()
          // Each emission replaces the whole state, passing on the expansion flag computed above.
          when (result) {
            is Failure -> {
              ExpandedErrorState(isExpandedState)
            }
            is Success -> {
              val content = result.value
              // Null when the content has no selected model.
              val selectedModelId = content.selectedModel?.modelId
              ModelListData(
                content.selectedModelName,
                selectedModelId,
                content.models.map { ModelItem(it.mode, it.modelId, it.name, it.description, it.tags, it.enabled, it.selected) },
                isExpandedState,
              )
            }
          }
        }
      }
    }
  }

  // Suspends because building list items checks the subscription and the feature gate.
  internal suspend fun mapToUiState(
    state: ExpandableState
  ): Expandable {
    return when (state) {
      is ExpandedErrorState -> {
        ErrorState(state.isExpanded())
      }
      is ExpandedLoadingState -> {
        LoadingState(state.isExpanded())
      }
      is ModelListData -> {
        ExpandedItemsState(
          state.isExpanded(),
          ItemList(buildModelItems(state)),
        )
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
  // Rebuilds the items on every mapping, so a change in subscription or gate shows up at the next
  // state change.
  private suspend fun buildModelItems(
    modelListState: ModelListData
  ): List<ModelListItem> {
    return buildList {
      // Non-subscribers get the permission entry only while the gate is enabled
      if (!credentials.isSuperGrokSubscriber()) {
        if (
          featureConfig.checkGate(
            BooleanFlag.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED
          )
        ) {
          add(ModelListItem.PermissionState)
        }
      }
      // Copies every field of each repository item into a ModelItem2, keeping the repository
      // order.
      modelListState.items.forEach { model ->
        add(
          ModelItem2(
            mode = model.mode,
            id = model.id,
            tags = model.tags,
            name = model.name,
            description = model.description,
            selected = model.selected,
            enabled = model.enabled,
          )
        )
      }
    }
  }
  override fun close() {
    scope.cancel()
  }

  // Never changes the state itself; in every branch the current state is returned, so the visible
  // selection moves only when the repository emits again.
  fun onModelSelected(event: OnModelClicked) {
    state.update { current ->
      when (current) {
        is ExpandedLoadingState -> current
        is ExpandedErrorState -> current
        is ModelListData -> {
          // Clicking the already-selected model does nothing: no event and no repository write.
          if (current.selectedModelId != event.id) {
            grokAnalytics.track(
              AnalyticsEvent.MODEL_SELECTED,
              buildMap {
                put("model", event.id.value)
                // previousModel is left out when nothing was selected before.
                current.selectedModelId?.let { put("previousModel", it.value) }
              },
            )
            repository.setSelectedModelId(event.id)
            current
          } else {
            current
          }
        }
        else -> current
      }
    }
  }

  // Requests a reload first, then shows loading in place of an error while keeping the expansion
  // flag; other states stay as they are.
  fun dismissError() {
    repository.refresh()
    state.update { current ->
      when (current) {
        is ExpandedErrorState -> {
          ExpandedLoadingState(current.isExpanded())
        }
        else -> current
      }
    }
  }

  fun setDropDownVisible(visible: Boolean) {
    state.update { current -> current.copy(visible) }
  }
}
