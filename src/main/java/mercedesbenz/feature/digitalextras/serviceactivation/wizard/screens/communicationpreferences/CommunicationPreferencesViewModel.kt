/*
 * Builds the list of communication channels shown in the service-activation wizard and saves the
 * user's choice for one vehicle. At construction, the prerequisite options are turned into items,
 * one for each channel the user has contact data for. Each item's click, and any explicit call to
 * reportInformationProvidedState, reports to the coordinator whether at least one channel is
 * checked. saveCommunicationPreferences reads the items' current checked flags, sends them for
 * finOrVin, and reports success or failure back to the coordinator.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.CommunicationOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlin.Pair

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.CommunicationPreferenceCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.item.CommunicationPreferenceItem

class CommunicationPreferencesViewModel(
    private val prerequisiteOptions: List<PrerequisiteOption>,
    private val finOrVin: String,
    private val user: User,
    private val stringProvider: StringProvider,
    private val communicationPreferenceCoordinator: CommunicationPreferenceCoordinator,
    private val vehicleServiceInteractor: VehicleServiceInteractor
) : ViewModel() {

    /**
     * Backing list for the UI. It is filled once from init and not rebuilt afterwards, so later
     * changes to user or prerequisiteOptions are not reflected.
     */
    val items = MutableLiveArrayList<CommunicationPreferenceItem>()
    val loading = MutableLiveData(false)

    /*********************************************************************************
     **** TEXTS DISPLAYED IN UI
     ********************************************************************************* */

    val descriptionText =
        stringProvider.getString(R.string.communication_channel_description).withBidiCompatibility()
    private val hintText =
        stringProvider.getString(R.string.communication_preferences_hint).withBidiCompatibility()

    /*********************************************************************************
     **** EVENTS
     ********************************************************************************* */

    val error = MutableLiveUnitEvent()

    /**
     * The first element is the title text (general_hint) and the second is the body text
     * (communication_preferences_hint), as sent by onInfoClicked.
     */
    val infoEvent = MutableLiveEvent<Pair<String, String>>()

    /**
     * Runs during construction, so items already holds every channel before the first observer
     * attaches.
     */
    init {
        loadCommunicationPreferenceData()
    }

    /**
     * Reports to the coordinator whether at least one communication channel is checked.
     */
    fun reportInformationProvidedState() {
        // Evaluated at call time, so an empty list reports false to the coordinator.
        val anySelected =
            items.value.any { item -> item.checked.get() }
        communicationPreferenceCoordinator.onCommunicationChannelChosen(anySelected)
    }

    /*********************************************************************************
     **** BUSINESS LOGIC
     ********************************************************************************* */

    private fun loadCommunicationPreferenceData() {
        // Options whose name is null are dropped before items are built.
        val communicationOptions = prerequisiteOptions.mapNotNull { it.name }
        val items = createCommunicationPreferenceItems(communicationOptions)
        // Copies the built items into the observable list unchanged, using an identity mapping.
        this.items.createFromSource(items) { it }
    }

    /**
     * Maps each option to an item only when the matching contact data is non-blank, and maps any
     * other option to null. PHONE and SMS both use mobilePhone, so a blank phone removes both. For
     * example, [EMAIL, SMS] with a blank phone yields only the email item. A duplicated option
     * yields duplicate items.
     */
    private fun createCommunicationPreferenceItems(
        fieldTypes: List<CommunicationOption>
    ): List<CommunicationPreferenceItem> {
        val userEmail = user.email
        val userPhoneNumber = user.mobilePhone
        // A null formattedAddress gives a null userAddress, which drops LETTER. For example, lines
        // ["Main St 1", "Berlin"] give "Main St 1, Berlin".
        val userAddress = user.address.formattedAddress?.joinToString(", ")

        return fieldTypes.mapNotNull { type ->
            when {
                // The isNullOrBlank check guarantees userEmail is non-null for the !! below. The
                // LETTER, PHONE and SMS branches follow the same pattern.
                type == CommunicationOption.EMAIL && userEmail.isNullOrBlank().not() -> {
                    CommunicationPreferenceItem(
                        communicationOption = type,
                        type = stringProvider.getString(R.string.communication_channel_email),
                        value = userEmail!!,
                        checked = user.communicationPreference.contactByMail,
                        onClick = { checkItemCheckedStates() }
                    )
                }

                type == CommunicationOption.LETTER && userAddress.isNullOrBlank().not() -> {
                    CommunicationPreferenceItem(
                        communicationOption = type,
                        type = stringProvider.getString(R.string.communication_channel_post),
                        value = userAddress!!,
                        checked = user.communicationPreference.contactByLetter,
                        onClick = { checkItemCheckedStates() }
                    )
                }

                type == CommunicationOption.PHONE && userPhoneNumber.isNullOrBlank().not() -> {
                    CommunicationPreferenceItem(
                        communicationOption = type,
                        type = stringProvider.getString(R.string.communication_channel_phone),
                        value = userPhoneNumber!!,
                        checked = user.communicationPreference.contactByPhone,
                        onClick = { checkItemCheckedStates() }
                    )
                }

                type == CommunicationOption.SMS && userPhoneNumber.isNullOrBlank().not() -> {
                    CommunicationPreferenceItem(
                        communicationOption = type,
                        type = stringProvider.getString(R.string.communication_channel_sms),
                        value = userPhoneNumber!!,
                        checked = user.communicationPreference.contactBySms,
                        onClick = { checkItemCheckedStates() }
                    )
                }

                else -> {
                    // Covers options without usable contact data, as well as any option not
                    // handled above.
                    null
                }
            }
        }
    }

    /**
     * Passed as every item's onClick, so the coordinator hears the any-checked state after each
     * tap.
     */
    private fun checkItemCheckedStates() {
        val anySelected =
            items.value.any { item -> item.checked.get() }
        communicationPreferenceCoordinator.onCommunicationChannelChosen(anySelected)
    }

    fun saveCommunicationPreferences() {
        // The work runs in viewModelScope, so it is cancelled when this ViewModel is cleared. The
        // loading field is handed to launchStateful together with it.
        viewModelScope.launchStateful(loading) {
            vehicleServiceInteractor.updatePrerequisitesStateAwait(
                finOrVin = finOrVin,
                communicationPreference = CommunicationPreference(
                    contactByPhone = isCommunicationItemChecked(CommunicationOption.PHONE),
                    contactByLetter = isCommunicationItemChecked(CommunicationOption.LETTER),
                    contactByMail = isCommunicationItemChecked(CommunicationOption.EMAIL),
                    contactBySms = isCommunicationItemChecked(CommunicationOption.SMS)
                )
            ).onSuccess {
                // Reports success only after the update call has returned.
                communicationPreferenceCoordinator.onCommunicationPreferencesCompleted(true)
            }.onFailure {
                communicationPreferenceCoordinator.onCommunicationPreferencesCompleted(false)
                // Inside onFailure, `this` is the failure value, so it is what gets logged.
                MBLoggerKit.e("Updating user failed: $this")
                // The qualified this is required because the unqualified receiver here is the
                // failure value, not the ViewModel.
                this@CommunicationPreferencesViewModel.error.sendEvent()
            }
        }
    }

    /**
     * The strings are fetched on every click rather than cached.
     */
    fun onInfoClicked() {
        infoEvent.sendEvent(
            Pair(
                stringProvider.getString(R.string.general_hint).withBidiCompatibility(),
                stringProvider.getString(R.string.communication_preferences_hint).withBidiCompatibility()
            )
        )
    }

    private fun isCommunicationItemChecked(
        communicationOption: CommunicationOption
    ): Boolean {
        // A channel with no item, for example one dropped for missing contact data, counts as
        // unchecked (false).
        return items.value.firstOrNull { it.communicationOption == communicationOption }
            ?.checked?.get() ?: false
    }
}
