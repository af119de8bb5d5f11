/*
 * Turns a stream of feature highlights into screen state and navigation events. The state starts
 * as Loading; each successful emission is mapped by the view service into Content, and any other
 * result becomes an Error state. Each feature card gets a click handler from createViewState. When
 * a card is clicked, the handler refreshes the "new" badges from the stored seen flags, then sends
 * a navigation event to the detail page. Screen tracking fires from onCreate, so it happens only
 * when this object is registered as an observer of a lifecycle.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.overview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.featurehighlights.FeatureHighlightsEvent
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlight
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeatureHighlightsOverviewViewModel(
    private val featureHighlightStateFullService: FeatureHighlightStateFullService,
    private val viewService: FeatureHighlightsOverviewViewService,
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
    private val mutableStateFlow: MutableStateFlow<FeatureHighlightsOverviewViewState> = MutableStateFlow(
        FeatureHighlightsOverviewViewState.Loading
    )
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read-only view of the same flow that the methods below write. Collectors see Loading until
     * the first emission is handled.
     */
    val state: StateFlow<FeatureHighlightsOverviewViewState> = mutableStateFlow

    init {
        // Rebuild the view state whenever the highlights change
        viewModelScope.launch {
            featureHighlightStateFullService.getFeatureHighlightsFlow()
                .collect { featureHighlights ->
                    if (featureHighlights is MBResult.Success) {
                        // Each success rebuilds the whole Content, so badge flags are read again
                        // from storage on every emission.
                        createViewState(featureHighlights.data)
                    } else {
                        // An error result replaces shown content with the error state. A later
                        // success restores content.
                        mutableStateFlow.value = viewService.getErrorViewState()
                    }
                }
        }
    }

    /**
     * Called only if a lifecycle owner has added this view model as an observer. Otherwise the
     * screen is never tracked.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        trackScreen()
    }

    private fun trackScreen() {
        FeatureHighlightsEvent.FeatureHighlightsScreenTracking("highlights.overview", false).trackEvent()
    }

    internal fun createViewState(featureHighlights: List<FeatureHighlight>) {
        // The view service marks the clicked feature as seen before calling this lambda. That is
        // why the badge refresh inside it already reads the updated flag.
        mutableStateFlow.value = viewService.getViewState(featureHighlights) {
            // The badge is refreshed before navigating, so the card no longer shows as new when
            // the user returns.
            updateBadgeViewState()
            navigateToDetail(it)
        }
    }

    private fun updateBadgeViewState() {
        // If the current state is Loading or Error, the safe cast yields null and the state is
        // left unchanged.
        viewService.updateBadgeState(mutableStateFlow.value as? FeatureHighlightsOverviewViewState.Content)?.let {
            mutableStateFlow.value = it
        }
    }

    private fun navigateToDetail(highlightKey: String) {
        navigation.send(
            NavigationParams(
                NavigationDestination.FEATURE_HIGHLIGHTS_DETAIL_PAGE.destinationString,
                DialogParams.create(
                    true,
                    true,
                    bundle = viewService.getDetailsPageBundle(highlightKey)
                )
            )
        )
    }
}
