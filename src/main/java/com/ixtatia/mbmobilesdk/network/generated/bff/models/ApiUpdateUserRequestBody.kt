/*
 * Describes the JSON body of a user-update request, mapped by Gson. Every property is nullable and
 * defaults to null, so a caller names only the fields it wants to send. The address and the
 * communication preference are nested request objects, and birthday is held as a LocalDate.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Each SerializedName key matches its property name, so renaming a Kotlin property leaves the JSON
 * key unchanged. Being a data class, it lets copy change one field of an existing body.
 */
data class ApiUpdateUserRequestBody (
    @SerializedName("firstName") val firstName: kotlin.String? = null,
    @SerializedName("lastName1") val lastName1: kotlin.String? = null,
    @SerializedName("lastName2") val lastName2: kotlin.String? = null,
    @SerializedName("title") val title: kotlin.String? = null,
    @SerializedName("namePrefix") val namePrefix: kotlin.String? = null,
    @SerializedName("middleInitial") val middleInitial: kotlin.String? = null,
    @SerializedName("salutationCode") val salutationCode: kotlin.String? = null,
    @SerializedName("email") val email: kotlin.String? = null,
    @SerializedName("landlinePhone") val landlinePhone: kotlin.String? = null,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: kotlin.String? = null,
    @SerializedName("birthday") val birthday: LocalDate? = null,
    @SerializedName("preferredLanguageCode") val preferredLanguageCode: kotlin.String? = null,
    @SerializedName("address") val address: ApiUpdateUserAddressRequest? = null,
    @SerializedName("communicationPreference") val communicationPreference: ApiUpdateUserCommunicationPreferenceRequest? = null,
    @SerializedName("accountCountryCode") val accountCountryCode: kotlin.String? = null,
    @SerializedName("taxNumber") val taxNumber: kotlin.String? = null,
    @SerializedName("nickname") val nickname: kotlin.String? = null
) {

}
