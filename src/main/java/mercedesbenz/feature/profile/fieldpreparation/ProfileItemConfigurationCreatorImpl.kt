/*
 * Builds, for each requested profile category name, the setup of one profile form field: its
 * current text taken from the signed-in user, a hint label, a keyboard type, the field's usage and
 * validation rules, and an error-message provider. prepareProfileItemConfigurations reads the user
 * and loads the field definitions for the user's country and language, trying the cache first and
 * then the network. It keeps only categories that have a matching definition. Four exhaustive when
 * expressions then supply text, hint, keyboard and error provider per field type, and small
 * private extensions handle date parsing, selectable-value lookup, verification state and country
 * names.
 */
package mercedesbenz.feature.profile.fieldpreparation

import android.text.format.DateFormat

import androidx.compose.ui.text.input.KeyboardType

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileField
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType.*
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.creator.ProfileFieldErrorMessageProvider
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration
import mercedesbenz.feature.common.profile.creator.ProfileItemConfigurationCreator
import mercedesbenz.feature.common.utils.extensions.toLocaleLiteral
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.fieldpreparation.errormessageprovider.ProfileFieldWithFormattedErrorMessageProviderImpl
import mercedesbenz.feature.profile.fieldpreparation.errormessageprovider.ProfileFieldWithGenericErrorMessageProviderImpl
import mercedesbenz.feature.profile.fieldpreparation.errormessageprovider.ProfileFieldWithSimpleErrorMessageProviderImpl

/**
 * The repository supplies the user and serves as the network fallback for field definitions. The
 * class holds no other state, so calls do not affect one another.
 */
