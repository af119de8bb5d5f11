/*
 * Holds the names, birthday, phone number and license plate shown for editing, with separate hash
 * codes for three groups of these fields.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata

data class StolenVehicleHelpUserDataEditViewState(
    val firstName: String,
    val lastName: String,
    val birthday: String?,
    val userPhoneNumber: String?,
    val licensePlate: String
) {

    fun userPhoneNumberHashCode() = (userPhoneNumber?.hashCode() ?: 0) * 31

    /**
     * Only the first name is weighted by 31; a null birthday adds 0.
     */
    fun userDataHashCode() = firstName.hashCode() * 31 + lastName.hashCode() + (birthday?.hashCode() ?: 0)

    fun vehicleDataHashCode() = licensePlate.hashCode() * 31
}
