package com.ixtatia.mbsupportkit.model

/**
 * A vehicle of the user as the virtual assistant's web view receives it (as JSON).
 */
data class MVAVehicleData(
    val model: String?,
    val vin: String?,
    val baumuster: String?,
    val licensePlate: String?
)

/**
 * The user's contact data and vehicles that the virtual assistant's web view receives as its custom
 * data (as JSON; Gson leaves out null fields).
 */
data class MVAUserCustomData(
    val firstname: String?,
    val lastName: String?,
    val surname: String?,
    val emailSkba: String?,
    val mobilePhone: String?,
    val landLinPhone: String?,
    val vehicleId: List<MVAVehicleData>
)
