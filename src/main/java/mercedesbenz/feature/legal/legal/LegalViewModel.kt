/*
 * Builds a legal-documents menu and responds to taps on it. At construction it loads regional
 * information and user agreements. It turns them into recycler items: an imprint item first, then
 * one item per agreement, then custom items for CODO, support and regional information. The
 * imprint text is filled in afterwards by its own coroutine. Taps reach listener objects that
 * record a tracking event where one applies and then send one-shot events for the view. HTML
 * agreements are fetched before their event is sent. progressVisible drives the spinner and also
 * blocks a second HTML load while one is running.
 */
package mercedesbenz.feature.legal.legal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.extractHtmlHeadline
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.removeHtmlHeadline
import mercedesbenz.feature.common.utils.extensions.toHtml
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.legal.interactor.LegalAvailabilityInteractor
import mercedesbenz.feature.legal.legal.interactor.LegalDocumentsInteractor
import mercedesbenz.feature.legal.legal.interactor.RegionalInformationInteractor
import mercedesbenz.feature.legal.legal.tracking.LegalMenuTrackingEvent
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.ldsso.CustomLegalItem
import mercedesbenz.feature.legal.tou.ldsso.LdssoImprintItem
import mercedesbenz.feature.legal.tou.ldsso.LdssoItem
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.getId
import mercedesbenz.feature.legal.tou.ldsso.imprint

/**
 * appVersion and customAppLabel are exposed as public properties and are not read anywhere in this
 * class.
 */
