/*
 * Converts between the domain user and its database rows. On writes, one domain user is split into
 * a user row and rows for the address, communication preferences, unit preferences, consumption
 * options and adaption values. Each child row is tagged with the ciam id the caller passes. On
 * reads, the combined row is rebuilt into one domain user, with null texts turned into empty
 * strings where the domain needs them. Enums stored by name fall back to UNKNOWN or to the domain
 * defaults when the name matches no constant.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Address as DomainAddress
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences as DomainUnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User as DomainUser
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues as DomainUserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/**
 * Maps the domain user to its rows and back.
 */
internal object UserMapper {

    /**
     * Nullable columns such as firstName, email and countryCode become empty strings. pinStatus is
     * read back by name: "LOCKED" gives LOCKED, and null or an unknown name gives UNKNOWN.
     */
    fun mapToDomain(entity: CombinedUser): DomainUser = with(entity.user) {
        DomainUser(
            ciamId = ciamId,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            lastName2 = lastName2,
            middleName = middleName,
            namePrefix = namePrefix,
            title = title,
            salutationCode = salutationCode,
            birthday = birthday,
            email = email.orEmpty(),
            mobilePhone = mobilePhone.orEmpty(),
            landlinePhone = landlinePhone,
            countryCode = countryCode.orEmpty(),
            languageCode = languageCode.orEmpty(),
            createdAt = createdAt,
            updatedAt = updatedAt,
            pinStatus = UserPinStatus.fromName(pinStatus),
            accountIdentifier = accountIdentifier,
            taxNumber = taxNumber,
            accountVerified = accountVerified,
            emailVerified = isEmailVerified,
            mobileVerified = isMobileVerified,
            address = mapToDomain(entity.address),
            communicationPreference = with(entity.communicationPreferences) {
                // Arguments go by position in the order phone, letter, mail, sms, which must match
                // the domain constructor.
                CommunicationPreference(contactByPhone, contactByLetter, contactByMail, contactBySms)
            },
            unitPreferences = mapToDomain(entity.unitPreferences),
            adaptionValues = with(entity.userAdaptionValues) {
                DomainUserAdaptionValues(bodyHeight, preAdjustment, alias)
            }
        )
    }

    /**
     * ciamId is not a constructor parameter, so it is set after construction; a null domain id is
     * stored as the empty string. pinStatus is stored as the constant's name, so UNKNOWN is
     * written as "UNKNOWN".
     */
    fun mapToEntity(domain: DomainUser): User = with(domain) {
        User(
            firstName = firstName,
            lastName = lastName,
            lastName2 = lastName2,
            middleName = middleName,
            namePrefix = namePrefix,
            birthday = birthday,
            email = email,
            mobilePhone = mobilePhone,
            landlinePhone = landlinePhone,
            countryCode = countryCode,
            languageCode = languageCode,
            createdAt = createdAt,
            updatedAt = updatedAt,
            pinStatus = pinStatus.name,
            accountIdentifier = accountIdentifier,
            title = title,
            salutationCode = salutationCode,
            taxNumber = taxNumber,
            accountVerified = accountVerified,
            isEmailVerified = emailVerified,
            isMobileVerified = mobileVerified
        ).also { it.ciamId = ciamId.orEmpty() }
    }

    /**
     * Arguments go by position, so their order must match the Address constructor. The formatted
     * lines are joined with new lines, so ["a", "b"] becomes "a\nb"; a null list stays null.
     */
    fun mapToEntity(domain: DomainAddress, ciamId: String): Address = with(domain) {
        Address(
            street, houseNumber, zipCode, city, countryCode, state, province, streetType, houseName,
            floorNumber, doorNumber, addressLine1, addressLine2, addressLine3, postOfficeBox,
            formattedAddress?.joinToString(LINE_SEPARATOR)
        ).also { it.ciamId = ciamId }
    }

    fun mapToEntity(domain: CommunicationPreference, ciamId: String) = with(domain) {
        CommunicationPreferences(contactByPhone, contactByLetter, contactByMail, contactBySms).also { it.ciamId = ciamId }
    }

    fun mapToEntity(domain: DomainUserAdaptionValues, ciamId: String) = with(domain) {
        UserAdaptionValues(bodyHeight, preAdjustment, alias).also { it.ciamId = ciamId }
    }

    /**
     * Each unit is stored by its constant name and read back by enumOrDefault. The domain field
     * unitOfLength goes to the column length.
     */
    fun mapToEntity(domain: DomainUnitPreferences, ciamId: String): UnitPreferences = with(domain) {
        UnitPreferences(
            clockHours.name, speedDistance.name, consumptionCo.name, consumptionEv.name, consumptionGas.name,
            tirePressure.name, temperature.name, unitOfLength.name
        ).also { it.ciamId = ciamId }
    }

    /**
     * Builds one row per option string, each tagged with the same ciam id; an empty list gives no
     * rows.
     */
    fun mapConsumptionUnitOptions(domain: DomainUnitPreferences, ciamId: String): List<ConsumptionUnitOptions> =
        domain.consumptionUnitOptions.map { option -> ConsumptionUnitOptions(option).also { it.ciamId = ciamId } }

    /**
     * Reverses the address write. split turns "a\nb" into [a, b], while an empty stored string
     * gives a list with one empty line rather than an empty list.
     */
    private fun mapToDomain(address: Address) = with(address) {
        DomainAddress(
            street, houseNumber, zipCode, city, countryCode, state, province, streetType, houseName,
            floorNumber, doorNumber, addressLine1, addressLine2, addressLine3, postOfficeBox,
            formattedAddress?.split(LINE_SEPARATOR)
        )
    }

    private fun mapToDomain(combined: CombinedUnitPreferences): DomainUnitPreferences {
        // A default-built instance supplies the fallback for each unit whose stored name is null
        // or matches no constant.
        val defaults = DomainUnitPreferences()
        return with(combined.unitPreferences) {
            // Option rows with null text are dropped, so a stored list with one null entry reads
            // back as an empty list.
            DomainUnitPreferences(
                clockHours = enumOrDefault(clockHours, defaults.clockHours),
                speedDistance = enumOrDefault(speedDistance, defaults.speedDistance),
                consumptionCo = enumOrDefault(consumptionCo, defaults.consumptionCo),
                consumptionEv = enumOrDefault(consumptionEv, defaults.consumptionEv),
                consumptionGas = enumOrDefault(consumptionGas, defaults.consumptionGas),
                tirePressure = enumOrDefault(tirePressure, defaults.tirePressure),
                temperature = enumOrDefault(temperature, defaults.temperature),
                unitOfLength = enumOrDefault(length, defaults.unitOfLength),
                consumptionUnitOptions = combined.consumptionUnitOptions.mapNotNull { it.consumptionUnitOptions }
            )
        }
    }

    /**
     * Searches the enum constants for an exact, case-sensitive name, so "celsius" matches nothing
     * and the default is returned, as it is for null.
     */
    private inline fun <reified E : Enum<E>> enumOrDefault(name: String?, default: E): E =
        enumValues<E>().firstOrNull { it.name == name } ?: default

    /**
     * Separator between formatted address lines in the single stored column; the write and the
     * read must both use this same value.
     */
    private const val LINE_SEPARATOR = "\n"
}
