/*
 * Holds the user in one mutable field and swaps in a copy on every edit, so a User already
 * returned by user() is not changed by later edits. value and update map each profile field to its
 * slot on the user as text, with address parts going through updatedAddress. Apart from that, the
 * province and city keys follow the cascading address pickers: a new province clears the city and
 * state, a new city clears the state, and the two enable flags follow from which keys are set.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Collects the edits of a profile screen on the user it was created with; [user] answers the user with every edit
 * made so far, ready to be saved.
 */
class UserCreator private constructor(private var current: User) {

    /**
     * Answers the same object until the next edit replaces it.
     */
    fun user(): User = current

    /**
     * Null becomes an empty string, so the email is never null after this call; updateMobilePhone
     * does the same for the phone.
     */
    fun updateEmail(email: String?) {
        current = current.copy(email = email.orEmpty())
    }

    fun updateMobilePhone(mobilePhone: String?) {
        current = current.copy(mobilePhone = mobilePhone.orEmpty())
    }

    /**
     * Each contact switch changes one flag of the communication preference and keeps the other
     * three.
     */
    fun updateContactByPhone(allowed: Boolean) = updateCommunicationPreference { copy(contactByPhone = allowed) }

    fun updateContactByMail(allowed: Boolean) = updateCommunicationPreference { copy(contactByMail = allowed) }

    fun updateContactBySms(allowed: Boolean) = updateCommunicationPreference { copy(contactBySms = allowed) }

    fun updateContactByLetter(allowed: Boolean) = updateCommunicationPreference { copy(contactByLetter = allowed) }

    fun updateLanguageCode(languageCode: String) {
        current = current.copy(languageCode = languageCode)
    }

    /** The user's value of [field] in text form (a yes-or-no field's "true" or "false"), null when it has none. */
    fun value(field: ProfileField): String? = with(current) {
        // Fields the when doesn't list, such as AddressLevel1 and AddressLevel2, answer null.
        // Numbers and flags become text with toString: a height of 180 reads "180", and an unset
        // flag reads null.
        when (field) {
            is ProfileField.Salutation -> salutationCode
            is ProfileField.Title -> title
            is ProfileField.FirstName -> firstName
            is ProfileField.LastName -> lastName
            is ProfileField.LastName2 -> lastName2
            is ProfileField.MiddleName -> middleName
            is ProfileField.NamePrefix -> namePrefix
            is ProfileField.NickName -> nickName
            is ProfileField.Email -> email
            is ProfileField.MobilePhone -> mobilePhone
            is ProfileField.LandlinePhone -> landlinePhone
            is ProfileField.TaxNumber -> taxNumber
            is ProfileField.AddressCountryCode -> address.countryCode
            is ProfileField.AddressState -> address.state
            is ProfileField.AddressProvince -> address.province
            is ProfileField.AddressCity -> address.city
            is ProfileField.AddressZipCode -> address.zipCode
            is ProfileField.AddressStreet -> address.street
            is ProfileField.AddressStreetType -> address.streetType
            is ProfileField.AddressHouseNumber -> address.houseNumber
            is ProfileField.AddressHouseName -> address.houseName
            is ProfileField.AddressFloorNumber -> address.floorNumber
            is ProfileField.AddressDoorNumber -> address.doorNumber
            is ProfileField.AddressLine1 -> address.addressLine1
            is ProfileField.AddressLine2 -> address.addressLine2
            is ProfileField.AddressLine3 -> address.addressLine3
            is ProfileField.AddressPostOfficeBox -> address.postOfficeBox
            is ProfileField.BodyHeight -> adaptionValues.bodyHeight?.toString()
            is ProfileField.PreAdjustment -> adaptionValues.preAdjustment?.toString()
            is ProfileField.Alias -> adaptionValues.alias
            is ProfileField.ContactPerMail -> communicationPreference.contactByMail?.toString()
            is ProfileField.ContactPerPhone -> communicationPreference.contactByPhone?.toString()
            is ProfileField.ContactPerSms -> communicationPreference.contactBySms?.toString()
            is ProfileField.ContactPerLetter -> communicationPreference.contactByLetter?.toString()
            else -> null
        }
    }

