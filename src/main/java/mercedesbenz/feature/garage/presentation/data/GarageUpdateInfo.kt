package mercedesbenz.feature.garage.presentation.data

/**
 * The last change of the garage's vehicle list: how many vehicles it holds, and the VIN and model of a vehicle that
 * was removed (null when none was).
 */
data class GarageUpdateInfo(
    val count: Int = 0,
    val fin: String? = null,
    val model: String? = null,
)
