/*
 * Drives the legal inspection screen by loading the selected vehicle's next general inspection and
 * vehicle data from the aftersales repository, then publishing one Compose-observable state. The
 * load starts from the VIN in the vehicle info manager and goes through the inspection request and
 * its status check to the maintenances coordinator. The view mapper then turns the coordinator's
 * result into display text. A missing VIN, a failed inspection request or an invalid status ends
 * in the Error state, while a failed vehicle data request is only logged. Once Content is showing,
 * a call-to-action click reads the CTA back from that state, contacts the service and then tracks
 * the click.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
import com.ixtatia.mycar.aftersales.ui.screens.common.tracking.VehicleMaintenanceCtaTrackingEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class LegalInspectionViewModel(
    private val vehicleMaintenancesCoordinator: VehicleMaintenancesCoordinator,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesRepository: AftersalesRepository,
    private val viewMapper: LegalInspectionViewMapper
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts as Loading and is written only by getLegalInspectionInfo, which ends each run with
     * either Error or Content; the private setter keeps the UI from changing it.
     */
    var state: LegalInspectionState by mutableStateOf(LegalInspectionState.Loading)
        private set

    init {
        // The load runs once per view model instance in viewModelScope, so it is cancelled with
        // the view model, and this class has no path that reloads it.
        viewModelScope.launch {
            getLegalInspectionInfo()
        }
    }

    /**
     * Reads the flow's current value once instead of collecting it, so a vehicle selected later
     * does not start a new load; a null value ends the load in Error.
     */
    private fun getSelectedVehicleVin() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    fun onCtaClick(context: Context) {
        viewModelScope.launch {
            // Clicks while the state is Loading or Error, or when the Content CTA has no type, do
            // nothing.
            val cta = (state as? LegalInspectionState.Content)?.cta ?: return@launch
            val ctaContactSupport = cta.type ?: return@launch
            contactServiceCoordinator.contactService(context, ctaContactSupport)
            // Tracking runs only after contactService returns, so a click is not recorded if that
            // call throws.
            trackCtaClick(ctaContactSupport)
        }
    }

    private fun trackCtaClick(cta: CtaContactSupport) {
        val leafPage = VehicleMaintenanceCtaTrackingEvent.LeafPage.LEGAL_INSPECTION
        // This when has no else branch, so it must stay exhaustive: adding a CtaContactSupport
        // kind requires a matching tracking event here.
        when (cta) {
            CtaContactSupport.BOOKING_APPOINTMENT ->
                VehicleMaintenanceCtaTrackingEvent.BookAnAppointmentClick(leafPage)

            CtaContactSupport.CONTACT_PARTNER_DEALER ->
                VehicleMaintenanceCtaTrackingEvent.ContactServicePartnerClick(leafPage)

            CtaContactSupport.CONTACT_SUPPORT ->
                VehicleMaintenanceCtaTrackingEvent.ContactAssistanceCenterClick(leafPage)
        }.trackEvent()
    }

    private suspend fun getLegalInspectionInfo() {
        val vin = getSelectedVehicleVin()

        if (vin == null) {
            MyStarLogger.w(
                "cant fetch next general inspection and vehicle data, selected vehicle vin is null",
                "LegalInspectionViewModel"
            )
            state = LegalInspectionState.Error
            return
        }

        // A Success can still yield null through getOrNull; that null goes on to the status check
        // and the coordinator instead of being treated as an error.
        val nextGeneralInspection = when (val nextGeneralInspection = aftersalesRepository.getNextGeneralInspection(vin)) {
            is MBResult.Error -> {
                MyStarLogger.e(
                    "failure fetching next general inspection",
                    "LegalInspectionViewModel",
                    nextGeneralInspection.exception
                )
                state = LegalInspectionState.Error
                return
            }

            is MBResult.Success -> nextGeneralInspection.getOrNull()
        }

        // The status is checked before the vehicle data request, so an invalid status skips that
        // second call entirely.
        if (nextGeneralInspection.isStatusValid().not()) {
            MyStarLogger.w("next general inspection status is invalid", "LegalInspectionViewModel")
            state = LegalInspectionState.Error
            return
        }

        // A failed vehicle data request gives null here and the screen still loads; the only
        // effect is on the service details footnote.
        val vehicleData = getVehicleData(vin)

        // The coordinator decides the title, description and CTA kinds, and toLegalInspectionState
        // only maps them to text, so every path that reaches this line ends in Content.
        state = vehicleMaintenancesCoordinator
            .getMaintenanceInfoState(nextGeneralInspection?.toVehicleMaintenanceInfo())
            .toLegalInspectionState(vehicleData)
    }

    private suspend fun getVehicleData(vin: String) = when (val response = aftersalesRepository.getVehicleData(vin)) {
        is MBResult.Error -> {
            MyStarLogger.e("failure fetching vehicle data", "LegalInspectionViewModel", response.exception)
            null
        }

        is MBResult.Success -> response.getOrNull()
    }

    /**
     * Unknown and any unlisted title or description subtype share the same unknown text. The date,
     * date-and-kilometers and date-and-miles limits all show only the due date, so a distance
     * limit is never rendered here.
     */
    private fun MaintenanceInfoState.toLegalInspectionState(vehicleData: VehicleData?): LegalInspectionState.Content = LegalInspectionState.Content(
        statusTitle = when (val statusTitle = statusTitle) {
            is MaintenanceInfoStatusTitle.StatusOk -> viewMapper.statusTitleFallbackOk()
            is MaintenanceInfoStatusTitle.StatusAlmostDue -> viewMapper.statusTitleFallbackAlmostDue()
            is MaintenanceInfoStatusTitle.StatusDue -> viewMapper.statusTitleFallbackDue()
            is MaintenanceInfoStatusTitle.StatusOverdue -> viewMapper.statusTitleFallbackOverdue()
            is MaintenanceInfoStatusTitle.DaysLeft -> viewMapper.statusTitleDaysLeft(statusTitle.amount)
            is MaintenanceInfoStatusTitle.DaysOverdue -> viewMapper.statusTitleDaysOverdue(statusTitle.amount)
            is MaintenanceInfoStatusTitle.Unknown -> viewMapper.unknownLegalInspectionStatusTitle()
            else -> viewMapper.unknownLegalInspectionStatusTitle()
        },
        statusDescription = when (val statusDescription = statusDescription) {
            is MaintenanceInfoStatusDescription.DateLimit -> viewMapper.statusDescriptionDueDate(statusDescription.date)
            is MaintenanceInfoStatusDescription.ContactCustomerAssistanceCentre -> viewMapper.statusDescriptionFallbackContactCac()
            is MaintenanceInfoStatusDescription.ContactPreferredServiceDealer -> viewMapper.statusDescriptionFallbackPreferredDealerSet()
            is MaintenanceInfoStatusDescription.DateAndKilometersLimit -> viewMapper.statusDescriptionDueDate(statusDescription.date)
            is MaintenanceInfoStatusDescription.DateAndMilesLimit -> viewMapper.statusDescriptionDueDate(statusDescription.date)
            is MaintenanceInfoStatusDescription.Unknown -> viewMapper.unknownLegalInspectionStatusDescription()
            else -> viewMapper.unknownLegalInspectionStatusDescription()
        },
        serviceInformation = getServiceInformation(vehicleData),
        cta = LegalInspectionCTA(
            type = cta,
            text = cta.toText()
        )
    )

    /**
     * Builds three sections in a fixed order: service details, important documents and benefits.
     * Only the first depends on vehicleData, through the vans footnote flag.
     */
    private fun getServiceInformation(vehicleData: VehicleData?) = listOf(
        SectionData(
            header = viewMapper.listSectionServiceDetailsHeader(),
            items = viewMapper.listSectionServiceDetailsItems(vehicleData?.category.isVansFootnoteNeeded())
        ),
        SectionData(
            header = viewMapper.listSectionImportantDocumentsHeader(),
            items = viewMapper.listSectionImportantDocumentsItems()
        ),
        SectionData(
            header = viewMapper.listSectionBenefitsHeader(),
            items = viewMapper.listSectionBenefitsItems()
        )
    )

    /**
     * Covers the same three CTA kinds as trackCtaClick, but maps them to button text instead of
     * tracking events.
     */
    private fun CtaContactSupport.toText() = when (this) {
        CtaContactSupport.BOOKING_APPOINTMENT -> viewMapper.ctaBookAppointmentText()
        CtaContactSupport.CONTACT_PARTNER_DEALER -> viewMapper.ctaContactServicePartnerText()
        CtaContactSupport.CONTACT_SUPPORT -> viewMapper.ctaContactCustomerAssistanceCenterText()
    }

    // Only cars skip the vans footnote; an unknown or missing category shows it.
    private fun VehicleCategory?.isVansFootnoteNeeded() = when (this) {
        // A null category here also covers a failed getVehicleData call, so a fetch error still
        // shows the footnote.
        VehicleCategory.VAN,
        VehicleCategory.TRUCK,
        VehicleCategory.UNKNOWN_DEFAULT_API,
        null -> true

        VehicleCategory.CAR -> false
    }
}
