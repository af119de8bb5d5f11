/*
 * Builds and drives a settings screen as a list of category rows, and turns user actions on those
 * rows into one-shot UI events and background calls. createEntries assembles the general, security
 * and tracking categories, merges typed additional categories into them, appends untyped ones and
 * publishes the result through items. Switch rows disable themselves while a change is pending and
 * are re-enabled later, either by a stored callback or by looking the row up again in items.
 * Biometrics activation is a multi-step flow that checks preconditions and PIN status, asks for a
 * PIN and then expects the screen to call back through validatePinForBiometrics,
 * onBiometricsRegistered or onBiometricsCancelled.
 */
package mercedesbenz.feature.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.biometric.BiometricPreconditionError
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.settings.model.CheckableSettingsItem
import mercedesbenz.feature.common.settings.model.SettingsCategory
import mercedesbenz.feature.common.settings.model.SettingsCategoryType
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.settings.interactor.SettingsBiometricsInteractor
import mercedesbenz.feature.settings.interactor.SettingsPushInteractor
import mercedesbenz.feature.settings.interactor.SettingsTrackingInteractor
import mercedesbenz.feature.settings.interactor.UserPinStateInteractor
import mercedesbenz.feature.settings.items.CategorySettingsItem
import mercedesbenz.feature.settings.items.SwitchSettingsItem
import mercedesbenz.feature.settings.tracking.SettingsTrackingEvent

