/*
 * Decides whether the temporary-access card appears on the home tab by passing itself to the
 * host's showEvent or removeEvent callback. Three triggers all lead to update(): each emission of
 * the initialization status flow, collected in the owner's lifecycle scope; each vehicle status
 * update; and each change of the registered feature key. update() keeps the card hidden until
 * initialization is fully complete. After that, it shows the card only while the repository
 * reports an active temporary user. Feature-key registration in connectLifecycleOwner is undone in
 * onHomeDestroyed, so the two calls come as a pair.
 */
package com.ixtatia.mycar.screen.hometab.items.temporaryaccess

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.TemporaryAccessRepository
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class TemporaryAccessCardItem(
    val temporaryAccessRepository: TemporaryAccessRepository,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "TemporaryAccessCardItem"
    }

    override val type: HomeItemType
        get() = HomeItemType.TEMPORARY_ACCESS_CARD

    override fun getLayoutRes(): Int
        = R.layout.item_home_temporary_access_bottom

    override fun createViewBinder(): TemporaryAccessCardViewBinder = TemporaryAccessCardViewBinder()

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(this, *featureToggleKeys)
        initializationStatusService
            .initializationStatusFlow
            .onEach {
                // The emitted value is ignored, because update() reads the flow's current value
                // itself.
                update()
            }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        update()
    }

    private fun update() {
        // This check runs before any repository call, so an incomplete startup always removes the
        // card, even one that was shown before.
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized().not()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent.invoke(this)
            return
        }

        val shouldShowTemporaryAccessCard = temporaryAccessRepository.isTemporaryUserActive()
        showItem(shouldShowTemporaryAccessCard)
        if (shouldShowTemporaryAccessCard.not())
            // The stored request time is dropped whenever no temporary user is active. The view
            // binder reads it to show the request-sent date.
            temporaryAccessRepository.appPreferences.clearPermanentAccessRequestedAt()
    }

    /**
     * true passes this item to showEvent and false passes it to removeEvent; update() and any
     * outside caller share this one mapping.
     */
    fun showItem(shouldBeShown: Boolean) {
        if (shouldBeShown) showEvent(this@TemporaryAccessCardItem) else removeEvent(this@TemporaryAccessCardItem)
    }

    override fun onFeatureChanged(key: String) {
        update()
    }

    /**
     * The same array is used to register and to unregister, so changing a key here changes both.
     */
    private val featureToggleKeys = arrayOf(
        "ris-mystar-temporary-user-card"
    )
}
