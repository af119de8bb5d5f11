package mercedesbenz.feature.garage.presentation.data

/** A request to book ([FleetVehicleAuthorizationType.BOOK]) or return a vehicle of a company's fleet. */
data class FleetVehicleAuthorization(
    val companyId: String,
    val fleetId: Int,
    val finOrVin: String,
    val type: FleetVehicleAuthorizationType,
)

enum class FleetVehicleAuthorizationType {
    BOOK,
    RETURN,
}
