/*
 * Shows or hides an "incomplete configuration" card on the home tab and handles its click and
 * remind-later actions. When connected to a lifecycle owner, changes in feature flags, the car
 * status and the initialization status each call update. update decides visibility: the card is
 * removed until initialization is complete, and when the card feature is visible it follows the
 * provider's visibility flow. The visibility collection lives in visibilityJob, so each update
 * replaces it. The remind-later dialog asks the service to hide the card for the selected car and
 * then removes the card.
 */
package com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.provider.IncompleteConfigProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.tracking.homecards.IncompleteConfigEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class IncompleteConfigurationItem(
    private val myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val commandQueue: SingleLiveEvent<Command>,
    private val incompleteConfigProvider: IncompleteConfigProvider,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val incompleteConfigurationViewBinder: IncompleteConfigurationViewBinder,
    private val initializationStatusService: InitializationStatusService,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val incompleteConfigurationService: IncompleteConfigurationService,
    val isRemindLaterVisible: MutableLiveData<Boolean> = MutableLiveData(false)
) : BaseHomeItem() {

    override fun getLayoutRes() = R.layout.item_home_incomplete_config
    override fun createViewBinder() = incompleteConfigurationViewBinder

    /**
     * The one running collection of the provider's visibility flow. It is cancelled at the start
     * of every update, so an older collection cannot show the card again after a newer decision.
     */
    private var visibilityJob: Job? = null

    /**
     * All three collectors and every visibility job run in the owner's lifecycleScope, so they
     * stop when that scope is cancelled.
     */
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        activeFeatureFlagsManager.activeFeatureFlagsFlow
            .onEach { update(owner.lifecycleScope) }
            .launchIn(owner.lifecycleScope)

        // Each car status emission re-runs update; the identifier it maps to is not passed on.
        myCarProvider.dataFlowContextAdapter.carStatusManager.carStatusFlow
            .map { it?.vehicleInfo?.finOrVin }
            .onEach { update(owner.lifecycleScope) }
            .launchIn(owner.lifecycleScope)

        initializationStatusService.initializationStatusFlow
            .onEach { update(owner.lifecycleScope) }
            .launchIn(owner.lifecycleScope)
        // Evaluates once right away instead of waiting for the first emission.
        update(owner.lifecycleScope)
    }

    private fun update(coroutineScope: CoroutineScope) {
        visibilityJob?.cancel()
        // Until initialization is complete the card is removed and nothing else runs, so
        // isRemindLaterVisible keeps its last value.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding info item as initialization is not fully completed", "ChargingDashBoardItem")
            removeEvent(this)
            return
        }
        // postValue can be called from any thread; observers get the value later on the main
        // thread.
        isRemindLaterVisible.postValue(featureVisibilityChecker.isFeatureVisible("ris-mycar-incomplete-configuration-card-close-button"))
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-incomplete-configuration-card")) {
            visibilityJob = coroutineScope.launch {
                // collect suspends until the job is cancelled, and each emitted Boolean shows or
                // removes the card.
                incompleteConfigProvider.isIncompleteConfigCardVisible().collect { isVisible ->
                    showItem(isVisible)
                }
            }
        } else {
            showItem(false)
        }
    }

    /**
     * The click is always tracked, but navigation needs a selected identifier that is neither null
     * nor empty.
     */
    fun onClick() {
        IncompleteConfigEvent.CardClicked.trackEvent()
        myCarProvider.selectedFinOrVin?.takeIf {
            it.isNotEmpty()
        }?.also { fin ->
            commandQueue.send(Command.Navigation.OpenIncompleteConfigFlow(finOrVin = fin))
        }
    }

    /**
     * CardDisplayed is tracked on every true value, so repeated true emissions are tracked
     * repeatedly.
     */
    fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent.invoke(this)
            IncompleteConfigEvent.CardDisplayed.trackEvent()
        } else {
            removeEvent.invoke(this)
        }
    }

    fun onRemindLaterClicked(context: Context) {
        // Without a support fragment manager the dialog is not shown.
        context.supportFragmentManager?.let { manager ->
            MBDialogFragment.Builder().apply {
                withTitle(context.getString(R.string.mystar_incomplete_onboarding_configuration_card_delay_popup_title))
                withMessage(context.getString(R.string.mystar_incomplete_onboarding_configuration_card_delay_popup_content))
                withPositiveButton(context.getString(R.string.mystar_incomplete_onboarding_configuration_card_delay_popup_next_time_button)) {
                    // Both hide choices act only when a selected identifier exists; unlike
                    // onClick, an empty one is not filtered out.
                    myCarProvider.selectedFinOrVin?.also { fin ->
                        incompleteConfigurationService.setHideCardForSession(fin)
                        showItem(false)
                    }
                }
                withNegativeButton(context.getString(R.string.mystar_incomplete_onboarding_configuration_card_delay_popup_dont_remind_button)) {
                    myCarProvider.selectedFinOrVin?.also { fin ->
                        incompleteConfigurationService.setHideCardForever(fin)
                        showItem(false)
                    }
                }
                // The cancel button has no action of its own and leaves the card as it is.
                addNeutralButton(context.getString(R.string.general_cancel))
            }.build().show(manager, POPUP_TAG)
        }
    }

    override val type = HomeItemType.INCOMPLETE_CONFIGURATION

    companion object {
        /**
         * Fragment manager tag for the remind-later dialog.
         */
        const val POPUP_TAG = "IncompleteConfigurationItemPopup"
    }
}
