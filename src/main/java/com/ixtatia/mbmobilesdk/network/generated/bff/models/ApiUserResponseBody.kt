package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * User Information object
 *
 * @param createdAt The timestamp at which the user account was created (ISO8601)
 * @param updatedAt The timestamp of the most recent update the user account (ISO8601)
 * @param ciamId The account ciamId
 * @param firstName The account user first name
 * @param lastName1 First surname of the account user
 * @param createdBy ID of creator of the user account
 * @param isEmailCiamVerified Indicates if the email address is verified from multiple email options of the user who has logged in the system using the given CIAM ID.
 * @param isMobileCiamVerified Indicates if the mobile number is verified from multiple mobile number options of the user who has logged in the system using the given CIAM ID.
 * @param isMobileVerified Indicates status of mobile verification
 * @param isEmailVerified Indicates status of email verification
 * @param accountVerified Indicates if the email address or mobile number is verified from multiple email and mobile number options of the user who has logged in the system using the given CIAM ID.
 * @param identificationType Type of user identification, for captured for cn account initialization
 * @param caseNumber Pre activation case number, for captured for cn account initialization
 * @param userId software user identification
 * @param lastName2 Second surname of the account user
 * @param title User title
 * @param namePrefix Kind of user title information (short version). (e.g. Dr, Prof)
 * @param middleInitial middle initial of the user
 * @param salutationCode Code for salutation (e.g. Mr, Mrs, Comp)
 * @param email Primary Email address of the user as in User360 for the given lookup criteria
 * @param landlinePhone Landline phone number of the user. The default format will be &lt;country dial code&gt; - &lt;phone number&gt;.
 * @param mobilePhoneNumber Mobile phone number as in User360
 * @param birthday Birthdate of the account user ISO8601 date format
 * @param userPinStatus User PIN status
 * @param userPinUpdatedAt User PIN update timestamp in ISO 8601 (UTC timezone)
 * @param preferredLanguageCode Preferred language code
 * @param accountCountryCode Country code in ISO 3166-1 alpha-2 code
 * @param ucId The User360 ciamId
 * @param vip VIP Flag from User360
 * @param taxNumber Tax number as in User360
 * @param nickname Nick name as in User360
 */


