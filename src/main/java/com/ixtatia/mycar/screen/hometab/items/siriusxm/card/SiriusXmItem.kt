/*
 * Decides whether the SiriusXM home card is shown and what trial state it renders.
 * Initialization-status changes and feature-toggle changes both run updateVisibility. It hides the
 * card and clears the state when the app is not fully initialized or the feature is off. Otherwise
 * it loads the cached user and vehicle in coroutineScope, asks the repository whether the entry
 * card applies, and fetches accounts. From those it publishes a STARTED, ENDING or ENDED trial
 * with a formatted date into viewState. The view binder calls back through the coordinator methods
 * to dismiss the card, reset the popup or open the leaf page.
 */
package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Popup
import com.ixtatia.mycar.screen.hometab.items.siriusxm.models.Trial
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.siriusxm.TimeWrapper
import com.ixtatia.mycar.screen.leafpage.siriusxm.isSubscriptionValid
import com.ixtatia.mycar.screen.leafpage.siriusxm.isVehicleValid
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.Accounts
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.SiriusXmRepositoryInt
import com.ixtatia.mycar.screen.leafpage.siriusxm.repository.Subscription
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class SiriusXmItem(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val vehicleInfoManager: VehicleInfoManager,
    private val siriusXmRepository: SiriusXmRepositoryInt,
    private val ingressRepository: IngressRepository,
    private val commandQueue: SingleLiveEvent<Command>,
    private val initializationStatusService: InitializationStatusService,
    private val timeWrapper: TimeWrapper = TimeWrapper()
) : BaseHomeItem(), SiriusXmCoordinator, OnFeatureChangedListener {

    /**
     * A null state means nothing is loaded or the card is hidden. A non-null state stops
     * updateVisibility from reloading data.
     */
    private val viewStateFlow = MutableStateFlow<SiriusXmCardViewState?>(null)
    val viewState = viewStateFlow.asStateFlow()

    override val type = HomeItemType.SIRIUS_XM

    override fun getLayoutRes() = R.layout.item_home_sirius_xm

    override fun createViewBinder(): SiriusXmViewBinder = SiriusXmViewBinder(this)

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        // After this, a change to either toggle key calls onFeatureChanged, which re-runs
        // updateVisibility. This must be undone in onHomeDestroyed.
        registerForFeatureKeys(this, *featureToggleKeys)
        // The collection is bound to the owner's lifecycleScope, so it stops with that owner. Each
        // emitted status re-evaluates visibility.
        initializationStatusService.initializationStatusFlow.onEach {
            updateVisibility()
        }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    /**
     * The true flag is passed to savePopupInteraction as the remind-me choice. hideForever passes
     * false.
     */
    override fun remindMeInAWeek() {
        removeCard(true)
    }

    override fun hideForever() {
        removeCard(false)
    }

    override fun resetPopup() {
        // Only the popup is cleared and the trial and date are kept. It does nothing while the
        // state is null.
        viewStateFlow.value = viewStateFlow.value?.copy(popUp = Popup.NONE)
    }

    override fun onCardClicked() {
        SiriusXmEvent.HomeSiriusXmCard("open_the_card").trackEvent()
        commandQueue.send(Command.Navigation.LeafPage.SiriusXm())
    }

    /**
     * Needs both vehicle info and a user ciamId. The user is loaded only when info exists. If
     * either is missing, an error popup is set on the current state, or on a new state holding
     * only that popup. The card is removed before the choice is saved, so hiding does not wait for
     * persistence.
     */
    private fun removeCard(remindMeInAWeek: Boolean) {
        coroutineScope.launch {
            val info = vehicleInfoManager.vehicleInfoFlow.value
            val ciamId = if (info != null) loadCachedUser()?.ciamId else null
            if (info == null || ciamId == null) {
                viewStateFlow.value = viewStateFlow.value?.copy(popUp = Popup.GENERIC_ERROR)
                    ?: SiriusXmCardViewState(popUp = Popup.GENERIC_ERROR)
                return@launch
            }
            showItem(false)
            siriusXmRepository.savePopupInteraction(ciamId, info.finOrVin, remindMeInAWeek)
        }
    }

    private fun showItem(show: Boolean) {
        if (show) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    /**
     * The checks run in order: initialization, then the SiriusXM feature flag, then the data load.
     */
    private fun updateVisibility() {
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized
                .not()
        ) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed", TAG
            )
            removeEvent(this)
            viewStateFlow.value = null
            return
        }

        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-siriusxm").not()) {
            showItem(false)
            viewStateFlow.value = null
            return
        }

        // Data is loaded only while no view state exists. Hiding the card above clears the state,
        // so a later feature or initialization change reloads it.
        if (viewStateFlow.value == null) {
            coroutineScope.launch {
                val info = vehicleInfoManager.vehicleInfoFlow.value
                val vin = info?.vin
                val user = loadCachedUser()
                val ciamId = user?.ciamId
                val isActiveTempVehicle =
                    (info?.temporarilyAccessible ?: false) && featureVisibilityChecker.isFeatureVisible(
                        "ris-mystar-temporary-user-card"
                    )
                // Hides the card when there is no user or VIN, or when the vehicle is temporarily
                // accessible and the temporary-user-card flag is on.
                if (ciamId == null || isActiveTempVehicle || vin == null) {
                    showItem(false)
                    return@launch
                }
                shouldShowSxmCard(ciamId, vin)
            }
        }
    }

    private suspend fun shouldShowSxmCard(ciamId: String, vin: String) {
        // Only a Success carrying true continues. An Error, or a Success with false, hides the
        // card.
        val shouldShowSxmCard = siriusXmRepository.showSiriusXmEntryCard(ciamId, vin).value
        if (shouldShowSxmCard is MBResult.Success<*> && shouldShowSxmCard.data as Boolean) {
            // invalidateCache = true makes every visible refresh fetch fresh account data.
            val accounts = siriusXmRepository.getAccounts(vin, invalidateCache = true)
            when (accounts) {
                is MBResult.Error -> showItem(false)
                is MBResult.Success -> updateViewStateSuccess(accounts)
            }
        } else {
            showItem(false)
        }
    }

    private fun updateViewStateSuccess(accounts: MBResult.Success<Accounts>) {
        // Takes the first valid subscription; a later one starting in the future discards it again.
        val activeSubscription =
            accounts.data.subscriptions?.fold<Subscription, Subscription?>(null) { previousSubscription, newSubscription ->
                when {
                    // For example, with [A valid, B starting in the future, C valid], the result
                    // is A after A, null after B, and C after C. A later valid subscription can
                    // therefore be picked again after a reset.
                    previousSubscription == null && newSubscription.isSubscriptionValid(
                        timeWrapper
                    ) -> newSubscription
                    // A null startDate counts as not in the future, so the earlier pick is kept.
                    previousSubscription != null && newSubscription.startDate?.isAfter(
                        timeWrapper.localNow()
                    ) ?: false -> null
                    else -> previousSubscription
                }
            }
        if (activeSubscription != null) {
            dispatchTrialStartedEnding(activeSubscription)
        } else {
            dispatchTrialEnded(accounts)
        }
    }

    /**
     * Used when no subscription is active. A valid vehicle gives an ENDED trial dated with its
     * audioDeactDate. No valid vehicle hides the card.
     */
    private fun dispatchTrialEnded(accounts: MBResult.Success<Accounts>) {
        val activeVehicle =
            accounts.data.vehicles?.firstOrNull { vehicle -> vehicle.isVehicleValid(timeWrapper) }
        activeVehicle?.let { vehicle ->
            val formatter = DateTimeFormatter.ofPattern(
                DATE_PATTERN
            ).withZone(ZoneId.systemDefault())
            showItem(true)
            viewStateFlow.value = SiriusXmCardViewState(
                trial = Trial.ENDED,
                dateFormatted = formatter.format(vehicle.audioDeactDate)
            )
        } ?: showItem(false)
    }

    private fun dispatchTrialStartedEnding(subscription: Subscription) {
        // A subscription without an endDate hides the card.
        subscription.endDate?.let { date ->
            val millis = date.atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli() - timeWrapper.instantNow().toEpochMilli()
            // Despite its name, this value is in minutes. It is compared with 30 days expressed in
            // minutes, which is 43200. For example, 45 days left gives 64800 and STARTED, while 10
            // days left or a past date gives ENDING.
            val days = millis.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes
            // The end date is shown as month/day/year in the system zone.
            val audioDeactDateStringValue =
                DateTimeFormatter.ofPattern(DATE_PATTERN)
                    .withZone(ZoneId.systemDefault())
                    .format(date)
            showItem(true)
            viewStateFlow.value = SiriusXmCardViewState(
                trial = if (days >= THIRTY.toDuration(DurationUnit.DAYS)
                        .inWholeMinutes
                ) Trial.STARTED else Trial.ENDING,
                dateFormatted = audioDeactDateStringValue
            )
        } ?: showItem(false)
    }

    /**
     * Failures collapse to null, so callers treat a failed load the same as having no user.
     */
    private suspend fun loadCachedUser(): User? {
        return when (val user =
            ingressRepository.loadCachedUserAsync()) {
            is MBResult.Error -> null
            is MBResult.Success -> user.data
        }
    }

    /**
     * These are the same keys checked in updateVisibility. The property is initialized at
     * construction, before connectLifecycleOwner can use it.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-siriusxm", "ris-mystar-temporary-user-card")

    override fun onFeatureChanged(key: String) = updateVisibility()

    companion object {
        private const val DATE_PATTERN = "MM/dd/yyyy"
        private const val THIRTY = 30L
        private const val TAG = "SiriusXmItem"
    }
}
