/*
 * Only the identifier is required; plate text defaults to null and selection to false.
 */
package mercedesbenz.feature.garage.presentation.data

data class VehicleDetailNavArgs(
    val finOrVin: String,
    val licensePlateText: String? = null,
    val isSelected: Boolean = false
)