class SettingsViewModel(private val stringProvider: StringProvider,
                        private val errorMessageProvider: ErrorMessageProvider,
                        private val pushInteractor: SettingsPushInteractor,
                        private val settingsTrackingInteractor: SettingsTrackingInteractor,
                        private val userPinInteractor: UserPinStateInteractor,
                        private val biometricsInteractor: SettingsBiometricsInteractor,
                        private val sdkTrackingService: SDKInternalTrackingService,
                        private val featureService: FeatureService) : ViewModel() {

    /**
     * Set by the biometrics switch listener so that enableBiometrics can later restore that switch
     * to enabled and unchecked on any failure path; stays null until the switch is first toggled.
     */
    private var biometricsPostAction: ((Boolean) -> Unit)? = null
    private var pushNotificationItem: CheckableSettingsItem? = null

    val progressVisible = MutableLiveData(false)
    val unitsClickEvent = MutableLiveUnitEvent()
    val notificationsClickEvent = MutableLiveUnitEvent()
    val showUserPinEvent = MutableLiveEvent<PinCategory>()
    val errorEvent = MutableLiveEvent<String>()
    val validPinEvent = MutableLiveEvent<String>()
    val invalidPinEvent = MutableLiveEvent<Int>()
    val showPushSettingsEvent = MutableLiveUnitEvent()
    val showRuntimePermissionsEvent = MutableLiveUnitEvent()
    val biometricsPreconditionEvent = MutableLiveEvent<BiometricPreconditionError>()
    val requestPinEvent = MutableLiveUnitEvent()
    val items = MutableLiveArrayList<CategorySettingsItem>()

    /**
     * Rebuilds the whole list on each call: it clears it, builds the three fixed categories and
     * any custom ones, keeps non-empty ones in index order, then notifies observers once with
     * dispatchChange.
     */
    fun createEntries(additionalData: List<SettingsCategory>?) {
        viewModelScope.launch {
            items.apply {
                value.clear()
                val categories = mutableListOf<SettingsCategory>()
                categories.add(getGeneralCategory(additionalData))
                categories.add(getSecurityCategory(additionalData))
                categories.add(getTrackingCategory(additionalData))
                // Only categories whose type is null are added here; typed entries in
                // additionalData were already merged into the matching fixed category by
                // buildCategory.
                getCustomCategories(additionalData)?.takeIf { it.isNotEmpty() }?.let { categories.addAll(it) }
                addCategoryItems(value, categories)
                dispatchChange()
            }
        }
    }

    private fun getGeneralCategory(additionalData: List<SettingsCategory>?): SettingsCategory =
        buildCategory(
            SettingsCategoryType.GENERAL,
            stringProvider.getString(R.string.settings_title_general),
            additionalData,
            1f
        ) {
            addClickItem(stringProvider.getString(R.string.settings_units)) { onUnitsClick() }
            // With the toggle on, notifications open a separate screen via a click row, so no push
            // switch exists and findNotificationSwitchItem returns null.
            if (featureService.isToggleEnabled("ris-sdk-notification-settings")) {
                addClickItem(stringProvider.getString(R.string.settings_notifications)) { onNotificationsClick() }
            } else {
                addSwitchItem(
                    stringProvider.getString(R.string.settings_notifications),
                    TAG_PUSH_NOTIFICATION_SWITCH_ITEM,
                    pushInteractor.pushesEnabled
                ) { item, enabled ->
                    pushNotificationItem = item
                    // The switch stays disabled until the push request's flow emits, when the post
                    // action re-enables it and sets it to the requested value.
                    item.setEnabledState(false)
                    onPushEnabledChanged(enabled) { checked ->
                        item.setEnabledState(true)
                        item.setCheckedState(checked)
                    }
                    sdkTrackingService.trackEvent(
                        SettingsTrackingEvent.SettingsMenuConfigOption(
                            SettingsTrackingEvent.SettingsMenuConfigOption.SettingsOption.GENERAL,
                            SettingsTrackingEvent.SettingsMenuConfigOption.ConfigOption.NOTIFICATIONS,
                            enabled
                        )
                    )
                }
            }
        }

    private fun getSecurityCategory(additionalData: List<SettingsCategory>?): SettingsCategory =
        buildCategory(
            SettingsCategoryType.SECURITY,
            stringProvider.getString(R.string.settings_title_security),
            additionalData,
            2f
        ) {
            addClickItem(stringProvider.getString(R.string.settings_pin)) { onUserPinClicked() }
            // The biometrics switch only exists on supported devices; without it,
            // postHandleBiometrics finds nothing to update.
            if (biometricsInteractor.biometricsSupported) {
                addSwitchItem(
                    stringProvider.getString(R.string.settings_biometrics_id),
                    null,
                    biometricsInteractor.biometricsEnabled
                ) { item, enabled ->
                    item.setEnabledState(false)
                    // Stored rather than invoked here because the result arrives later through
                    // enableBiometrics or the PIN callbacks.
                    biometricsPostAction = { checked ->
                        item.setEnabledState(true)
                        item.setCheckedState(checked)
                    }
                    // Runs before the tracking event, so the event is sent even when
                    // onBiometricsChanged returns early.
                    onBiometricsChanged(enabled)
                    sdkTrackingService.trackEvent(
                        SettingsTrackingEvent.SettingsMenuConfigOption(
                            SettingsTrackingEvent.SettingsMenuConfigOption.SettingsOption.SECURITY,
                            SettingsTrackingEvent.SettingsMenuConfigOption.ConfigOption.BIOMETRIC_ID,
                            enabled
                        )
                    )
                }
            }
            // The builder lambda must return Any, and an if without else cannot be used as that
            // value, so Unit ends the block.
            Unit
        }

    private fun getTrackingCategory(additionalData: List<SettingsCategory>?): SettingsCategory =
        buildCategory(
            SettingsCategoryType.TRACKING,
            stringProvider.getString(R.string.settings_title_tracking),
            additionalData,
            3f
        ) {
            // When tracking is unavailable and no TRACKING items come from additionalData, this
            // category is empty and addCategoryItems drops it.
            if (settingsTrackingInteractor.trackingAvailable) {
                addSwitchItem(
                    stringProvider.getString(R.string.settings_tracking),
                    null,
                    settingsTrackingInteractor.trackingEnabled
                ) { _, enabled ->
                    sdkTrackingService.trackEvent(
                        SettingsTrackingEvent.SettingsMenuConfigOption(
                            SettingsTrackingEvent.SettingsMenuConfigOption.SettingsOption.TRACKING,
                            SettingsTrackingEvent.SettingsMenuConfigOption.ConfigOption.ALLOW_ANALYSIS,
                            enabled
                        )
                    )
                    onTrackingEnabledChanged(enabled)
                }
            }
            Unit
        }

    /** Categories without a type are shown as separate custom categories. */
    private fun getCustomCategories(additionalData: List<SettingsCategory>?): List<SettingsCategory>? =
        additionalData?.filter { it.type == null }

    /**
     * The builder block runs first, so additional items of the same type come after the built-in
     * rows; the index is applied last and decides the category's position in the list.
     */
    private fun buildCategory(
        type: SettingsCategoryType,
        title: String,
        additionalData: List<SettingsCategory>?,
        index: Float,
        builder: SettingsCategory.Builder.() -> Any
    ): SettingsCategory =
        SettingsCategory.Builder(type, title).apply {
            builder()
            addAdditionalItems(additionalData, type, this)
            withIndex(index)
        }.build()

    /** Merges the items of additional categories of the same type into the builder. */
    private fun addAdditionalItems(
        items: List<SettingsCategory>?,
        type: SettingsCategoryType,
        builder: SettingsCategory.Builder
    ) {
        // Every matching category contributes its items, in the order they appear in the input; a
        // null or empty list adds nothing.
        items?.filter { it.type == type }
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { builder.addItems(it.items) }
    }

    private fun addCategoryItems(list: MutableList<CategorySettingsItem>, categories: List<SettingsCategory>) {
        // Example: with general at 1, security at 2 and tracking at 3, a custom category with
        // index 2.5 appears between security and tracking, while any category with no items is
        // left out entirely.
        categories.asSequence()
            .filter { it.items.isNotEmpty() }
            .sortedBy { it.index }
            .forEach { list.add(CategorySettingsItem(it)) }
    }

    private fun onPushEnabledChanged(enabled: Boolean, postAction: (Boolean) -> Unit) {
        viewModelScope.launch {
            // postAction receives the requested enabled value on every emission, not the emitted
            // value, and is never called if the flow completes without emitting.
            pushInteractor.setPushesEnabledState(enabled).collect {
                postAction(enabled)
            }
        }
    }

    /**
     * Looks the push switch up by category and tag rather than by a stored reference, so it
     * reflects the current contents of items after any rebuild.
     */
    private fun findNotificationSwitchItem(): SwitchSettingsItem? =
        items.value.firstOrNull { it.isSameCategoryType(SettingsCategoryType.GENERAL) }
            ?.items?.value
            ?.firstOrNull { it is SwitchSettingsItem && it.tag == TAG_PUSH_NOTIFICATION_SWITCH_ITEM } as? SwitchSettingsItem

    /**
     * Called with the outcome of the notification permission request: hides the progress
     * indicator, then re-enables the push switch and sets it to whether permission was granted.
     */
    fun pushEnabledChangedResultReceived(permissionGranted: Boolean) {
        onLoadingFinished()
        findNotificationSwitchItem()?.let {
            it.setEnabledState(true)
            it.setCheckedState(permissionGranted)
        }
    }

    private fun onTrackingEnabledChanged(enabled: Boolean) {
        settingsTrackingInteractor.trackingEnabled = enabled
    }

    private fun onUnitsClick() {
        sdkTrackingService.trackEvent(
            SettingsTrackingEvent.SettingsMenuLinkoutOption(SettingsTrackingEvent.SettingsMenuLinkoutOption.Option.UNITS)
        )
        unitsClickEvent.sendEvent()
    }

    private fun onNotificationsClick() {
        notificationsClickEvent.sendEvent()
    }

    private fun onBiometricsChanged(enabled: Boolean) {
        // Toggling to the state already stored does nothing more; only a real change clears or
        // enables biometrics.
        if (enabled == biometricsInteractor.biometricsEnabled) return
        if (!enabled) {
            clearBiometrics()
            return
        }
        enableBiometrics()
    }

    /**
     * Restarts the full activation path, so preconditions and PIN status are checked again before
     * a PIN is requested.
     */
    internal fun continueBiometricsActivation() {
        enableBiometrics()
    }

    private fun onUserPinClicked() {
        sdkTrackingService.trackEvent(
            SettingsTrackingEvent.SettingsMenuLinkoutOption(SettingsTrackingEvent.SettingsMenuLinkoutOption.Option.MERCEDES_ME_PIN)
        )
        // PIN status decides which PIN screen opens; a failed status check shows the default error
        // message instead.
        viewModelScope.launchStateful(progressVisible) {
            userPinInteractor.checkUserPinState()
                .onSuccess { status ->
                    showUserPinEvent.sendEvent(
                        when (status) {
                            UserPinStatus.SET -> PinCategory.CHANGE
                            UserPinStatus.LOCKED -> PinCategory.LOCKED
                            // A status of UNKNOWN is treated like NOT_SET, so the user is sent to
                            // the screen for setting a new PIN.
                            UserPinStatus.NOT_SET, UserPinStatus.UNKNOWN -> PinCategory.INITIAL
                        }
                    )
                }
                .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
        }
    }

    /**
     * Progress is shown only between the start and finish callbacks; precondition errors and an
     * already activated state update the UI without touching progress.
     */
    fun validatePinForBiometrics(pin: String) {
        viewModelScope.launch {
            biometricsInteractor.validatePinForBiometricsActivation(
                pin,
                object : SettingsBiometricsInteractor.BiometricsCallback {
                    override fun onPinValidationStarted() {
                        this@SettingsViewModel.onLoadingStarted()
                    }

                    override fun onPinValidationFinished(result: SettingsBiometricsInteractor.PinValidationResult) {
                        this@SettingsViewModel.onLoadingFinished()
                        handlePinValidation(result)
                    }

                    override fun onBiometricsPreconditionError(error: BiometricPreconditionError) {
                        biometricsPreconditionEvent.sendEvent(error)
                    }

                    override fun onAlreadyActivated() {
                        // An existing activation counts as success, so the switch is re-enabled
                        // and shown as checked.
                        postHandleBiometrics(true)
                    }
                }
            )
        }
    }

    /**
     * Success and InvalidPin leave the switch untouched for the screen to continue the flow; only
     * a blocked PIN or an unknown error reset it to unchecked.
     */
    private fun handlePinValidation(result: SettingsBiometricsInteractor.PinValidationResult) {
        when (result) {
            is SettingsBiometricsInteractor.PinValidationResult.Success -> validPinEvent.sendEvent(result.pin)
            is SettingsBiometricsInteractor.PinValidationResult.InvalidPin -> invalidPinEvent.sendEvent(result.remainingRetries)
            is SettingsBiometricsInteractor.PinValidationResult.PinBlocked -> {
                errorEvent.sendEvent(stringProvider.getString(R.string.settings_biometrics_activation_pin_blocked_alert_message))
                postHandleBiometrics(false)
            }
            is SettingsBiometricsInteractor.PinValidationResult.UnknownError -> {
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
                postHandleBiometrics(false)
            }
        }
    }

    /** Re-enables the biometrics switch and sets its checked state. */
    private fun postHandleBiometrics(enabled: Boolean) {
        // The switch is found by matching its title against the biometrics string, inside the
        // SECURITY category; if either is missing, nothing changes.
        items.value.firstOrNull { it.isSameCategoryType(SettingsCategoryType.SECURITY) }
            ?.items?.value
            ?.filterIsInstance<SwitchSettingsItem>()
            ?.firstOrNull { it.title == stringProvider.getString(R.string.settings_biometrics_id) }
            ?.let {
                it.setEnabledState(true)
                it.setCheckedState(enabled)
            }
    }

    /**
     * The switch is updated before the interactor is told, so the UI shows the checked state even
     * while the registration call runs.
     */
    internal fun onBiometricsRegistered(pin: String) {
        postHandleBiometrics(true)
        biometricsInteractor.biometricsRegistered(pin)
    }

    internal fun onBiometricsCancelled() {
        clearBiometrics()
    }

    internal fun onRefreshBiometricsState() {
        viewModelScope.launch {
            // Waits 500 ms, then sets the switch to the interactor's current biometrics state.
            delay(500L)
            postHandleBiometrics(biometricsInteractor.biometricsEnabled)
        }
    }

    private fun enableBiometrics() {
        // A precondition error stops the flow before any PIN check: the error is published and the
        // switch is reset to unchecked.
        biometricsInteractor.preconditionsError?.let {
            biometricsPreconditionEvent.sendEvent(it)
            biometricsPostAction?.invoke(false)
            return
        }
        viewModelScope.launchStateful(progressVisible) {
            userPinInteractor.checkUserPinState()
                .onSuccess { status ->
                    when (status) {
                        // The switch stays disabled here; it is re-enabled later by
                        // postHandleBiometrics once PIN validation or registration reports back.
                        UserPinStatus.SET -> requestPinForBiometrics()
                        UserPinStatus.LOCKED -> {
                            showUserPinEvent.sendEvent(PinCategory.LOCKED)
                            biometricsPostAction?.invoke(false)
                        }
                        // Without a usable PIN, the user is sent to create one and activation ends
                        // with the switch unchecked.
                        UserPinStatus.NOT_SET, UserPinStatus.UNKNOWN -> {
                            showUserPinEvent.sendEvent(PinCategory.INITIAL)
                            biometricsPostAction?.invoke(false)
                        }
                    }
                }
                .onFailure {
                    errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
                    biometricsPostAction?.invoke(false)
                }
        }
    }

    private fun requestPinForBiometrics() {
        requestPinEvent.sendEvent()
    }

    /**
     * The switch is unchecked right away, while the interactor disables biometrics in a coroutine
     * that finishes later.
     */
    private fun clearBiometrics() {
        postHandleBiometrics(false)
        viewModelScope.launch {
            biometricsInteractor.disableBiometrics()
        }
    }

    private fun onLoadingStarted() {
        // postValue hands the update to the main thread, so these helpers can be called from
        // interactor callbacks on any thread; observers see the value only after that dispatch.
        progressVisible.postValue(true)
    }

    private fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    private companion object {
        /**
         * Marks the push switch when it is created so findNotificationSwitchItem can find it again
         * among the general items.
         */
        const val TAG_PUSH_NOTIFICATION_SWITCH_ITEM = "tag.push.notifications.switch"
    }
}
