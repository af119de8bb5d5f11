package com.ixtatia.mbappfamily.vehicleassignment.actions

import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinator
import com.ixtatia.mbappfamily.views.AssignmentOverviewView
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForQrAssignment
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryBlacklistedForVinAssignment
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The assignment's start screen: the ways to assign that the user's country allows (QR code, VIN; a dealer always),
 * the registration's stages, and in the registration ([initialAssignment]) the help and the choice to assign later.
 */
internal class AssignVehicleActionsViewModel(
    val initialAssignment: Boolean?,
    val stageConfig: StageConfig,
    featureService: FeatureService,
    countryCode: String?,
    private val coordinator: AssignVehicleActionsCoordinator
) : ViewModel() {

    val qrAssignmentAvailable = countryCode == null || !featureService.isCountryBlacklistedForQrAssignment(countryCode)

    val vinAssignmentAvailable = countryCode == null || !featureService.isCountryBlacklistedForVinAssignment(countryCode)

    val assignmentListener = object : AssignmentOverviewView.AssignmentOverviewListener {
        override fun onQrSelected(hasCameraPermission: Boolean) = coordinator.onQrAssignmentSelected(hasCameraPermission)
        override fun onQrInfoSelected() = coordinator.onQrInfoSelected()
        override fun onVinSelected() = coordinator.onVinAssignmentSelected()
        override fun onVinInfoSelected() = coordinator.onVinInfoSelected()
        override fun onSearchDealerSelected() = coordinator.onSearchRetailer(null)
    }

    /**
     * Assigning later ends the assignment as a confirmed cancel does: the registration goes on to its summary.
     */
    fun onLaterClicked() {
        (coordinator as? AssignVehicleCoordinator)?.onCancelAssignmentDialogResult(true)
    }
}
