package com.ixtatia.mbmobilesdk.service.userdata.local.etag

/**
 * Keeps the ETags of cached resources, so they are only fetched again when they changed.
 */
interface ETagProvider {
    fun getETag(key: String): String?
    fun setETag(key: String, eTag: String?)
    fun clearAll()
}

private const val KEY_PROFILE_PICTURE = "profile_picture"

fun ETagProvider.getProfilePicture(): String? = getETag(KEY_PROFILE_PICTURE)

fun ETagProvider.setProfilePicture(eTag: String?) = setETag(KEY_PROFILE_PICTURE, eTag)

@JvmName("profilePictureETagOf")
fun getProfilePicture(eTagProvider: ETagProvider): String? = eTagProvider.getProfilePicture()

@JvmName("setProfilePictureETagOf")
fun setProfilePicture(eTagProvider: ETagProvider, eTag: String?) = eTagProvider.setProfilePicture(eTag)