class ProfileItemConfigurationCreatorImpl(private val userDataRepository: UserDataRepository) :
    ProfileItemConfigurationCreator {
    /**
     * BIRTHDAY_DATE_PATTERN is the stored form that the user's birthday is parsed from. The
     * skeleton goes to DateFormat.getBestDateTimePattern, so the order and separators of the shown
     * date follow the device locale.
     */
    private companion object {
        const val BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON = "ddMMyyyy"

        const val BIRTHDAY_DATE_PATTERN = "yyyy-MM-dd"
    }

    /**
     * Three-way reading of the nullable accountVerified flag. Only VERIFIED changes the shown
     * text; the other two states share the unverified label.
     */
    private enum class IdentityVerificationState {
        VERIFIED,
        VERIFICATION_FAILED,
        UNVERIFIED,
    }

    /**
     * Result keys follow the first appearance of each type in categories, because toMap builds an
     * insertion-ordered map. A null or empty list gives an empty map, but the user and the field
     * definitions are still loaded first. Duplicate names collapse into one entry, and its value
     * is the same as the first one's because the same type finds the same definition.
     */
    override suspend fun prepareProfileItemConfigurations(
        categories: List<String>?,
        stringProvider: StringProvider
    ): Map<ProfileFieldType, ProfileItemConfiguration> {
        // Only the user value present at this moment is read. If none is there, the method returns
        // an empty map without waiting for one.
        val userFlow = userDataRepository.fetchUser()
        val user = userFlow.value ?: return emptyMap()

        // The locale is built from the user's own country and language, so it decides which set of
        // field definitions is loaded.
        val userLocale = UserLocale(
            countryCode = user.countryCode,
            languageCode = user.languageCode
        )
        // If the field definitions come from neither the cache nor the network (or no user is
        // signed in), the result is empty.
        val profileFields = loadCustomerDataFields(userLocale) ?: return emptyMap()

        // Category names and each definition's fieldType both go through
        // ProfileFieldType.getByFieldName, so they are compared as types rather than as raw
        // strings. A category with no matching definition yields null and is dropped by
        // mapNotNull.
        return categories.orEmpty().mapNotNull {
            val fieldType = ProfileFieldType.getByFieldName(it)
            // find takes the first definition whose type matches, and any later definition of the
            // same type is ignored.
            val profileFieldInformation = profileFields.find { profileField -> ProfileFieldType.getByFieldName(profileField.fieldType) == fieldType }

            // A null from valueByFieldType becomes "", so every configuration carries a non-null
            // text. Usage and validation come straight from the loaded definition, while the other
            // parts depend only on the field type.
            profileFieldInformation?.let { field ->
                fieldType to ProfileItemConfiguration(
                    text = valueByFieldType(
                        fieldType = fieldType,
                        user = user,
                        selectableValueList = field.selectableValues,
                        stringProvider = stringProvider
                    ).orEmpty(),
                    hint = hintByFieldType(fieldType, stringProvider),
                    keyboardType = keyboardTypeByFieldType(fieldType),
                    fieldType = fieldType,
                    fieldUsage = field.fieldUsage,
                    fieldValidation = field.fieldValidation,
                    errorMessageProvider = errorMessageProviderByFieldType(fieldType)
                )
            }
        }.toMap()
    }

    /**
     * Cached definitions win. The repository is asked only when the cache has no entry or the
     * entry's customerDataFields is null. A failed fetch turns into null through getOrNull, which
     * the caller then turns into an empty map.
     */
    private suspend fun loadCustomerDataFields(userLocale: UserLocale): List<ProfileField>? {
        val profileFields = MBIngressKit.cachedProfileFields(userLocale.countryCode, userLocale.format())?.customerDataFields
        if (profileFields != null) return profileFields

        return userDataRepository.fetchProfileFieldsAwait(
            userLocale.countryCode,
            userLocale.format()
        ).getOrNull()?.customerDataFields
    }

    /**
     * Returns the field's current text for the user, or null. Lookups in selectableValueList need
     * an exact match. Some types fall back to the raw stored value, while SALUTATION, TITLE and
     * ADDRESS_STATE stay null when the stored code is not in the list or the list is null.
     * Example: with the list ["MR", "MS"], salutationCode "MS" gives "MS" and "DR" gives null.
     */
    private fun valueByFieldType(
        fieldType: ProfileFieldType,
        user: User,
        selectableValueList: List<String>?,
        stringProvider: StringProvider
    ): String? {
        // This when has no else branch, so a new ProfileFieldType value fails to compile here, and
        // in the other three mappings, until it is handled.
        return when (fieldType) {
            EMAIL -> user.email.takeUnless(String?::isNullOrBlank)
            // A code missing from the list falls back to the raw code, so "FR" with no match still
            // shows "FR". A null code gives "".
            ADDRESS_COUNTRY_CODE -> selectableValueList
                ?.getDescription(user.address.countryCode) ?: user.address.countryCode.orEmpty()
            SALUTATION -> selectableValueList
                ?.getDescription(user.salutationCode)
            TITLE -> selectableValueList
                ?.getDescription(user.title)
            FIRST_NAME -> user.firstName
            LAST_NAME_1 -> user.lastName
            LAST_NAME_2 -> user.lastName2.orEmpty()
            MIDDLE_INITIAL -> user.middleName
            NAME_PREFIX -> user.namePrefix
            // The language code is shown raw when the list is null or lacks it.
            LANGUAGE_CODE -> user.languageCode.let { languageCode ->
                selectableValueList?.getDescription(languageCode) ?: languageCode
            }
            // The stored birthday is parsed as "yyyy-MM-dd" and reformatted for the device locale.
            // For example, "1990-07-15" shows as "07/15/1990" in US English and as "15.07.1990" in
            // German. A null or unparsable birthday gives null.
            BIRTHDAY -> user.birthday?.let { userBirthday ->
                userBirthday.toDate(BIRTHDAY_DATE_PATTERN)?.let { birthDate ->
                    val pattern = DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON
                    )

                    // toDate is called without a time zone, so parsing and formatting both use the
                    // default zone and the calendar day survives the round trip.
                    SimpleDateFormat(pattern, Locale.getDefault()).format(birthDate)
                }
            }
            // A blank phone number becomes null instead of being passed on as whitespace.
            MOBILE_PHONE -> user.mobilePhone.takeUnless(String?::isNullOrBlank)
            LANDLINE_PHONE -> user.landlinePhone.takeUnless(String?::isNullOrBlank)
            ADDRESS_STREET -> user.address.street.orEmpty()
            // The raw street type is used when there is no match, and a null street type ends as
            // "".
            ADDRESS_STREET_TYPE -> user.address.streetType.let { streetType ->
                selectableValueList?.getDescription(streetType) ?: streetType
            }.orEmpty()
            ADDRESS_HOUSE_NAME -> user.address.houseName.orEmpty()
            ADDRESS_STATE -> selectableValueList
                ?.getDescription(user.address.state)
            ADDRESS_PROVINCE -> selectableValueList
                ?.getDescription(user.address.province) ?: user.address.province
            ADDRESS_FLOOR_NUMBER -> user.address.floorNumber.orEmpty()
            ADDRESS_DOOR_NUMBER -> user.address.doorNumber.orEmpty()
            ADDRESS_LINE_1 -> user.address.addressLine1.orEmpty()
            // A null addressLine2 is turned into "" before the lookup, so the lookup searches for
            // the empty string. Without a match the result is the line itself or "".
            ADDRESS_LINE_2 ->
                selectableValueList?.getDescription(user.address.addressLine2.orEmpty())
                    ?: user.address.addressLine2.orEmpty()
            ADDRESS_LINE_3 ->
                selectableValueList?.getDescription(user.address.addressLine3.orEmpty())
                    ?: user.address.addressLine3.orEmpty()
            ADDRESS_HOUSE_NUMBER -> user.address.houseNumber.orEmpty()
            ADDRESS_ZIP_CODE -> user.address.zipCode.orEmpty()
            ADDRESS_CITY -> selectableValueList
                ?.getDescription(user.address.city) ?: user.address.city
            ADDRESS_POST_OFFICE_BOX -> user.address.postOfficeBox.orEmpty()
            // The communication flags carry no text: "" when the preference is true, and null when
            // it is false or unset.
            COMMUNICATION_EMAIL -> user.communicationPreference.toNullIfFalse { it.contactByMail }
            COMMUNICATION_LETTER -> user.communicationPreference.toNullIfFalse { it.contactByLetter }
            COMMUNICATION_PHONE -> user.communicationPreference.toNullIfFalse { it.contactByPhone }
            COMMUNICATION_SMS -> user.communicationPreference.toNullIfFalse { it.contactBySms }
            // The shown text depends only on the verification state. VERIFICATION_FAILED and
            // UNVERIFIED both produce the unverified string.
            ACCOUNT_IDENTIFIER -> when (user.getIdentityVerificationState()) {
                IdentityVerificationState.VERIFIED -> {
                    stringProvider.getString(R.string.profile_jumio_status_verified)
                }
                else -> stringProvider.getString(R.string.profile_jumio_status_unverified)
            }
            // Gives the country's name in the device language, or the raw code when no installed
            // locale has that country. For example, "DE" gives "Germany" on an English device,
            // while lower-case "de" matches nothing and is shown as it is.
            MARKET_COUNTRY -> {
                getCountryByCountryCode(user.countryCode) ?: user.countryCode
            }
            TAX_NUMBER -> user.taxNumber.takeUnless(String?::isNullOrBlank)
            BODY_HEIGHT -> user.adaptionValues.bodyHeight?.toLocaleLiteral()
            // Works like the communication flags: true gives "", while false or null gives null.
            PRE_ADJUSTMENT -> user.adaptionValues.preAdjustment?.let {
                if (it) "" else null
            }
            ALIAS -> user.adaptionValues.alias
            NICKNAME -> {
                user.nickName.orEmpty()
            }
            // These types have no user value and always get "".
            MOBILE_PHONE_NUMBER_VERIFIED, SERVICE_DEALER, LICENSE_PLATE, UNKNOWN -> ""
        }
    }

    /**
     * Hint labels are resolved through the passed provider, so they follow whatever resources it
     * reads. The same four types that have no value also get an empty hint.
     */
    private fun hintByFieldType(fieldType: ProfileFieldType, stringProvider: StringProvider): String {
        return when (fieldType) {
            EMAIL -> stringProvider.getString(R.string.profile_mail)
            SALUTATION -> stringProvider.getString(R.string.profile_salutation)
            TITLE -> stringProvider.getString(R.string.profile_name_title)
            FIRST_NAME -> stringProvider.getString(R.string.profile_forename)
            LAST_NAME_1 -> stringProvider.getString(R.string.profile_surname)
            LAST_NAME_2 -> stringProvider.getString(R.string.profile_surname2)
            MIDDLE_INITIAL -> stringProvider.getString(R.string.profile_middle_initial)
            NAME_PREFIX -> stringProvider.getString(R.string.profile_name_prefix)
            LANGUAGE_CODE -> stringProvider.getString(R.string.profile_preferred_language)
            BIRTHDAY -> stringProvider.getString(R.string.profile_birthday)
            MOBILE_PHONE -> stringProvider.getString(R.string.profile_mobile_phone)
            LANDLINE_PHONE -> stringProvider.getString(R.string.profile_landline_phone)
            ADDRESS_COUNTRY_CODE -> stringProvider.getString(R.string.profile_country)
            ADDRESS_STREET -> stringProvider.getString(R.string.profile_street_address)
            ADDRESS_STREET_TYPE -> stringProvider.getString(R.string.profile_street_type)
            ADDRESS_HOUSE_NAME -> stringProvider.getString(R.string.profile_house_name)
            ADDRESS_STATE -> stringProvider.getString(R.string.profile_state)
            ADDRESS_PROVINCE -> stringProvider.getString(R.string.profile_province)
            ADDRESS_FLOOR_NUMBER -> stringProvider.getString(R.string.profile_floor_number)
            ADDRESS_DOOR_NUMBER -> stringProvider.getString(R.string.profile_door_number)
            ADDRESS_LINE_1 -> stringProvider.getString(R.string.profile_address_additional)
            ADDRESS_LINE_2 -> stringProvider.getString(R.string.profile_address_line2)
            ADDRESS_LINE_3 -> stringProvider.getString(R.string.profile_address_line3)
            ADDRESS_HOUSE_NUMBER -> stringProvider.getString(R.string.profile_house_no)
            ADDRESS_ZIP_CODE -> stringProvider.getString(R.string.profile_postcode)
            ADDRESS_CITY -> stringProvider.getString(R.string.profile_city)
            ADDRESS_POST_OFFICE_BOX -> stringProvider.getString(R.string.profile_post_office_box)
            COMMUNICATION_EMAIL -> stringProvider.getString(R.string.profile_is_contacted_by_email)
            COMMUNICATION_LETTER -> stringProvider.getString(R.string.profile_is_contacted_by_letter)
            COMMUNICATION_PHONE -> stringProvider.getString(R.string.profile_is_contacted_by_phone)
            COMMUNICATION_SMS -> stringProvider.getString(R.string.profile_is_contacted_by_sms)
            ACCOUNT_IDENTIFIER -> stringProvider.getString(R.string.profile_jumio)
            MARKET_COUNTRY -> stringProvider.getString(R.string.profile_countrycode)
            TAX_NUMBER -> stringProvider.getString(R.string.profile_tax_number)
            BODY_HEIGHT -> stringProvider.getString(R.string.profile_body_height)
            PRE_ADJUSTMENT -> stringProvider.getString(R.string.profile_pre_adjustment)
            ALIAS -> stringProvider.getString(R.string.profile_alias)
            NICKNAME -> stringProvider.getString(R.string.profile_nickname)
            MOBILE_PHONE_NUMBER_VERIFIED, SERVICE_DEALER, LICENSE_PLATE, UNKNOWN -> ""
        }
    }

    /**
     * Phone numbers and the phone and SMS communication fields get the phone keypad. EMAIL and
     * COMMUNICATION_EMAIL get the email keyboard, TAX_NUMBER gets the numeric one, and all others
     * get text. The remaining types are listed one by one instead of an else branch, so the when
     * stays exhaustive and each new type must be given a keyboard.
     */
    private fun keyboardTypeByFieldType(fieldType: ProfileFieldType): KeyboardType {
        return when (fieldType) {
            EMAIL -> KeyboardType.Email
            ADDRESS_COUNTRY_CODE -> KeyboardType.Text
            MOBILE_PHONE -> KeyboardType.Phone
            LANDLINE_PHONE -> KeyboardType.Phone
            COMMUNICATION_PHONE -> KeyboardType.Phone
            COMMUNICATION_SMS -> KeyboardType.Phone
            COMMUNICATION_EMAIL -> KeyboardType.Email
            TAX_NUMBER -> KeyboardType.Number
            SALUTATION, TITLE, FIRST_NAME, LAST_NAME_1, LAST_NAME_2, MIDDLE_INITIAL, NAME_PREFIX,
            LANGUAGE_CODE, BIRTHDAY, ADDRESS_STREET, ADDRESS_STREET_TYPE, ADDRESS_HOUSE_NAME,
            ADDRESS_STATE, ADDRESS_PROVINCE, ADDRESS_FLOOR_NUMBER, ADDRESS_DOOR_NUMBER,
            ADDRESS_LINE_1, ADDRESS_LINE_2, ADDRESS_LINE_3, ADDRESS_HOUSE_NUMBER, ADDRESS_ZIP_CODE,
            ADDRESS_CITY, ADDRESS_POST_OFFICE_BOX, COMMUNICATION_LETTER, ACCOUNT_IDENTIFIER,
            MARKET_COUNTRY, BODY_HEIGHT, PRE_ADJUSTMENT, ALIAS, NICKNAME,
            MOBILE_PHONE_NUMBER_VERIFIED, SERVICE_DEALER, LICENSE_PLATE, UNKNOWN -> KeyboardType.Text
        }
    }

    /**
     * There are three provider kinds. The simple one gets a complete message resource and is used
     * for EMAIL only. The formatted ones get a field-label resource that can differ from the
     * hint's; FIRST_NAME uses profile_name while its hint uses profile_forename. The generic one
     * is referenced without construction, so every field that uses it shares one object, while the
     * other kinds are created anew on each call.
     */
    private fun errorMessageProviderByFieldType(
        fieldType: ProfileFieldType
    ): ProfileFieldErrorMessageProvider {
        return when (fieldType) {
            EMAIL -> ProfileFieldWithSimpleErrorMessageProviderImpl(R.string.registration_mail_invalid)
            ADDRESS_COUNTRY_CODE -> ProfileFieldWithGenericErrorMessageProviderImpl
            SALUTATION -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_salutation)
            TITLE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_title)
            FIRST_NAME -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_name)
            LAST_NAME_1 -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_surname)
            LAST_NAME_2 -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_surname2)
            MIDDLE_INITIAL -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_middle_initial)
            NAME_PREFIX -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_name_prefix)
            LANGUAGE_CODE -> ProfileFieldWithGenericErrorMessageProviderImpl
            BIRTHDAY -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_birthday)
            MOBILE_PHONE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_mobile_phone)
            LANDLINE_PHONE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_landline_phone)
            COMMUNICATION_EMAIL -> ProfileFieldWithGenericErrorMessageProviderImpl
            COMMUNICATION_LETTER -> ProfileFieldWithGenericErrorMessageProviderImpl
            COMMUNICATION_PHONE -> ProfileFieldWithGenericErrorMessageProviderImpl
            COMMUNICATION_SMS -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_STREET -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_street_address)
            ADDRESS_STREET_TYPE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_street_type)
            ADDRESS_HOUSE_NAME -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_STATE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_state)
            ADDRESS_PROVINCE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_province)
            ADDRESS_FLOOR_NUMBER -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_DOOR_NUMBER -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_door_number)
            ADDRESS_LINE_1 -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_LINE_2 -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_LINE_3 -> ProfileFieldWithGenericErrorMessageProviderImpl
            ADDRESS_HOUSE_NUMBER -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_house_no)
            ADDRESS_ZIP_CODE -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_postcode)
            ADDRESS_CITY -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_city)
            ADDRESS_POST_OFFICE_BOX -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_post_office_box)
            ACCOUNT_IDENTIFIER -> ProfileFieldWithGenericErrorMessageProviderImpl
            MARKET_COUNTRY -> ProfileFieldWithGenericErrorMessageProviderImpl
            TAX_NUMBER -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_tax_number)
            BODY_HEIGHT -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_body_height)
            PRE_ADJUSTMENT -> ProfileFieldWithGenericErrorMessageProviderImpl
            ALIAS -> ProfileFieldWithGenericErrorMessageProviderImpl
            NICKNAME -> ProfileFieldWithFormattedErrorMessageProviderImpl(R.string.profile_nickname)
            MOBILE_PHONE_NUMBER_VERIFIED, SERVICE_DEALER, LICENSE_PLATE, UNKNOWN -> ProfileFieldWithGenericErrorMessageProviderImpl
        }
    }

    /**
     * The accessor lets one helper serve all four communication flags. A null flag counts the same
     * as false.
     */
    private fun CommunicationPreference.toNullIfFalse(accessor: (CommunicationPreference) -> Boolean?): String? {
        return if (accessor(this) == true) "" else null
    }

    /**
     * A null timeZone keeps the formatter's default zone, and a ParseException gives null.
     * SimpleDateFormat is lenient by default, so out-of-range parts roll over: "1990-13-01" parses
     * as 1 January 1991.
     */
    private fun String.toDate(
        pattern: String,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone? = null
    ): Date? {
        return try {
            SimpleDateFormat(pattern, locale).apply { timeZone?.let { setTimeZone(it) } }
                .parse(this)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Maps the nullable accountVerified flag: true to VERIFIED, false to VERIFICATION_FAILED, and
     * null to UNVERIFIED.
     */
    private fun User.getIdentityVerificationState() = when (accountVerified) {
        true -> IdentityVerificationState.VERIFIED
        false -> IdentityVerificationState.VERIFICATION_FAILED
        else -> IdentityVerificationState.UNVERIFIED
    }

    /**
     * The SDK's selectable values are plain texts, each its own key: an unknown or null key gives
     * null, and each caller decides whether to fall back to the raw value.
     */
    private fun List<String>.getDescription(key: String?): String? {
        return find { it == key }
    }

    /**
     * Scans every installed locale and takes the first whose country equals iso exactly, with case
     * counting. displayCountry names that country in the default locale. A null iso or no match
     * gives null.
     */
    private fun getCountryByCountryCode(iso: String?): String? {
        if (iso == null) return null
        val loc = Locale.getAvailableLocales().find { it.country == iso }
        return loc?.displayCountry
    }
}
