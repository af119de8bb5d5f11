/*
 * Maps a fleet vehicle from the SDK into a plain entry, and that entry into the card data of the
 * fleet search.
 */
package mercedesbenz.feature.garage.presentation.data

import com.ixtatia.mbmobilesdk.service.fleet.domain.FleetVehicle

/** A vehicle of a fleet as the fleet search finds it. */
data class VehicleInFleetEntry(
    val finOrVin: String,
    val alias: String?,
    val modelName: String?,
    val licensePlate: String?,
    val inUse: Boolean?,
    val imageUrl: String?,
    val isAdmin: Boolean,
)

/**
 * Takes the VIN and falls back to the FIN when the VIN is null; isAdmin is not part of
 * FleetVehicle, so the caller supplies it.
 */
fun FleetVehicle.toVehicleInFleetEntry(isAdmin: Boolean) =
    VehicleInFleetEntry(vin ?: fin, alias, modelName, licensePlate, inUse, imageUrl, isAdmin)

/**
 * inUse is wrapped in a Compose mutable state, so a later change of it recomposes the card that
 * reads it.
 */
fun VehicleInFleetEntry.toFleetSearchCardItemContentData() = FleetSearchCardItemContentData(
    finOrVin = finOrVin,
    alias = alias,
    modelName = modelName,
    licensePlate = licensePlate,
    inUse = androidx.compose.runtime.mutableStateOf(inUse),
    imageUrl = imageUrl,
    isAdmin = isAdmin,
)
