/*
 * Turns the definitions of customer data fields into the ProfileField objects a form shows.
 * Definitions marked INVISIBLE are dropped, and the rest are sorted by sequence order; a missing
 * order sorts last, and the stable sort keeps such definitions in their input order. Each field
 * type name is mapped to a ProfileField subclass, and definitions with no matching class are
 * skipped. Each created field then gets its mandatory flag and its selectable values, whose
 * descriptions are country names for the country code field and the raw keys for every other
 * field.
 */
package com.ixtatia.mbappfamily.profile.fields

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import java.util.Locale

/**
 * The profile fields a country's profile definition asks for, in its order, as the forms show them (fields it hides
 * and kinds the forms have no field for are left out).
 */
fun ProfileFieldsData.toProfileFields(): List<ProfileField> =
    customerDataFields
        .filter { it.fieldUsage != ProfileFieldUsage.INVISIBLE }
        .sortedBy { it.sequenceOrder ?: Int.MAX_VALUE }
        .mapNotNull { definition ->
            val type = ProfileFieldType.getByFieldName(definition.fieldType)
            // toProfileField returns a new instance on each call, so apply changes only this
            // field; a null from it makes mapNotNull drop the definition.
            type.toProfileField()?.apply {
                // Only MANDATORY makes the field mandatory; any other visible usage leaves it
                // false.
                mandatory = definition.fieldUsage == ProfileFieldUsage.MANDATORY
                // defaultSelectableValueKey stays null here, and a definition without selectable
                // values yields an empty list.
                values = ProfileSelectableValues(
                    selectableValues = definition.selectableValues.map { ProfileSelectableValue(it, describe(type, it)) }
                )
            }
        }

/**
 * For a country code, Locale("", key).displayCountry gives the country name in the device's
 * default locale, e.g. "DE" becomes "Germany" on an English device; when that name comes back
 * empty, the key itself is shown.
 */
private fun describe(type: ProfileFieldType, key: String): String =
    if (type == ProfileFieldType.ADDRESS_COUNTRY_CODE) Locale("", key).displayCountry.ifEmpty { key } else key

/**
 * Each listed type gets its own ProfileField class (the COMMUNICATION_* types map to the
 * ContactPer* fields); every other type yields null and so never reaches a form.
 */
private fun ProfileFieldType.toProfileField(): ProfileField? = when (this) {
    ProfileFieldType.SALUTATION -> ProfileField.Salutation()
    ProfileFieldType.TITLE -> ProfileField.Title()
    ProfileFieldType.FIRST_NAME -> ProfileField.FirstName()
    ProfileFieldType.LAST_NAME_1 -> ProfileField.LastName()
    ProfileFieldType.LAST_NAME_2 -> ProfileField.LastName2()
    ProfileFieldType.MIDDLE_INITIAL -> ProfileField.MiddleName()
    ProfileFieldType.NAME_PREFIX -> ProfileField.NamePrefix()
    ProfileFieldType.NICKNAME -> ProfileField.NickName()
    ProfileFieldType.EMAIL -> ProfileField.Email()
    ProfileFieldType.MOBILE_PHONE -> ProfileField.MobilePhone()
    ProfileFieldType.LANDLINE_PHONE -> ProfileField.LandlinePhone()
    ProfileFieldType.TAX_NUMBER -> ProfileField.TaxNumber()
    ProfileFieldType.COMMUNICATION_EMAIL -> ProfileField.ContactPerMail()
    ProfileFieldType.COMMUNICATION_PHONE -> ProfileField.ContactPerPhone()
    ProfileFieldType.COMMUNICATION_SMS -> ProfileField.ContactPerSms()
    ProfileFieldType.COMMUNICATION_LETTER -> ProfileField.ContactPerLetter()
    ProfileFieldType.ADDRESS_COUNTRY_CODE -> ProfileField.AddressCountryCode()
    ProfileFieldType.ADDRESS_STATE -> ProfileField.AddressState()
    ProfileFieldType.ADDRESS_PROVINCE -> ProfileField.AddressProvince()
    ProfileFieldType.ADDRESS_CITY -> ProfileField.AddressCity()
    ProfileFieldType.ADDRESS_ZIP_CODE -> ProfileField.AddressZipCode()
    ProfileFieldType.ADDRESS_STREET -> ProfileField.AddressStreet()
    ProfileFieldType.ADDRESS_STREET_TYPE -> ProfileField.AddressStreetType()
    ProfileFieldType.ADDRESS_HOUSE_NUMBER -> ProfileField.AddressHouseNumber()
    ProfileFieldType.ADDRESS_HOUSE_NAME -> ProfileField.AddressHouseName()
    ProfileFieldType.ADDRESS_FLOOR_NUMBER -> ProfileField.AddressFloorNumber()
    ProfileFieldType.ADDRESS_DOOR_NUMBER -> ProfileField.AddressDoorNumber()
    ProfileFieldType.ADDRESS_LINE_1 -> ProfileField.AddressLine1()
    ProfileFieldType.ADDRESS_LINE_2 -> ProfileField.AddressLine2()
    ProfileFieldType.ADDRESS_LINE_3 -> ProfileField.AddressLine3()
    ProfileFieldType.ADDRESS_POST_OFFICE_BOX -> ProfileField.AddressPostOfficeBox()
    ProfileFieldType.BODY_HEIGHT -> ProfileField.BodyHeight()
    ProfileFieldType.PRE_ADJUSTMENT -> ProfileField.PreAdjustment()
    ProfileFieldType.ALIAS -> ProfileField.Alias()
    else -> null
}
