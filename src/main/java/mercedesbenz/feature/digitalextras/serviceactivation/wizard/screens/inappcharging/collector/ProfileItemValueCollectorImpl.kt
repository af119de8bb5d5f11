/*
 * Builds an updated User for the in-app charging step by folding the entered profile values onto
 * the user the repository returns, or onto a default User when it returns none. Each configuration
 * replaces one field through copy. Items are applied in list order, and an empty list returns the
 * starting user unchanged.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.collector

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration

/**
 * The signed-in user with the entered values of the name, contact and address fields put in; fields
 * of other types keep the user's values.
 */
class ProfileItemValueCollectorImpl(
    private val userDataRepository: UserDataRepository
) : ProfileItemValueCollector {

    /**
     * Items of the same field type overwrite each other: with two FIRST_NAME items holding A then
     * B, the result has first name B.
     */
    override suspend fun collectProfileItemValues(profileItemConfigurations: List<ProfileItemConfiguration>): User =
        profileItemConfigurations.fold(userDataRepository.fetchUser().value ?: User()) { user, item ->
            val text = item.text
            // Read from the accumulated user, not the starting one, so address fields build up
            // across items. A street item followed by a city item leaves both set in the result.
            val address = user.address
            when (item.fieldType) {
                ProfileFieldType.SALUTATION -> user.copy(salutationCode = text)
                ProfileFieldType.TITLE -> user.copy(title = text)
                ProfileFieldType.FIRST_NAME -> user.copy(firstName = text)
                ProfileFieldType.LAST_NAME_1 -> user.copy(lastName = text)
                ProfileFieldType.LAST_NAME_2 -> user.copy(lastName2 = text)
                ProfileFieldType.NAME_PREFIX -> user.copy(namePrefix = text)
                ProfileFieldType.BIRTHDAY -> user.copy(birthday = text)
                ProfileFieldType.EMAIL -> user.copy(email = text)
                ProfileFieldType.MOBILE_PHONE -> user.copy(mobilePhone = text)
                ProfileFieldType.LANDLINE_PHONE -> user.copy(landlinePhone = text)
                ProfileFieldType.TAX_NUMBER -> user.copy(taxNumber = text)
                // Each address case copies the current address with one field changed and keeps
                // its other fields.
                ProfileFieldType.ADDRESS_STREET -> user.copy(address = address.copy(street = text))
                ProfileFieldType.ADDRESS_HOUSE_NUMBER -> user.copy(address = address.copy(houseNumber = text))
                ProfileFieldType.ADDRESS_ZIP_CODE -> user.copy(address = address.copy(zipCode = text))
                ProfileFieldType.ADDRESS_CITY -> user.copy(address = address.copy(city = text))
                ProfileFieldType.ADDRESS_STATE -> user.copy(address = address.copy(state = text))
                ProfileFieldType.ADDRESS_PROVINCE -> user.copy(address = address.copy(province = text))
                ProfileFieldType.ADDRESS_LINE_1 -> user.copy(address = address.copy(addressLine1 = text))
                ProfileFieldType.ADDRESS_LINE_2 -> user.copy(address = address.copy(addressLine2 = text))
                ProfileFieldType.ADDRESS_LINE_3 -> user.copy(address = address.copy(addressLine3 = text))
                ProfileFieldType.ADDRESS_COUNTRY_CODE -> user.copy(address = address.copy(countryCode = text))
                else -> user
            }
        }
}
