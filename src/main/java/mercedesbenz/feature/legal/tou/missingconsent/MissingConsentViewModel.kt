/*
 * Shows the agreements that a vehicle service prerequisite still needs consent for, and submits
 * their acceptance for one vehicle. On creation the view model posts the prerequisite's title, its
 * description and a banner URL chosen by the device's night mode, then loads the agreements. The
 * loaded set is narrowed to the prerequisite's categories and stored twice: as raw agreements and
 * as list items. Checkbox changes tell the coordinator whether the unaccepted items are now
 * covered. onContractAssignmentNext sends the stored agreements as confirmed legal texts through
 * the update that matches the prerequisite's missing data type, with the loading flag raised for
 * the duration.
 */
package mercedesbenz.feature.legal.tou.missingconsent

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.missingconsent.MissingConsentCoordinator
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractor
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItemEvents
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator
import mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem

internal class MissingConsentViewModel(
    application: Application,
    private val finOrVin: String,
    private val prerequisite: Prerequisite,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val missingConsentCoordinator: MissingConsentCoordinator?,
    private val codoAgreementsInteractor: CodoAgreementsInteractor,
    private val itemsCreator: CodoItemsCreator
) : ViewModel(), CodoAgreementItemEvents {

    // Design elements
    val title = MutableLiveData<String>()
    val bannerUrl = MutableLiveData<String>()
    val shortDescription = MutableLiveData<String>()

    // Agreements elements
    val items = MutableLiveArrayList<CodoRecyclerItem>()
    /**
     * Holds the agreements kept by the last successful load; onContractAssignmentNext reads it and
     * does nothing while it is still null.
     */
    val filteredSoeUserAgreements = MutableLiveData<List<SoeUserAgreement>>()

    // Others
    val loading = MutableLiveData(false)
    /**
     * Fires only when the prerequisite update returns a failure.
     */
    val errorEvent = MutableLiveUnitEvent()
    /**
     * Carries the file path of an agreement the user opens to read.
     */
    val readCodoEvent = MutableLiveEvent<String>()

    init {
        // Night mode picks the dark banner URL, and the title and description fall back to empty
        // strings when the prerequisite has none.
        val url = if (application.isDarkModeEnabled()) prerequisite.serviceDetailsDarkModeBannerUrl
        else prerequisite.serviceDetailsBannerUrl
        bannerUrl.postValue(url)
        title.postValue(prerequisite.serviceDetailsTitle ?: "")
        shortDescription.postValue(prerequisite.serviceDetailsDescription ?: "")
        // Loading starts here, so the items arrive without any call from the view.
        loadAgreements()
    }

    fun loadAgreements() {
        viewModelScope.launch {
            loading.postValue(true)
            // On failure only the loading flag is cleared and the error is logged, so items and
            // filteredSoeUserAgreements keep their previous values.
            codoAgreementsInteractor.loadAgreements().onFailure {
                loading.postValue(false)
                MBLoggerKit.re("Failed to load CODO.", it)
            }.onSuccess {
                // Agreements of the prerequisite's categories plus all agreements sharing their checkbox text
                val filteredAgreements = it.agreements
                    .filter { soeAgreement -> prerequisite.categories.contains(soeAgreement.documentId) }
                    .flatMap { prerequisiteAgreement ->
                        it.agreements.filter { soeAgreement ->
                            soeAgreement.checkBoxTextKey == prerequisiteAgreement.checkBoxTextKey
                        }
                    }.distinct()
                // For example, with categories containing A and agreements A, A2 and B, where A
                // and A2 share a checkbox text key, the kept list is A, A2; if A2 were also a
                // category, its matches would repeat A and A2, and distinct removes the repeats.
                filteredSoeUserAgreements.postValue(filteredAgreements)
                // The backing list is cleared and refilled directly, and dispatchChange is called
                // afterwards to publish the change.
                items.value.clear()
                // Items are built with forceAccept false and isErrorState true, and this view
                // model is passed as their listener, which routes checkbox and read actions to the
                // two overrides below.
                items.value.addAll(
                    itemsCreator.createCodoItems(filteredAgreements, this@MissingConsentViewModel, forceAccept = false, isErrorState = true)
                )
                items.dispatchChange()
                loading.postValue(false)
            }
        }
    }

    /**
     * Reports true only when checked is true and ids contains every id of the items whose checked
     * flag is false at that moment. For example, if the unchecked items hold x and y, then ids x,
     * y gives true and ids x alone gives false. If no item is unchecked, the empty list is always
     * contained, so any checked event reports true. A null coordinator receives nothing.
     */
    override fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean) {
        val agreementItems = items.value.filterIsInstance<CodoAgreementItem>()
        val notAcceptedAgreements = agreementItems.filter { !it.checked.get() }
        if (checked && ids.containsAll(notAcceptedAgreements.flatMap { it.ids })) {
            missingConsentCoordinator?.onAgreementsAccepted(true)
        } else {
            missingConsentCoordinator?.onAgreementsAccepted(false)
        }
    }

    /**
     * Emits the agreement's file path for the view to open; when getFilePath returns null, no
     * event is sent.
     */
    override fun onReadAgreement(id: String) {
        MBLoggerKit.d("Read $id.")
        codoAgreementsInteractor.getFilePath(id)?.let(readCodoEvent::sendEvent)
    }

    /**
     * Submits every filtered agreement as confirmed; if no agreements have been loaded, it clears
     * the loading flag and returns early.
     */
    fun onContractAssignmentNext() {
        viewModelScope.launch {
            loading.postValue(true)
            val missingDataType = prerequisite.missingDataType
            val agreements = filteredSoeUserAgreements.value ?: run {
                loading.postValue(false)
                return@launch
            }
            // Each agreement becomes a confirmed legal text carrying its id, version and locale,
            // and a missing version is sent as an empty string.
            val legalTextPrerequisites = agreements.map {
                LegalTextPrerequisite(
                    id = it.documentId,
                    version = it.documentVersion.orEmpty(),
                    confirmed = true,
                    locale = it.documentLocale
                )
            }
            // Only the three TOU types send a request, each through its own named parameter. Any
            // other type gives a null result, so neither callback runs and only the loading flag
            // is reset.
            val result = when (missingDataType) {
                MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE -> {
                    vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin,
                        legalTextPrerequisiteOnDemand = legalTextPrerequisites)
                }
                MissingDataType.CONNECT_TOU_GOOGLE -> {
                    vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin,
                        legalTextPrerequisiteGoogle = legalTextPrerequisites)
                }
                MissingDataType.CONNECT_TOU_GENERAL -> {
                    vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin,
                        legalTextPrerequisiteGeneral = legalTextPrerequisites)
                }
                else -> {
                    null
                }
            }
            // Success hands control back to the coordinator; failure logs the error message and
            // fires errorEvent.
            result?.onSuccess {
                missingConsentCoordinator?.onMissingConsentCompleted()
            }?.onFailure {
                MBLoggerKit.e("Failed to update prerequisite: $errorMessage.")
                errorEvent.sendEvent()
            }
            loading.postValue(false)
        }
    }

}

/**
 * Masks uiMode to its night bits and compares them with UI_MODE_NIGHT_YES, so an undefined or
 * non-night setting counts as light mode.
 */
private fun Context.isDarkModeEnabled(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
