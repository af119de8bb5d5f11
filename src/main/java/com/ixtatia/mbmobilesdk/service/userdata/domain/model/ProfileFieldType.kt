package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The kinds of field of a user's profile, named as the profile field definitions name them.
 */
enum class ProfileFieldType {
    EMAIL,
    ADDRESS_COUNTRY_CODE,
    SALUTATION,
    TITLE,
    FIRST_NAME,
    LAST_NAME_1,
    LAST_NAME_2,
    MIDDLE_INITIAL,
    NAME_PREFIX,
    LANGUAGE_CODE,
    BIRTHDAY,
    MOBILE_PHONE,
    LANDLINE_PHONE,
    ADDRESS_STREET,
    ADDRESS_STREET_TYPE,
    ADDRESS_HOUSE_NAME,
    ADDRESS_STATE,
    ADDRESS_PROVINCE,
    ADDRESS_FLOOR_NUMBER,
    ADDRESS_DOOR_NUMBER,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    ADDRESS_LINE_3,
    ADDRESS_HOUSE_NUMBER,
    ADDRESS_ZIP_CODE,
    ADDRESS_CITY,
    ADDRESS_POST_OFFICE_BOX,
    COMMUNICATION_EMAIL,
    COMMUNICATION_LETTER,
    COMMUNICATION_PHONE,
    COMMUNICATION_SMS,
    ACCOUNT_IDENTIFIER,
    MARKET_COUNTRY,
    TAX_NUMBER,
    BODY_HEIGHT,
    PRE_ADJUSTMENT,
    ALIAS,
    NICKNAME,
    MOBILE_PHONE_NUMBER_VERIFIED,
    SERVICE_DEALER,
    LICENSE_PLATE,
    UNKNOWN;

    companion object {
        private val byName = entries.associateBy { it.name }

        /**
         * The type of the field named [fieldName]; an unknown name gives [UNKNOWN].
         */
        fun getByFieldName(fieldName: String?): ProfileFieldType = byName[fieldName] ?: UNKNOWN
    }
}
