/*
 * A home-tab survey card whose presence in the list follows SurveyProvider. Once a lifecycle owner
 * is connected, each dataAvailable value calls showEvent or removeEvent with this item. Every
 * vehicle status update makes the provider run initData, which can change dataAvailable again.
 * SurveyViewBinder handles drawing the card.
 */
package com.ixtatia.mycar.screen.hometab.items.survey

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.provider.SurveyProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.shared.helper.DeepLinkProvider

class SurveyItem(
    val surveyItemRepository: SurveyProvider,
    private val deepLinkProvider: DeepLinkProvider,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit
) : BaseHomeItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_home_app_info_card
    }

    override val type: HomeItemType
        get() = HomeItemType.SURVEY

    override fun createViewBinder(): SurveyViewBinder {
        return SurveyViewBinder(deepLinkProvider)
    }

    /**
     * Every emission triggers a callback, so repeated true values call showEvent again with the
     * same item.
     */
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        surveyItemRepository.dataAvailable.observe(owner, Observer { isVisible ->
            if (isVisible) {
                showEvent.invoke(this)
            } else {
                removeEvent.invoke(this)
            }
        })
    }

    /**
     * The status itself is ignored, and any update reloads the survey data.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        surveyItemRepository.initData()
    }
}
