/*
 * Loads next-service data for the selected vehicle and exposes it as Compose-observable screen
 * state that starts as Loading and becomes Content or Error. At construction, one coroutine reads
 * the VIN, fetches next service, vehicle data and mobilo concurrently from the repository, and
 * turns repository errors into nulls. The maintenance coordinator turns the next service into a
 * MaintenanceInfoState, whose title, description and CTA the view mapper renders as text. Engine
 * type, platform and category pick the information sections. Click handlers read the current
 * Content state to route CTA and reminder taps to the contact and service-id helpers and to record
 * tracking events.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.coordinator.VehicleMaintenancesCoordinator
import com.ixtatia.mycar.aftersales.data.domain.mapper.toVehicleMaintenanceInfo
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoState
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoStatusDescription
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoStatusTitle
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleCategory
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleEngineType
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehiclePlatformType
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.isDisabledOrUnknown
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
import com.ixtatia.mycar.aftersales.ui.screens.common.tracking.VehicleMaintenanceCtaTrackingEvent
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.tracking.NextServiceEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * All six collaborators come in through the constructor; every coroutine here is launched in
 * viewModelScope, so pending loads and clicks are cancelled when the ViewModel is cleared.
 */
class NextServiceViewModel(
    private val vehicleMaintenancesCoordinator: VehicleMaintenancesCoordinator,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesRepository: AftersalesRepository,
    private val viewMapper: NextServiceViewMapper,
    private val aftersalesServiceIds: AftersalesServiceIds
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Backed by Compose mutableStateOf, so composables reading state recompose when setState
     * replaces the value; Loading is what the UI sees until the first load finishes.
     */
    private val stateHolder = mutableStateOf<NextServiceState>(value = NextServiceState.Loading)

    /**
     * Each read returns the value at that moment, so click handlers see whatever state the last
     * load produced.
     */
    val state: NextServiceState
        get() = stateHolder.value

    init {
        // The load runs once, when the ViewModel is created; in this class updateState has no
        // other caller, so the state reflects the data fetched at that time.
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * Evaluated again on each read from the flow's current value; null when no vehicle info is
     * present, which updateState turns into Error.
     */
    private val selectedVehicleVin: String?
        get() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    private fun setState(state: NextServiceState) {
        stateHolder.value = state
    }

    fun onCtaClick(context: Context) {
        viewModelScope.launch {
            // Returns without doing anything while state is Loading or Error, since only Content
            // carries a CTA; the type captured here is both acted on and tracked, so the two
            // always agree.
            val ctaContactSupport = (state as? NextServiceState.Content)?.cta?.type ?: return@launch
            contactServiceCoordinator.contactService(context, ctaContactSupport)
            // Tracking runs only after contactService returns, inside the same coroutine.
            trackCtaClick(ctaContactSupport)
        }
    }

    fun onMaintenanceActiveServiceClick(context: Context) {
        // A non-Content state counts as inactive, so taps before loading finishes or after an
        // error are ignored.
        val isActive = (state as? NextServiceState.Content)?.isMaintenanceServiceReminderActive ?: false
        if (isActive) {
            // The event is tracked synchronously, before the coroutine that opens the maintenance
            // service screen is launched.
            NextServiceEvent.ServiceMaintenanceServiceReminderClicked().trackEvent()
            viewModelScope.launch {
                aftersalesServiceIds.openMaintenanceServiceScreen(context)
            }
        }
    }

    private fun trackCtaClick(cta: CtaContactSupport) {
        val leafPage = VehicleMaintenanceCtaTrackingEvent.LeafPage.NEXT_SERVICE
        // The when is an expression, so each contact option yields its own event object, all
        // tagged with the NEXT_SERVICE leaf page, and trackEvent is called once on whichever was
        // built; because it is exhaustive over the enum, a new CtaContactSupport value will not
        // compile until it gets a branch.
        when (cta) {
            CtaContactSupport.BOOKING_APPOINTMENT ->
                VehicleMaintenanceCtaTrackingEvent.BookAnAppointmentClick(leafPage)
            CtaContactSupport.CONTACT_PARTNER_DEALER ->
                VehicleMaintenanceCtaTrackingEvent.ContactServicePartnerClick(leafPage)
            CtaContactSupport.CONTACT_SUPPORT ->
                VehicleMaintenanceCtaTrackingEvent.ContactAssistanceCenterClick(leafPage)
        }.trackEvent()
    }

    private suspend fun updateState() {
        // Without a VIN nothing is fetched and the run branch below sets Error.
        selectedVehicleVin?.let { vehicleVin ->
            val nextServiceDeferred = viewModelScope.async {
                getNextService(vehicleVin)
            }
            val vehicleDataDeferred = viewModelScope.async {
                getVehicleData(vehicleVin)
            }
            val mobiloDeferred = viewModelScope.async {
                getMobilo(vehicleVin)
            }

            // awaitAll returns results in argument order, and the index-based casts below depend
            // on that order; reordering the deferreds here means reordering the casts too.
            val values = awaitAll(
                nextServiceDeferred,
                vehicleDataDeferred,
                mobiloDeferred
            )

            // Each getter turns a repository error into null, so any of these values may be null
            // without the load failing.
            val nextService: NextService? = values[0] as NextService?
            val vehicleData: VehicleData? = values[1] as VehicleData?
            val mobilo: Mobilo? = values[2] as Mobilo?

            if (nextService.isStatusValid().not()) {
                // Only the next service decides between Error and Content; missing vehicle data or
                // mobilo only change which information sections are built.
                MyStarLogger.w(
                    "next service status is invalid",
                    "NextServiceViewModel"
                )
                setState(NextServiceState.Error)
                // This return exits updateState itself, not just the let lambda, because let is
                // inline.
                return
            }
            // The coordinator derives the status title, description and CTA from this mapped form.
            val nextServiceVehicleMaintenance = nextService?.toVehicleMaintenanceInfo()
            val maintenanceInfoState =
                vehicleMaintenancesCoordinator.getMaintenanceInfoState(
                    nextServiceVehicleMaintenance
                )
            setState(
                toNextServiceState(
                    maintenanceInfoState = maintenanceInfoState,
                    nextService = nextService,
                    vehicleData = vehicleData,
                    mobilo = mobilo
                )
            )
        } ?: run {
            MyStarLogger.w(
                "cant fetch next service and vehicle data, selected vehicle vin is null",
                "NextServiceViewModel"
            )
            setState(NextServiceState.Error)
        }
    }

    private suspend fun getVehicleData(vehicleVin: String): VehicleData? {
        // A Success can still carry no value, in which case getOrNull yields null just as the
        // error branch does; errors are logged and swallowed, so one failed request does not stop
        // the others from being used.
        return when (val vehicleDataResult = aftersalesRepository.getVehicleData(vehicleVin)) {
            is MBResult.Success -> {
                vehicleDataResult.getOrNull()
            }
            is MBResult.Error -> {
                MyStarLogger.e(
                    "failure fetching vehicle data",
                    "NextServiceViewModel",
                    vehicleDataResult.exception
                )
                null
            }
        }
    }

    private suspend fun getNextService(vehicleVin: String): NextService? {
        // Same handling as getVehicleData; a null result is then passed through isStatusValid in
        // updateState.
        return when (val nextServiceResult = aftersalesRepository.getNextService(vehicleVin)) {
            is MBResult.Success -> {
                nextServiceResult.getOrNull()
            }
            is MBResult.Error -> {
                MyStarLogger.e(
                    "failure fetching next service",
                    "NextServiceViewModel",
                    nextServiceResult.exception
                )
                null
            }
        }
    }

    private suspend fun getMobilo(vehicleVin: String): Mobilo? {
        return when (val mobiloResult = aftersalesRepository.getMobilo(vehicleVin)) {
            is MBResult.Success -> {
                mobiloResult.getOrNull()
            }
            is MBResult.Error -> {
                MyStarLogger.e(
                    "failure fetching mobilo",
                    "NextServiceViewModel",
                    mobiloResult.exception
                )
                // A backend feature-disabled error becomes a Mobilo with DISABLED status instead
                // of null, so the benefits section sees a disabled contract rather than a missing
                // one; any other error yields null.
                if (mobiloResult.exception is AftersalesBackendFeatureDisableError) {
                    Mobilo(ServiceContractStatus.DISABLED)
                } else {
                    null
                }
            }
        }
    }

    private fun toNextServiceState(
        maintenanceInfoState: MaintenanceInfoState,
        nextService: NextService?,
        vehicleData: VehicleData?,
        mobilo: Mobilo?
    ): NextServiceState {
        // let only names maintenanceInfoState as it; the block's last expression, the Content
        // object, becomes data.
        val data = maintenanceInfoState.let {
            // Each title variant maps to one mapper string. Variants with an amount pass it
            // through: DaysLeft carrying 12 becomes statusTitleDaysLeft(12). The Status variants
            // and Unknown use fixed texts.
            val statusTitle = when (val statusTitle = it.statusTitle) {
                is MaintenanceInfoStatusTitle.Unknown -> viewMapper.unknownMaintenanceServiceStatusTitle()
                is MaintenanceInfoStatusTitle.StatusOk -> viewMapper.statusTitleFallbackOk()
                is MaintenanceInfoStatusTitle.StatusAlmostDue -> viewMapper.statusTitleFallbackAlmostDue()
                is MaintenanceInfoStatusTitle.StatusDue -> viewMapper.statusTitleFallbackDue()
                is MaintenanceInfoStatusTitle.StatusOverdue -> viewMapper.statusTitleFallbackOverdue()
                is MaintenanceInfoStatusTitle.MilesLeft ->
                    viewMapper.statusTitleMilesLeft(statusTitle.amount)
                is MaintenanceInfoStatusTitle.MilesOverdue ->
                    viewMapper.statusTitleMilesOverdue(statusTitle.amount)
                is MaintenanceInfoStatusTitle.KilometersLeft ->
                    viewMapper.statusTitleKilometersLeft(statusTitle.amount)
                is MaintenanceInfoStatusTitle.KilometersOverdue ->
                    viewMapper.statusTitleKilometersOverdue(statusTitle.amount)
                is MaintenanceInfoStatusTitle.DaysLeft -> viewMapper.statusTitleDaysLeft(statusTitle.amount)
                is MaintenanceInfoStatusTitle.DaysOverdue ->
                    viewMapper.statusTitleDaysOverdue(statusTitle.amount)
            }

            // The description follows the same pattern. Combined limits pass both values, so
            // DateAndKilometersLimit calls statusDescriptionDateAndKilometersLimit with its date
            // and kilometers. Single limits pass one value, and the contact and Unknown variants
            // use fixed texts.
            val statusDescription = when (val statusDescription = it.statusDescription) {
                is MaintenanceInfoStatusDescription.Unknown -> viewMapper.unknownMaintenanceServiceStatusDescription()
                is MaintenanceInfoStatusDescription.ContactPreferredServiceDealer ->
                    viewMapper.statusDescriptionFallbackPreferredDealerSet()
                is MaintenanceInfoStatusDescription.ContactCustomerAssistanceCentre ->
                    viewMapper.statusDescriptionFallbackContactCac()
                is MaintenanceInfoStatusDescription.DateAndMilesLimit -> viewMapper.statusDescriptionDateAndMilesLimit(
                    statusDescription.date,
                    statusDescription.miles
                )
                is MaintenanceInfoStatusDescription.DateAndKilometersLimit -> viewMapper.statusDescriptionDateAndKilometersLimit(
                    statusDescription.date,
                    statusDescription.kilometers
                )
                is MaintenanceInfoStatusDescription.DateLimit -> viewMapper.statusDescriptionDueDate(statusDescription.date)
                is MaintenanceInfoStatusDescription.MilesLimit -> viewMapper.statusDescriptionMilesLimit(
                    statusDescription.amount
                )
                is MaintenanceInfoStatusDescription.KilometersLimit -> viewMapper.statusDescriptionKilometersLimit(
                    statusDescription.amount
                )
            }
            val information = getServiceInformation(vehicleData, mobilo)
            val cta = maintenanceInfoState.cta
            // The CTA enum is stored next to its label so onCtaClick can act on the type while the
            // UI shows the text; the last argument is the flag that
            // onMaintenanceActiveServiceClick checks.
            NextServiceState.Content(
                statusTitle,
                statusDescription,
                information,
                NextServiceCta(cta.toText(), cta),
                shouldShowMaintenanceServiceReminder(nextService = nextService)
            )
        }
        return data
    }

    /**
     * vehicleData may be null after a failed fetch, in which case all three properties below are
     * null.
     */
    private fun getServiceInformation(vehicleData: VehicleData?, mobilo: Mobilo?): List<SectionData> {
        val vehicleCategory = vehicleData?.category
        val engineType = vehicleData?.engineType
        val platformType = vehicleData?.platformType

        // Branches are checked in order: non-electric first, then electric split by platform.
        // Anything else, such as null vehicle data or an electric vehicle on a platform other than
        // EVA_1_5 or EVA_2_0, gets the unknown-engine sections. Example: ELECTRIC with EVA_2_0
        // builds the Eva2 list, while a null engine type with a CAR category builds the unknown
        // list without the vans footnote.
        return if (engineType.isNonElectric()) {
            nonElectricVehicleServiceInformation(vehicleCategory, mobilo)
        } else if (engineType == VehicleEngineType.ELECTRIC && platformType == VehiclePlatformType.EVA_1_5) {
            electricEva1VehicleServiceInformation(vehicleCategory, mobilo)
        } else if (engineType == VehicleEngineType.ELECTRIC && platformType == VehiclePlatformType.EVA_2_0) {
            electricEva2VehicleServiceInformation(vehicleCategory, mobilo)
        } else {
            unknownEngineTypeServiceInformation(vehicleCategory, mobilo)
        }
    }

    /**
     * Each of the four builders returns the same three sections in the same order: service
     * details, important documents, benefits. Only the service details items differ by engine and
     * platform. The benefits items receive true when mobilo.isDisabledOrUnknown() is false.
     */
    private fun electricEva2VehicleServiceInformation(
        vehicleCategory: VehicleCategory?,
        mobilo: Mobilo?
    ) = listOf(
        SectionData(
            viewMapper.listSectionServiceDetailsHeader(),
            viewMapper.listSectionServiceDetailsElectricEva2VehicleItems(vehicleCategory.isVansFootnoteNeeded())
        ),
        SectionData(
            viewMapper.listSectionImportantDocumentsHeader(),
            viewMapper.listSectionImportantDocumentsItems()
        ),
        SectionData(
            viewMapper.listSectionBenefitsHeader(),
            viewMapper.listSectionBenefitsItems(mobilo.isDisabledOrUnknown().not())
        )
    )
    /**
     * Same layout as the Eva2 builder, using the Eva1 service details items.
     */
    private fun electricEva1VehicleServiceInformation(
        vehicleCategory: VehicleCategory?,
        mobilo: Mobilo?
    ) = listOf(
        SectionData(
            viewMapper.listSectionServiceDetailsHeader(),
            viewMapper.listSectionServiceDetailsElectricEva1VehicleItems(vehicleCategory.isVansFootnoteNeeded())
        ),
        SectionData(
            viewMapper.listSectionImportantDocumentsHeader(),
            viewMapper.listSectionImportantDocumentsItems()
        ),
        SectionData(
            viewMapper.listSectionBenefitsHeader(),
            viewMapper.listSectionBenefitsItems(mobilo.isDisabledOrUnknown().not())
        )
    )
    /**
     * Reached only for the GASOLINE, DIESEL and GAS engine types, as decided by isNonElectric.
     */
    private fun nonElectricVehicleServiceInformation(
        vehicleCategory: VehicleCategory?,
        mobilo: Mobilo?
    ) = listOf(
        SectionData(
            viewMapper.listSectionServiceDetailsHeader(),
            viewMapper.listSectionServiceDetailsNonElectricVehicleItems(vehicleCategory.isVansFootnoteNeeded())
        ),
        SectionData(
            viewMapper.listSectionImportantDocumentsHeader(),
            viewMapper.listSectionImportantDocumentsItems()
        ),
        SectionData(
            viewMapper.listSectionBenefitsHeader(),
            viewMapper.listSectionBenefitsItems(mobilo.isDisabledOrUnknown().not())
        )
    )
    /**
     * Fallback for null vehicle data, unlisted engine types and electric vehicles on other
     * platforms.
     */
    private fun unknownEngineTypeServiceInformation(
        vehicleCategory: VehicleCategory?,
        mobilo: Mobilo?
    ) = listOf(
        SectionData(
            viewMapper.listSectionServiceDetailsHeader(),
            viewMapper.listSectionServiceDetailsUnknownEngineTypeItems(vehicleCategory.isVansFootnoteNeeded())
        ),
        SectionData(
            viewMapper.listSectionImportantDocumentsHeader(),
            viewMapper.listSectionImportantDocumentsItems()
        ),
        SectionData(
            viewMapper.listSectionBenefitsHeader(),
            viewMapper.listSectionBenefitsItems(mobilo.isDisabledOrUnknown().not())
        )
    )

    /**
     * A null receiver gives false, so missing vehicle data never counts as non-electric; any
     * engine type outside the three listed, ELECTRIC included, also gives false.
     */
    private fun VehicleEngineType?.isNonElectric() =
        this != null && this in listOf(
            VehicleEngineType.GASOLINE,
            VehicleEngineType.DIESEL,
            VehicleEngineType.GAS
        )

    /**
     * Exhaustive over the same three options as trackCtaClick, so each option's label and tracking
     * event stay paired.
     */
    private fun CtaContactSupport.toText(): String = when (this) {
        CtaContactSupport.BOOKING_APPOINTMENT -> viewMapper.ctaBookAppointmentText()
        CtaContactSupport.CONTACT_PARTNER_DEALER -> viewMapper.ctaContactServicePartnerText()
        CtaContactSupport.CONTACT_SUPPORT -> viewMapper.ctaContactCustomerAssistanceCenterText()
    }

    // Every category except cars, including an unknown one, needs the vans footnote
    private fun VehicleCategory?.isVansFootnoteNeeded() = this != VehicleCategory.CAR

    /**
     * True only when no maintenance service is activated yet, at least one can still be activated,
     * and the next service status is valid; the last condition repeats the check updateState made
     * before building Content.
     */
    private fun shouldShowMaintenanceServiceReminder(nextService: NextService?): Boolean {
        return !aftersalesServiceIds.isAnyMaintenanceServiceActivated() &&
            aftersalesServiceIds.isAnyMaintenanceServicePossibleToActivate() &&
            nextService.isStatusValid()
    }
}
