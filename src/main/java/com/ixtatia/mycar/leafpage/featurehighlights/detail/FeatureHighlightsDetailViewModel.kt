/*
 * Shows the detail screen for one feature highlight and routes its action clicks.
 * showFeatureHighlight finds the highlight by key in the service's first emission and asks the
 * view service for a content or error state. It then tracks the screen. Each action click in the
 * content state is tracked and checked against the internal and SDK deep link resolvers. The
 * chosen outcome is emitted on deepLinkResolveFLow for the UI to carry out.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.detail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.leafpage.SdkDeepLinkResolver
import com.ixtatia.mycar.leafpage.featurehighlights.FeatureHighlightsEvent
import com.ixtatia.mycar.leafpage.featurehighlights.domain.ActionType
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlight
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightStateFullService
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.toUriOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The state starts as Loading by default and stays so until showFeatureHighlight sets content or
 * error.
 */
class FeatureHighlightsDetailViewModel(
    private val featureHighlightStateFullService: FeatureHighlightStateFullService,
    private val viewService: FeatureHighlightsDetailViewService,
    private val deepLinkResolver: DeepLinkRawResolver,
    private val sdkDeepLinkResolver: SdkDeepLinkResolver,
    private val mutableStateFlow: MutableStateFlow<FeatureHighlightsDetailViewState> = MutableStateFlow(FeatureHighlightsDetailViewState.Loading),
) : ViewModel() {

    companion object {
        private const val TAG = "FeatureHighlights"
    }

    val state: StateFlow<FeatureHighlightsDetailViewState> = mutableStateFlow

    /**
     * Has no replay or buffer, so a result emitted while nothing collects is dropped, and emit
     * waits until active collectors take it.
     */
    val deepLinkResolveFLow = MutableSharedFlow<FeatureDeeplinkResult>()

    fun showFeatureHighlight(highlightKey: String) {
        viewModelScope.launch {
            // Only the first emission is used, so later changes to the highlights do not refresh
            // an open screen.
            val result = featureHighlightStateFullService.getFeatureHighlightsFlow().first()

            // An MBResult that is neither Success nor Error leaves the state unchanged, for
            // example still Loading.
            if (result is MBResult.Success) {
                // With duplicate keys only the first match is shown, and no match gives the error
                // state.
                val highlight = result.data.firstOrNull { it.highlightKey == highlightKey }
                if (highlight != null) {
                    // The lambda is the click handler stored in the view state and runs once per
                    // action click, not now.
                    mutableStateFlow.value = viewService.getViewState(highlight) { linkUrl, linkTracking, actionType ->

                        val highlightType = "highlights.$highlightKey"
                        // For an action type printing as ACTIVE and key abc, this yields
                        // active.abc.
                        val highlightActionClick = "${actionType.toString().lowercase()}.${highlight.highlightKey}"

                        FeatureHighlightsEvent.FeatureHighlightDetailActionClicked(highlightType, linkTracking, highlightActionClick)
                            .trackEvent()
                        resolveDeepLink(highlight, linkUrl, actionType)
                    }
                } else {
                    mutableStateFlow.value = viewService.getErrorViewState()
                }
            } else if (result is MBResult.Error) {
                mutableStateFlow.value = viewService.getErrorViewState()
            }
            // Runs after the state is set, so hasCta is true only for Content with an action view
            // state, and false for error or an unchanged state.
            trackScreen(highlightKey, (mutableStateFlow.value as? FeatureHighlightsDetailViewState.Content)?.featureActionViewState != null)
        }
    }

    private fun trackScreen(highlightKey: String, hasCta: Boolean) {
        val screenName = "highlights.$highlightKey"
        FeatureHighlightsEvent.FeatureHighlightsScreenTracking(screenName, hasCta).trackEvent()
    }

    private fun resolveDeepLink(highlight: FeatureHighlight, deeplinkString: String, actionType: ActionType) {
        val resolveInternalDeepLink = deepLinkResolver.getResolveRawDeepLinkIfPossible(deeplinkString.toUriOrNull()) != null
        val resolveAbleWithSDK = sdkDeepLinkResolver.isResolveAble(deeplinkString)
        // Both checks run for every click, though INACTIVE actions ignore them.
        val resolveAbleWithOurApp = resolveInternalDeepLink || resolveAbleWithSDK
        MyStarLogger.d("ResolveDeepLink $actionType for $deeplinkString  with internalDeepLink $resolveInternalDeepLink and sdkDeepLink $resolveAbleWithSDK", TAG)
        viewModelScope.launch {
            if (actionType == ActionType.INACTIVE) {
                // A missing or non-numeric serviceId is passed on as null.
                deepLinkResolveFLow.emit(FeatureDeeplinkResult.OpenServiceActivation(highlight.serviceId?.toIntOrNull()))
            } else {
                openLinkOrError(deeplinkString, resolveAbleWithOurApp, actionType)
            }
        }
    }

    @VisibleForTesting
    suspend fun openLinkOrError(
        rootDeepLink: String,
        isResolveAbleByOurApp: Boolean,
        actionType: ActionType,
    ) {
        // Routing: a link our app resolves opens in the app. Otherwise INFORMAL opens as a web
        // link, and every other type gets the error dialog with its text.
        val isOpenAbleExternally = actionType != ActionType.INFORMAL
        if (isResolveAbleByOurApp) {
            deepLinkResolveFLow.emit(FeatureDeeplinkResult.OpenLink(rootDeepLink))
        } else {
            if (isOpenAbleExternally) {
                deepLinkResolveFLow.emit(FeatureDeeplinkResult.ShowErrorDialog(getTextErrorText(actionType), rootDeepLink))
            } else {
                deepLinkResolveFLow.emit(FeatureDeeplinkResult.OpenWeblink(rootDeepLink))
            }
        }
    }

    /**
     * INACTIVE goes to service activation and INFORMAL never reaches here, so only the two cases
     * shown get a text; any other type gets an empty one.
     */
    private fun getTextErrorText(actionType: ActionType): String = when (actionType) {
        ActionType.ACTIVE -> viewService.getDeeplinkActiveErrorText()
        ActionType.PURCHASABLE_INACTIVE -> viewService.getDeeplinkPurchasableErrorText()
        else -> ""
    }
}
