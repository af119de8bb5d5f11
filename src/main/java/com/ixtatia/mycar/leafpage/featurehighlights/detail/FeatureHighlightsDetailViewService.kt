/*
 * Builds the detail screen's view states for a feature highlight, and the error states and
 * deeplink error texts from string resources. getViewState copies the title, description, image
 * and topics. It then asks getFeatureViewState to pick one call-to-action by matching the
 * highlight's serviceId against the current value of the service status flow. That action type is
 * looked up in the highlight's callToActions, and the result wraps the caller's onClick so that a
 * tap reports the link, display name and action type. The status is read once per call, so the
 * view state shows the status at the time it was built.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.detail

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.leafpage.featurehighlights.domain.ActionType
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlight

class FeatureHighlightsDetailViewService(
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val context: Context,
) {
    fun getViewState(
        featureHighlight: FeatureHighlight,
        onClick: (uri: String, displayName: String, type: ActionType) -> Unit,
    ): FeatureHighlightsDetailViewState.Content {
        return FeatureHighlightsDetailViewState.Content(
            title = featureHighlight.title,
            description = featureHighlight.description,
            headerImageUrl = featureHighlight.imageUrl,
            featureTopics = featureHighlight.topics?.map { topic ->
                FeatureTopicViewState(
                    title = topic.title,
                    description = topic.description,
                    logoUrl = topic.logoUrl
                )
            },
            featureActionViewState = getFeatureViewState(featureHighlight, onClick),
        )
    }

    fun getErrorViewState() = FeatureHighlightsDetailViewState.Error(
        context.getString(R.string.mystar_leafpage_feature_highlights_loading_error_text)
    )

    fun getDeeplinkActiveErrorText(): String = context.getString(
        R.string.mystar_leafpage_feature_highlights_deeplink_error_active_text
    )

    fun getDeeplinkPurchasableErrorText(): String = context.getString(
        R.string.mystar_leafpage_feature_highlights_deeplink_error_purchasable_text
    )

    private fun getFeatureViewState(
        featureHighlight: FeatureHighlight,
        onClick: (uri: String, displayName: String, type: ActionType) -> Unit,
    ): FeatureActionViewState? {
        // Each flag is true only if the status value is non-null and some id, turned into a
        // string, equals serviceId. A null status or a null id list makes the flag false.
        val isActive = serviceIdStatusManager.serviceStatusFlow.value
            ?.activatedServiceIds?.find {
                it.toString() == featureHighlight.serviceId
            } != null
        val isPurchasable = serviceIdStatusManager.serviceStatusFlow.value
            ?.purchaseableServiceIds?.find {
                it.toString() == featureHighlight.serviceId
            } != null
        val isCouldActivate = serviceIdStatusManager.serviceStatusFlow.value
            ?.couldActivateServiceIds?.find {
                it.toString() == featureHighlight.serviceId
            } != null

        // Branch order sets precedence: active beats purchasable, which beats could-activate. For
        // example, an id that is both activated and purchasable gives ACTIVE. If the chosen type
        // has no matching call-to-action, or no flag holds, the elvis falls back to INFORMAL,
        // which can itself be null and leave no action.
        return when {
            featureHighlight.serviceId == null -> {
                getFeatureActonViewState(
                    featureHighlight,
                    ActionType.INFORMAL,
                    onClick,
                )
            }
            isActive -> {
                getFeatureActonViewState(
                    featureHighlight,
                    ActionType.ACTIVE,
                    onClick,
                )
            }
            isPurchasable -> {
                getFeatureActonViewState(
                    featureHighlight,
                    ActionType.PURCHASABLE_INACTIVE,
                    onClick,
                )
            }
            isCouldActivate -> {
                getFeatureActonViewState(
                    featureHighlight,
                    ActionType.INACTIVE,
                    onClick,
                )
            }
            else -> {
                null
            }
        } ?: getFeatureActonViewState(
            featureHighlight,
            ActionType.INFORMAL,
            onClick,
        )
    }

    private fun getFeatureActonViewState(
        featureHighlight: FeatureHighlight,
        actionType: ActionType,
        onClick: (uri: String, displayName: String, type: ActionType) -> Unit,
    ): FeatureActionViewState? {
        val feature = getActionType(featureHighlight, actionType)

        return feature?.let {
            // The lambda captures feature and actionType, so a tap reports the type chosen when
            // the view state was built, not one recomputed at tap time.
            FeatureActionViewState(feature.displayName) {
                onClick(feature.link, feature.displayName, actionType)
            }
        }
    }

    /**
     * Takes the first call-to-action of the given type and ignores any later duplicates. Null or
     * empty callToActions gives null.
     */
    private fun getActionType(
        featureHighlight: FeatureHighlight,
        actionType: ActionType,
    ) = featureHighlight.callToActions?.firstOrNull { action ->
        action.actionType == actionType
    }
}
