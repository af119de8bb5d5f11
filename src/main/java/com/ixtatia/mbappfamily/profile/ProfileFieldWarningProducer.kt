package com.ixtatia.mbappfamily.profile

/** The warnings that the profile shows about the user's data (e.g. an unverified phone number). */
interface ProfileFieldWarningProducer {
    fun getWarnings(): List<String>
}
