/*
 * Home-screen item that builds a carousel of service-promotion cards for the selected vehicle and
 * shows or removes itself through the showEvent and removeEvent callbacks. update runs on several
 * triggers: each time the owner reaches STARTED, on every initialization-status emission, on
 * feature changes, on a vehicle change and on a vehicle-status update. Each run reads the selected
 * vehicle and calls updateVisibility, which rebuilds cardsList from already stored promotions and
 * availability data without fetching. ServicePromotionViewBinder hands cardsList to the nested
 * adapter. Feature-key registration made in connectLifecycleOwner is undone in onHomeDestroyed,
 * and shouldPromote is a separate check that does not affect card building.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.app.ecom.EComVisibility
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.items.EStoreNotAvailableCardItem
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.items.PromotionCardItem
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.visibility.PromotionVisibility
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.extension.isWarningActive
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionStateManager
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

internal class ServicePromotionItem(
    private val appPreferences: AppPreferences,
    private val myCarProvider: MyCarProvider,
    private val eComProvider: EComProvider,
    private val statusRepository: StatusRepository,
    private val limitedConnectionStateManager: LimitedConnectionStateManager,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceRecommendationRepository: ServicePromotionRepository,
    private val eComRepository: EComRepository,
    private val eComVisibility: EComVisibility,
    private val promotionTypeVisibility: PromotionVisibility,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(), OnFeatureChangedListener {

    /**
     * Registration and unregistration use this same array, so they stay paired. shouldPromote
     * checks the same key string directly.
     */
    private val featureToggleKeys: Array<String> = arrayOf(
        "ris-mystar-ecom-sdk-home-carousel-highlight-indicator"
    )

    /**
     * Shared with the view binder's nested adapter. updateVisibility clears and refills it, and
     * whether it ends up empty decides if the item is shown.
     */
    val cardsList = MutableLiveArrayList<DynamicRecyclerItem>()
    /**
     * Written only by onVehicleStatusUpdate. While it is still null, shouldPromote treats ZEV
     * warnings as inactive.
     */
    private var cachedVehicleStatus: VehicleStatus? = null

    override val type = HomeItemType.SERVICE_RECOMMENDATION

    override fun createViewBinder() = ServicePromotionViewBinder()

    override fun getLayoutRes() = R.layout.item_home_service_recommendations

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(*featureToggleKeys)

        owner.lifecycleScope.launch {
            // The block re-runs update on every return to STARTED and is cancelled when the owner
            // stops.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                update()
            }
        }

        // Re-evaluating on every status change lets an item that was removed during incomplete
        // initialization appear once initialization is full.
        initializationStatusService.initializationStatusFlow
            .onEach { update() }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    override fun onHomeItemRefresh() {
        update()
    }

    private fun update() {
        val selectedCarFinOrVin = myCarProvider.selectedFinOrVin

        MyStarLogger.d(
            "On ServicePromotionItem refresh for car: $selectedCarFinOrVin",
            "ServicePromotion"
        )
        // With no selected vehicle nothing runs, so cards and visibility keep their previous
        // state.
        selectedCarFinOrVin?.let { updateVisibility(it) }
    }

    /**
     * Caches the latest vehicle status and refreshes the item.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        cachedVehicleStatus = status
        onHomeItemRefresh()
    }

    fun shouldPromote(): Boolean {
        val limitedConnectionState =
            limitedConnectionStateManager.stateFlow.value as LimitedConnectionOverlayState
        val anyZevWarningActive =
            cachedVehicleStatus?.zev?.isWarningActive() ?: false
        val anyImportantWarningActiveInCarFeature =
            statusRepository.homeStatusList.value?.any { it.isWarning } ?: false

        // Returns true only when all five conditions hold: not already promoted, no
        // limited-connection overlay, no ZEV warning, no warning in the home status list, and the
        // feature is visible. A null status list counts as having no warning.
        return appPreferences.isStorePromoted().not() &&
            limitedConnectionState.shouldBeDisplayed.not() &&
            anyZevWarningActive.not() &&
            anyImportantWarningActiveInCarFeature.not() &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-ecom-sdk-home-carousel-highlight-indicator")
    }

    override fun onVehicleChanged() {
        onHomeItemRefresh()
    }

    private fun updateVisibility(finOrVin: String) {
        // This runs before any list work, so while initialization is incomplete the item is
        // removed and cardsList is left untouched.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v(
                message = "Hiding item as initialization is not fully completed",
                tag = TAG
            )
            removeEvent(this)
            return
        }

        if (eComVisibility.areServicePromotionsVisible().not()) {
            MyStarLogger.v(
                message = "Hiding item as it is sub user or feature toggle is off",
                tag = TAG
            )
            // Unlike the initialization branch, this branch clears the stale cards before removing
            // the item.
            cardsList.value.clear()
            removeEvent(this)
            return
        }

        val servicePromotions = serviceRecommendationRepository
            .getServicePromotions(finOrVin)
        // Both values are synchronous reads of data fetched elsewhere; this method never triggers
        // a fetch.
        val availabilityStatus = eComRepository.getAvailabilityStatus(finOrVin)
        // Clearing once here means every branch below starts from an empty list.
        cardsList.value.clear()

        when (availabilityStatus) {
            // A null status is handled like AVAILABLE. If the visibility filter drops every
            // promotion, no cards are added and the item is removed.
            AvailabilityStatus.AVAILABLE, AvailabilityStatus.OTHER, null -> {
                if (servicePromotions.isNotEmpty()) {
                    // indented uses the index in the filtered list. With 3 visible promotions,
                    // indices 0 and 1 are indented and index 2 is not; the last visible card
                    // is never indented.
                    val visiblePromotions = servicePromotions.filter { promotionTypeVisibility.shouldShowPromotion(it) }
                    val promotionCards = visiblePromotions.mapIndexed { index, servicePromotion ->
                        PromotionCardItem(
                            servicePromotion = servicePromotion,
                            indented = index < visiblePromotions.size - 1,
                            eComProvider = eComProvider,
                            featureVisibilityChecker = featureVisibilityChecker
                        )
                    }
                    cardsList.addAllAndDispatch(promotionCards)
                }
            }
            AvailabilityStatus.MAINTENANCE, AvailabilityStatus.FORCE_UPDATE -> {
                // One unavailability card replaces all promotions. For example, MAINTENANCE with
                // three stored promotions shows exactly one card.
                cardsList.addAndDispatch(
                    EStoreNotAvailableCardItem(
                        eComRepository,
                        myCarProvider
                    )
                )
            }
            // The list stays empty, so showItem(false) removes the item.
            AvailabilityStatus.MARKET_NOT_SUPPORTED -> {
            }
        }

        // Visibility follows the rebuilt list. A single card is enough to show the item.
        showItem(cardsList.value.isNotEmpty())
    }

    private fun showItem(visible: Boolean) {
        if (visible) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    /**
     * The key argument is ignored; any callback runs a full update.
     */
    override fun onFeatureChanged(key: String) {
        update()
    }

    companion object {
        private const val TAG = "ServicePromotionItem"
    }
}
