package com.drasazo.android.data.repository

import com.drasazo.android.data.model.ConvertCiamRequestBody
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token

/** Turns a user's sign-in token into an init token of the payment service for a service and merchant. */
internal interface CiamRepository {
    suspend fun convertCiamToken(ciamToken: String, body: ConvertCiamRequestBody): Response<Token, MpayError>
}
