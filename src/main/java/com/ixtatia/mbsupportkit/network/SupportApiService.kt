/*
 * Each call suspends and reports its outcome through the callback rather than a return value. A
 * JWT token is passed to every call except the phone number lookup.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion

/**
 * The support backend's calls: phone numbers, messages, in-app call data and feedback.
 */
interface SupportApiService {

    /**
     * Needs no token. The number comes back as a String for the given locale and app key.
     */
    suspend fun fetchPhoneNumbers(
        locale: String,
        appKey: String,
        callback: NetworkApiCallback<String>
    )

    suspend fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion,
        callback: NetworkApiCallback<Boolean>
    )

    suspend fun sendCACCallData(
        jwtToken: String,
        compassDto: CompassDto,
        callback: NetworkApiCallback<Boolean>
    )

    suspend fun sendFeedback(
        jwtToken: String,
        feedbackDto: FeedbackDto,
        callback: NetworkApiCallback<Boolean>
    )
}
