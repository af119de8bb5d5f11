/*
 * Groups five required, non-null strings: transaction IDs, the ACS URL, the 3DS2 token and the
 * message version.
 */
package com.drasazo.android.model

data class ChallengeToken(
    val threeDSServerTransID: String,
    val acsTransID: String,
    val acsURL: String,
    val threeDS2Token: String,
    val messageVersion: String,
)