class LegalViewModel(
    val appVersion: String,
    val customAppLabel: String,
    private val cpdStringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val documentsInteractor: LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements>,
    private val regionalInformationInteractor: RegionalInformationInteractor,
    private val availabilityInteractor: LegalAvailabilityInteractor
) : ViewModel() {

    // View Properties
    val contentVisible = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    /**
     * Treats an unset progressVisible as false. showHtml reads this to ignore taps while a
     * progressVisible-bound load is running.
     */
    private val loading: Boolean
        get() = progressVisible.value ?: false

    // List
    val legalItems = MutableLiveArrayList<MBBaseRecyclerItem>()

    // View Events
    val showCodoEvent = MutableLiveUnitEvent()
    val showLicensesEvent = MutableLiveUnitEvent()
    val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    val showSupportEvent = MutableLiveUnitEvent()
    val showRegionalInformationEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()
    val shareFilePath = MutableLiveData<String>()
    val scrollPosition = MutableLiveData<Int>()

    private fun loadAgreements(forceRefresh: Boolean = false) {
        viewModelScope.launchStateful(progressVisible) {
            // Regional information is requested before the agreements, and a null result is
            // allowed. Without it, only the regional-information item is left out.
            val regionalInformation: RegionalInformation? = regionalInformationInteractor.loadRegionalInformation()
            var result = documentsInteractor.loadAgreements(forceRefresh)
            // An empty first result triggers exactly one retry with forceRefresh, in this same
            // coroutine. An empty retry is shown as the imprint plus the custom items.
            if (!forceRefresh && result.getOrNull()?.agreements?.isEmpty() == true) {
                MBLoggerKit.d("Load Agreements are empty")
                result = documentsInteractor.loadAgreements(true)
            }
            // On success the list is rebuilt and content shown. On failure contentVisible keeps
            // its initial false and only an error message is sent.
            result
                .onSuccess {
                    MBLoggerKit.d("Load Agreements to display: $it")
                    createItems(it, regionalInformation)
                    contentVisible.postValue(true)
                }.onFailure {
                    notifyDefaultError(it)
                }
        }
    }

    /**
     * Rebuilds the whole list and dispatches a single change after every mutation, so observers
     * never see a half-built list. With 5 agreements the list holds 6 items. CODO is inserted at
     * 3, making 7. Support's index 9 is not below 7, so it is appended. Regional's index 10 is not
     * below 8, so it is appended too.
     */
    private fun createItems(
        agreements: LdssoUserAgreements,
        regionalInformation: RegionalInformation?,
    ) {
        val imprintItem = LdssoImprintItem()
        legalItems.value.clear()
        legalItems.value.add(imprintItem)
        // A missing displayName becomes an empty title. Every agreement item shares the same
        // ldssoEvents listener.
        legalItems.value.addAll(agreements.agreements.map { LdssoItem(it.displayName.orEmpty(), it, ldssoEvents, it.getId()) })
        addCustomLegalItems(legalItems.value, regionalInformation)
        legalItems.dispatchChange()
        loadImprint(imprintItem)
    }

    /**
     * Insert order matters: an earlier insert shifts every later element, so the position
     * constants refer to the list as it stands at each call.
     */
    private fun addCustomLegalItems(list: MutableList<MBBaseRecyclerItem>, regionalInformation: RegionalInformation?) {
        if (availabilityInteractor.isCodoVisible()) {
            addChecked(
                list = list,
                index = POSITION_CODO,
                CustomLegalItem(
                    title = cpdStringProvider.getString(R.string.legal_mercedes_me_tou),
                    id = R.id.legal_mercedes_me_tou,
                    type = CustomLegalItem.Type.CODO,
                    events = customEvents
                )
            )
        }
        addChecked(
            list = list,
            index = POSITION_SUPPORT,
            CustomLegalItem(
                title = cpdStringProvider.getString(R.string.legal_app_support),
                id = R.id.legal_app_support,
                type = CustomLegalItem.Type.SUPPORT,
                events = customEvents
            )
        )
        // The regional item is added only when both title and url are non-null. It gets its own
        // listener carrying the url rather than customEvents.
        ifNotNull(regionalInformation?.title, regionalInformation?.url) { title, url ->
            val regionalInformationEvents = RegionalInformationLegalItemEventListener(url)
            addChecked(
                list = list,
                index = POSITION_REGIONAL_INFORMATION,
                CustomLegalItem(
                    title = title,
                    id = R.id.legal_regional_information,
                    type = CustomLegalItem.Type.REGIONAL_INFORMATION,
                    events = regionalInformationEvents
                )
            )
        }
    }

    /**
     * Declared before init so that it is already assigned when loadAgreements runs, because Kotlin
     * runs initializers in the order they are written.
     */
    private val ldssoEvents =
        object : LdssoItem.Events {
            override fun onItemSelected(agreement: LdssoUserAgreement) {
                // Tracking happens only when the agreement type maps to a tracking option.
                // Navigation happens either way.
                LegalMenuTrackingEvent.getOptionForLdssoUserAgreementType(agreement.agreementType())?.let {
                    MBCarKit.sdkInternalTrackingService().trackEvent(LegalMenuTrackingEvent(it))
                }
                // FOSS agreements open the licenses screen instead of loading HTML content.
                if (agreement.agreementType() == LdssoUserAgreement.Type.FOSS) {
                    showLicenses()
                } else {
                    showHtml(agreement)
                }
            }
        }

    private val customEvents =
        object : CustomLegalItem.Events {
            override fun onItemClicked(type: CustomLegalItem.Type) {
                // REGIONAL_INFORMATION falls into the empty else, because those items use
                // RegionalInformationLegalItemEventListener instead.
                when (type) {
                    CustomLegalItem.Type.CODO -> {
                        MBCarKit.sdkInternalTrackingService().trackEvent(LegalMenuTrackingEvent(LegalMenuTrackingEvent.Option.MERCEDES_ME_CONNECT_TERMS_OF_USE))
                        showCodo()
                    }

                    CustomLegalItem.Type.SUPPORT -> {
                        MBCarKit.sdkInternalTrackingService().trackEvent(LegalMenuTrackingEvent(LegalMenuTrackingEvent.Option.APP_SUPPORT))
                        showSupport()
                    }

                    else -> {}
                }
            }
        }

    /**
     * Must stay below ldssoEvents and customEvents, which createItems passes to the items it
     * builds.
     */
    init {
        loadAgreements()
    }

    /**
     * Inner, so it can reach showRegionalInformationEvent. It ignores the clicked type and always
     * sends its own url.
     */
    inner class RegionalInformationLegalItemEventListener(val url: String) : CustomLegalItem.Events {
        override fun onItemClicked(type: CustomLegalItem.Type) {
            showRegionalInformationEvent.sendEvent(url)
        }
    }

    private fun showCodo() = showCodoEvent.sendEvent()

    private fun showLicenses() = showLicensesEvent.sendEvent()

    private fun showSupport() = showSupportEvent.sendEvent()

    private fun loadImprint(item: LdssoImprintItem) {
        // Uses plain launch instead of launchStateful, so the imprint load neither shows the
        // screen-wide progress nor blocks showHtml. The item shows its own progress instead.
        viewModelScope.launch {
            item.showProgress()
            // A failed imprint load is not reported. The item only hides its progress.
            documentsInteractor.loadHtmlContent { it.imprint() }.onSuccess {
                setImprint(it, item)
            }
            item.hideProgress()
        }
    }

    private fun setImprint(
        htmlContent: HtmlUserAgreementContent,
        item: LdssoImprintItem
    ) {
        // Builds strings from the same content twice: once with the headline removed and converted
        // for display as the body, and once to extract the headline.
        item.updateImprint(
            String(htmlContent.htmlContent)
                .removeHtmlHeadline()
                .toHtml(),
            String(htmlContent.htmlContent)
                .extractHtmlHeadline()
        )
        // The share path is replaced only when the content carries a file path. Otherwise the
        // previous value stays.
        htmlContent.filePath?.let {
            shareFilePath.value = it
        }
    }

    private fun showHtml(agreement: LdssoUserAgreement) {
        // Drops the tap while progressVisible is set, so a second tap cannot start a parallel
        // load.
        if (loading) return
        viewModelScope.launchStateful(progressVisible) {
            documentsInteractor.loadHtmlContent { agreement }
                .onSuccess {
                    notifyShowHtml(it)
                }.onFailure {
                    notifyDefaultError(it)
                }
        }
    }

    private fun notifyShowHtml(htmlContent: HtmlUserAgreementContent) {
        showHtmlEvent.sendEvent(htmlContent)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        // The provider turns the response error into a user-facing default message.
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    // Inserts at the given index when it lies inside the list, otherwise appends.
    private fun <T> addChecked(
        list: MutableList<T>,
        index: Int,
        item: T
    ) {
        if (0 <= index && index < list.size) {
            list.add(index, item)
        } else {
            list.add(item)
        }
    }

    /**
     * Indices count from the start of the full list, where the imprint item sits at 0.
     */
    companion object {
        private const val POSITION_CODO = 3
        private const val POSITION_SUPPORT = 9
        private const val POSITION_REGIONAL_INFORMATION = 10
    }
}
