/*
 * Database row of the user's profile. pinStatus holds the enum constant's name, and every column,
 * including the three verification flags, may be null.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

/**
 * A row of the user table; ciamId is its key.
 */
data class User(
    val firstName: String? = null,
    val lastName: String? = null,
    val lastName2: String? = null,
    val middleName: String? = null,
    val namePrefix: String? = null,
    val birthday: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
    val landlinePhone: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val pinStatus: String? = null,
    val accountIdentifier: String? = null,
    val title: String? = null,
    val salutationCode: String? = null,
    val taxNumber: String? = null,
    val accountVerified: Boolean? = null,
    val isEmailVerified: Boolean? = null,
    val isMobileVerified: Boolean? = null
) {
    /**
     * Key of the row; UserMapper fills it from the domain ciam id, and a null id is stored as the
     * empty string.
     */
    var ciamId: String = ""
}
