/*
 * Holds the user profile as it comes back from the backend, with every field bound by its
 * SerializedName key to a JSON property of the same name. Timestamps are plain strings, except the
 * PIN update time, which is an OffsetDateTime, and nested objects use their own model types.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Only ciamId, createdAt, updatedAt and unitPreferences are non-null without defaults. Gson's
 * default reflective path does not run the Kotlin constructor, though, so when a key is missing
 * these can still be null and the defaults are not applied.
 */
data class ApiUserData(
    @SerializedName("ciamId")
    val ciamId: String,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName1")
    val lastName1: String?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("unitPreferences")
    val unitPreferences: ApiUnitPreferences,
    @SerializedName("adaptionValues")
    val adaptionValues: ApiAdaptionValues? = null,
    @SerializedName("lastName2")
    val lastName2: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("namePrefix")
    val namePrefix: String? = null,
    @SerializedName("middleInitial")
    val middleInitial: String? = null,
    @SerializedName("salutationCode")
    val salutationCode: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("landlinePhone")
    val landlinePhone: String? = null,
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("userPinStatus")
    val userPinStatus: UserPinStatus? = null,
    @SerializedName("userPinUpdatedAt")
    val userPinUpdatedAt: OffsetDateTime? = null,
    @SerializedName("accountIdentifier")
    val accountIdentifier: ApiAccountIdentifier? = null,
    @SerializedName("preferredLanguageCode")
    val preferredLanguageCode: String? = null,
    @SerializedName("accountCountryCode")
    val accountCountryCode: String? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("address")
    val address: ApiAddress? = null,
    @SerializedName("addressLines")
    val addressLines: List<String>? = null,
    @SerializedName("communicationPreference")
    val communicationPreference: ApiCommunicationPreferenceResponse? = null,
    @SerializedName("taxNumber")
    val taxNumber: String? = null,
    @SerializedName("accountVerified")
    val accountVerified: Boolean? = null,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean? = null,
    @SerializedName("isMobileVerified")
    val isMobileVerified: Boolean? = null,
    @SerializedName("nickname")
    val nickname: String? = null
) {
    // Gson matches the JSON string against the SerializedName of each constant. A string that
    // matches none of them deserializes to null, not to UNKNOWN.
    enum class UserPinStatus(val value: String) {
        /**
         * value repeats the wire string, so code can get the raw form without going through Gson.
         */
        @SerializedName("SET") SET("SET"),
        @SerializedName("NOT_SET") NOT_SET("NOT_SET"),
        @SerializedName("LOCKED") LOCKED("LOCKED"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
