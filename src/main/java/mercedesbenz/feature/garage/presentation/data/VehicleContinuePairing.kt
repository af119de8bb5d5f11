package mercedesbenz.feature.garage.presentation.data

/** How the pairing of a vehicle goes on: with a vehicle authorization code (VAC), or without one. */
enum class VehicleContinuePairing {
    VAC,
    NO_RIF,
}
