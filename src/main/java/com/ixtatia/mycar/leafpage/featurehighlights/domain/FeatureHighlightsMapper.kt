/*
 * Converts a backend highlight into the domain FeatureHighlight, carrying over its text fields,
 * preview image link, topics and calls to action.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.domain

import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models.ApiActionType
import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models.ApiHighlight

class FeatureHighlightsMapper {
    fun mapToDomain(api: ApiHighlight): FeatureHighlight {
        val imageUrl = api.overviewPreviewImage.link
        // Null topics or callToActions stay null rather than becoming empty lists. The view
        // service then shows no topics and falls back to no action. A missing topic icon only
        // leaves logoUrl null.
        val topics = api.topics?.map {
            FeatureTopic(
                title = it.title,
                description = it.description,
                logoUrl = it.icon?.link
            )
        }

        val callToActions = api.callToActions?.map {
            FeatureAction(
                actionType = when (it.actionType) {
                    ApiActionType.ACTIVE -> ActionType.ACTIVE
                    ApiActionType.INACTIVE -> ActionType.INACTIVE
                    ApiActionType.PURCHASABLE_INACTIVE -> ActionType.PURCHASABLE_INACTIVE
                    ApiActionType.INFORMAL -> ActionType.INFORMAL
                },
                displayName = it.displayName,
                link = it.link
            )
        }

        return FeatureHighlight(
            id = api.id,
            highlightKey = api.highlightKey,
            title = api.title,
            description = api.description,
            imageUrl = imageUrl,
            topics = topics,
            serviceId = api.serviceId,
            callToActions = callToActions
        )
    }
}
