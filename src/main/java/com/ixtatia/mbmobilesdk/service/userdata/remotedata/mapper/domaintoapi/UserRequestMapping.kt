/*
 * Holds shared helpers that the create and update request mappers use for address and birthday.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdateUserAddressRequest
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address
import java.time.LocalDate

internal object UserRequestMapping {
    /**
     * Fifteen fields are passed by position, so they must follow the parameter order of
     * ApiUpdateUserAddressRequest.
     */
    fun address(address: Address) = with(address) {
        ApiUpdateUserAddressRequest(
            street, houseNumber, zipCode, city, countryCode, state, province, streetType, houseName,
            floorNumber, doorNumber, addressLine1, addressLine2, addressLine3, postOfficeBox
        )
    }

    /**
     * Expects an ISO date such as 1990-05-17. A null or unparsable string yields null instead of
     * throwing.
     */
    fun birthday(birthday: String?): LocalDate? = birthday?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
}
