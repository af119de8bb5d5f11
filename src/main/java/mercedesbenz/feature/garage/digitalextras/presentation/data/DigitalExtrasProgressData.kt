package mercedesbenz.feature.garage.digitalextras.presentation.data

/** How many of the vehicle's digital extras can be activated, and how many of those are active. */
data class DigitalExtrasProgressData(
    val activable: Int,
    val activeActivable: Int,
)
