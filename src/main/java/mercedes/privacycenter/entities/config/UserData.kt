package mercedes.privacycenter.entities.config

/** The signed-in user as the hosting app knows them. */
data class UserData(
    val countryCode: String?,
    val languageCode: String?,
    val ciamId: String?,
)

/** A vehicle of the user. */
data class VehicleData(
    val fin: String?,
    val model: String?,
)