data class ApiUserResponseBody (
    @SerializedName("unitPreferences")
    val unitPreferences: ApiUnitPreferences,
    /* The timestamp at which the user account was created (ISO8601) */
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("accountIdentifier")
    val accountIdentifier: ApiAccountIdentifier,
    /* The timestamp of the most recent update the user account (ISO8601) */
    @SerializedName("updatedAt")
    val updatedAt: String,
    /* The account ciamId */
    @SerializedName("ciamId")
    val ciamId: String,
    /* The account user first name */
    @SerializedName("firstName")
    val firstName: String,
    /* First surname of the account user */
    @SerializedName("lastName1")
    val lastName1: String,
    @SerializedName("adaptionValues")
    val adaptionValues: ApiAdaptionValues? = null,
    /* ID of creator of the user account */
    @SerializedName("createdBy")
    val createdBy: String? = null,
    /* Indicates if the email address is verified from multiple email options of the user who has logged in the system using the given CIAM ID. */
    @SerializedName("isEmailCiamVerified")
    val isEmailCiamVerified: Boolean? = null,
    /* Indicates if the mobile number is verified from multiple mobile number options of the user who has logged in the system using the given CIAM ID. */
    @SerializedName("isMobileCiamVerified")
    val isMobileCiamVerified: Boolean? = null,
    /* Indicates status of mobile verification */
    @SerializedName("isMobileVerified")
    val isMobileVerified: Boolean? = null,
    /* Indicates status of email verification */
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean? = null,
    /* Indicates if the email address or mobile number is verified from multiple email and mobile number options of the user who has logged in the system using the given CIAM ID. */
    @SerializedName("accountVerified")
    val accountVerified: Boolean? = null,
    /* Type of user identification, for captured for cn account initialization */
    @SerializedName("identificationType")
    val identificationType: String? = null,
    /* Pre activation case number, for captured for cn account initialization */
    @SerializedName("caseNumber")
    val caseNumber: String? = null,
    /* software user identification */
    @SerializedName("userId")
    val userId: String? = null,
    /* Second surname of the account user */
    @SerializedName("lastName2")
    val lastName2: String? = null,
    /* User title */
    @SerializedName("title")
    val title: String? = null,
    /* Kind of user title information (short version). (e.g. Dr, Prof) */
    @SerializedName("namePrefix")
    val namePrefix: String? = null,
    /* middle initial of the user */
    @SerializedName("middleInitial")
    val middleInitial: String? = null,
    /* Code for salutation (e.g. Mr, Mrs, Comp) */
    @SerializedName("salutationCode")
    val salutationCode: String? = null,
    /* Primary Email address of the user as in User360 for the given lookup criteria */
    @SerializedName("email")
    val email: String? = null,
    /* Landline phone number of the user. The default format will be &lt;country dial code&gt; - &lt;phone number&gt;. */
    @SerializedName("landlinePhone")
    val landlinePhone: String? = null,
    /* Mobile phone number as in User360 */
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String? = null,
    /* Birthdate of the account user ISO8601 date format */
    @SerializedName("birthday")
    val birthday: LocalDate? = null,
    /* User PIN status */
    @SerializedName("userPinStatus")
    val userPinStatus: UserPinStatus? = null,
    /* User PIN update timestamp in ISO 8601 (UTC timezone) */
    @SerializedName("userPinUpdatedAt")
    val userPinUpdatedAt: OffsetDateTime? = null,
    /* Preferred language code */
    @SerializedName("preferredLanguageCode")
    val preferredLanguageCode: String? = null,
    /* Country code in ISO 3166-1 alpha-2 code */
    @SerializedName("accountCountryCode")
    val accountCountryCode: String? = null,
    @SerializedName("address")
    val address: ApiUserAddressResponse? = null,
    @SerializedName("addressLines")
    val addressLines: List<String>? = null,
    @SerializedName("communicationPreference")
    val communicationPreference: ApiCommunicationPreferenceResponse? = null,
    /* The User360 ciamId */
    @SerializedName("ucId")
    val ucId: String? = null,
    /* VIP Flag from User360 */
    @SerializedName("vip")
    val vip: Boolean? = null,
    /* Tax number as in User360 */
    @SerializedName("taxNumber")
    val taxNumber: String? = null,
    /* Nick name as in User360 */
    @SerializedName("nickname")
    val nickname: String? = null
) {

    /**
    * User PIN status
    *
    * Values: SET,NOT_SET,LOCKED,UNKNOWN
    */
    

    enum class UserPinStatus(val value: String){

        /**
         * Gson reads and writes this constant by the string in its SerializedName annotation, not
         * by the `value` property. The two strings are kept equal, so `value` gives the same
         * string that appears in the JSON. Renaming the constant leaves the JSON mapping as it is,
         * as long as the annotation string is unchanged. Changing the annotation string changes
         * which incoming string maps here.
         */
        @SerializedName(value = "SET") SET("SET"),
        /**
         * The JSON string uses an underscore, so it matches only "NOT_SET" exactly. Gson does not
         * match "not_set" or "NOT SET" to this constant.
         */
        @SerializedName(value = "NOT_SET") NOT_SET("NOT_SET"),
        @SerializedName(value = "LOCKED") LOCKED("LOCKED"),
        /**
         * This constant is chosen only when the server sends the string "UNKNOWN". It is not a
         * catch-all: Gson's enum adapter turns any string not listed here into null. So an
         * unlisted status leaves userPinStatus null, the same as when the field is missing.
         * Callers therefore have to treat null and UNKNOWN as two separate cases.
         */
        @SerializedName(value = "UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
