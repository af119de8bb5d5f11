package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * @param email Primary Email Address
 * @param firstName Firstname
 * @param useEmailAsUsername Flag whether email should be used as a username
 * @param preferredLanguageCode User preferred language
 * @param lastName1 Lastname
 * @param lastName2 Secondary Lastname
 * @param title Academic title
 * @param namePrefix Name Prefix
 * @param middleInitial Middle Initial
 * @param salutationCode Salutation
 * @param landlinePhone Landline/Phone
 * @param mobilePhoneNumber Mobile Phone Number
 * @param birthday Birthday
 * @param taxNumber Tax Number
 */

data class ApiCreateUserDataRequest(

    /* Primary Email Address */
    @field:SerializedName("email")
    val email: String? = null,

    /* Firstname */
    @field:SerializedName("firstName")
    val firstName: String? = null,

    /* Flag whether email should be used as a username */
    @field:SerializedName("useEmailAsUsername")
    val useEmailAsUsername: Boolean? = null,

    /* User preferred language */
    @field:SerializedName("preferredLanguageCode")
    val preferredLanguageCode: String? = null,

    @field:SerializedName("communicationPreference")
    val communicationPreference: ApiUserCommunicationPreference? = null,

    /* Lastname */
    @field:SerializedName("lastName1")
    val lastName1: String? = null,

    /* Secondary Lastname */
    @field:SerializedName("lastName2")
    val lastName2: String? = null,

    /* Academic title */
    @field:SerializedName("title")
    val title: String? = null,

    /* Name Prefix */
    @field:SerializedName("namePrefix")
    val namePrefix: String? = null,

    /* Middle Initial */
    @field:SerializedName("middleInitial")
    val middleInitial: String? = null,

    /* Salutation */
    @field:SerializedName("salutationCode")
    val salutationCode: String? = null,

    /* Landline/Phone */
    @field:SerializedName("landlinePhone")
    val landlinePhone: String? = null,

    /* Mobile Phone Number */
    @field:SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String? = null,

    /* Birthday */
    @field:SerializedName("birthday")
    val birthday: LocalDate? = null,

    @field:SerializedName("address")
    val address: ApiUpdateUserAddressRequest? = null,

    /* Tax Number */
    @field:SerializedName("taxNumber")
    val taxNumber: String? = null,

    @field:SerializedName("toasConsents")
    val toasConsents: List<ApiLegalTextSubmitItem>? = null,

    @field:SerializedName("nonce")
    val nonce: String? = null,

    @field:SerializedName("nickname")
    val nickname: String? = null

)
