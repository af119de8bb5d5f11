/*
 * Represents a home-screen top warning that invites the user to continue an incomplete
 * fuel-and-pay session. The item never adds itself to the screen; it reports visibility through
 * the showEvent and removeEvent callbacks supplied by its owner. update runs once when a lifecycle
 * owner connects, again on each initialization-status emission, and on any feature-toggle change.
 * It keeps the item hidden until initialization is fully complete, then shows it only while the
 * restoration manager reports a restorable session. Clicking opens the incomplete fuelling flow
 * and then removes the item, as closing does.
 */
package com.ixtatia.mycar.screen.hometab.header.fuelandpaywarning

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.header.TopWarningViewBinder
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.TopItem
import com.ixtatia.mycar.screen.hometab.shared.TopItemState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.payment.berthapaysdk.fuelling.restoration.RestorationManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class IncompleteFuelAndPayItem(
    private val restorationManager: RestorationManager,
    private val commandQueue: SingleLiveEvent<Command>,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : BaseHomeItem(), TopItem,
    /* feature toggle */ OnFeatureChangedListener {

    override val type = HomeItemType.FUEL_AND_PAY_WARNING
    override fun getLayoutRes(): Int = R.layout.item_home_header_service_warning
    override fun createViewBinder(): TopWarningViewBinder = TopWarningViewBinder()

    /**
     * Fixed content: continue title, description and red warning icon; itemState returns this same
     * instance.
     */
    val fuelAndPayWarningItemState: MutableLiveData<TopItemState> =
        MutableLiveData(
            TopItemState(
                R.string.mystarHomeTopFuelAndPayContinueTitle,
                R.string.mystarHomeTopFuelAndPayContinueDescription,
                R.drawable.ic_warning_red_32
            )
        )
    override val itemState: MutableLiveData<TopItemState>
        get() = fuelAndPayWarningItemState

    override fun onItemClosed() {
        dismiss()
    }

    override fun onItemClicked(context: Context) {
        commandQueue.send(Command.Navigation.OpenIncompleteFuelingFlow)
        dismiss()
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // Runs an immediate check; both this launch and the flow collection below are bound to the
        // owner's lifecycle and end with it.
        owner.lifecycle.coroutineScope.launch {
            update()
        }
        initializationStatusService.initializationStatusFlow.onEach {
            update()
        }.launchIn(owner.lifecycleScope)
    }

    private fun update() {
        // Reads the flow's current value rather than the emitted one, so every trigger path uses
        // the same check.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            showItem(false)
        } else {
            showItem(restorationManager.isRestorable())
        }
    }

    /**
     * A true value passes this item to showEvent, and false passes it to removeEvent; repeated
     * calls are forwarded each time without deduplication.
     */
    fun showItem(show: Boolean) {
        if (show) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    /**
     * This only removes the item for now; a later update from an initialization emission or
     * feature change shows it again if the session is still restorable.
     */
    private fun dismiss() {
        showItem(false)
    }

    /**
     * The key is ignored, so any toggle change triggers a full re-evaluation.
     */
    override fun onFeatureChanged(key: String) {
        update()
    }

    companion object {
        private const val TAG: String = "IncompleteFuelAndPayItem"
    }
}