    /** Sets the user's value of [field] to [value] (a yes-or-no field's as "true" or "false"). */
    fun update(field: ProfileField, value: String?) {
        // The contact switches return early because their helpers already set current; an address
        // field for which updatedAddress answers null also returns, leaving the user unchanged.
        current = when (field) {
            is ProfileField.ContactPerMail -> return updateContactByMail(value.toBoolean())
            is ProfileField.ContactPerPhone -> return updateContactByPhone(value.toBoolean())
            is ProfileField.ContactPerSms -> return updateContactBySms(value.toBoolean())
            is ProfileField.ContactPerLetter -> return updateContactByLetter(value.toBoolean())
            is ProfileField.PreAdjustment -> current.copy(adaptionValues = current.adaptionValues.copy(preAdjustment = value.toBoolean()))
            is ProfileField.Salutation -> current.copy(salutationCode = value)
            is ProfileField.Title -> current.copy(title = value)
            is ProfileField.FirstName -> current.copy(firstName = value.orEmpty())
            is ProfileField.LastName -> current.copy(lastName = value.orEmpty())
            is ProfileField.LastName2 -> current.copy(lastName2 = value)
            is ProfileField.MiddleName -> current.copy(middleName = value)
            is ProfileField.NamePrefix -> current.copy(namePrefix = value)
            is ProfileField.NickName -> current.copy(nickName = value)
            is ProfileField.Email -> current.copy(email = value.orEmpty())
            is ProfileField.MobilePhone -> current.copy(mobilePhone = value.orEmpty())
            is ProfileField.LandlinePhone -> current.copy(landlinePhone = value)
            is ProfileField.TaxNumber -> current.copy(taxNumber = value)
            is ProfileField.BodyHeight -> current.copy(adaptionValues = current.adaptionValues.copy(bodyHeight = value?.toIntOrNull()))
            is ProfileField.Alias -> current.copy(adaptionValues = current.adaptionValues.copy(alias = value))
            else -> current.copy(address = updatedAddress(field, value) ?: return)
        }
    }

    /**
     * Answers the address with one part replaced, or null for any field that isn't one of these
     * address parts.
     */
    private fun updatedAddress(field: ProfileField, value: String?): Address? = with(current.address) {
        when (field) {
            is ProfileField.AddressCountryCode -> copy(countryCode = value)
            is ProfileField.AddressState -> copy(state = value)
            is ProfileField.AddressProvince -> copy(province = value)
            is ProfileField.AddressCity -> copy(city = value)
            is ProfileField.AddressZipCode -> copy(zipCode = value)
            is ProfileField.AddressStreet -> copy(street = value)
            is ProfileField.AddressStreetType -> copy(streetType = value)
            is ProfileField.AddressHouseNumber -> copy(houseNumber = value)
            is ProfileField.AddressHouseName -> copy(houseName = value)
            is ProfileField.AddressFloorNumber -> copy(floorNumber = value)
            is ProfileField.AddressDoorNumber -> copy(doorNumber = value)
            is ProfileField.AddressLine1 -> copy(addressLine1 = value)
            is ProfileField.AddressLine2 -> copy(addressLine2 = value)
            is ProfileField.AddressLine3 -> copy(addressLine3 = value)
            is ProfileField.AddressPostOfficeBox -> copy(postOfficeBox = value)
            else -> null
        }
    }

    /**
     * The address picks cascade: a city is picked once a province is, a state once a city is. Only a form with a
     * province ([isNeedInitAddressEnableStatus]) sets the city and state rows' states from these.
     */
    var isNeedInitAddressEnableStatus: Boolean = false

    /**
     * Seeded from the user's stored province and city; a blank value counts as not picked, so a
     * province of " " leaves the city row disabled.
     */
    private var addressProvinceKey: String? = current.address.province?.takeIf { it.isNotBlank() }
    private var addressCityKey: String? = current.address.city?.takeIf { it.isNotBlank() }

    val addressCityEnableStatus: Boolean
        get() = addressProvinceKey != null

    val addressStateEnableStatus: Boolean
        get() = addressCityKey != null

    /** Takes a newly picked province; true when it changed, which clears the city and the state picked under it. */
    fun updateAddressProvinceKey(updatedKey: String): Boolean {
        // Picking the same province again answers false and keeps the city and state.
        if (updatedKey == addressProvinceKey) return false
        addressProvinceKey = updatedKey
        addressCityKey = null
        // The stored city and state belong to the old province, so both are cleared on the user as
        // well. The province itself is not written to the user here; update with AddressProvince
        // does that.
        current = current.copy(address = current.address.copy(city = null, state = null))
        return true
    }

    /** Takes a newly picked city; true when it changed, which clears the state picked under it. */
    fun updateAddressCityKey(updatedKey: String): Boolean {
        // The same check for the city: an unchanged key answers false and keeps the state.
        if (updatedKey == addressCityKey) return false
        addressCityKey = updatedKey
        current = current.copy(address = current.address.copy(state = null))
        return true
    }

    /**
     * Runs update with the current preference as its receiver, so the lambdas above can call copy
     * directly and change only their own flag.
     */
    private fun updateCommunicationPreference(update: CommunicationPreference.() -> CommunicationPreference) {
        current = current.copy(communicationPreference = current.communicationPreference.update())
    }

    companion object {
        /**
         * The only way to build one, since the constructor is private.
         */
        fun create(user: User) = UserCreator(user)
    }
}
