package mercedesbenz.feature.garage.presentation.data

/** The hint that booking the vehicle [finOrVin], which someone else uses, takes the admin's rights. */
data class FleetBookingUsingAdminRightsData(
    val finOrVin: String?,
    val isVisible: Boolean,
)
