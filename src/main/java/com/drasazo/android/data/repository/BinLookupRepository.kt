package com.drasazo.android.data.repository

import com.drasazo.android.data.model.LocalCardBrand
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response

/** The brands a card can be charged under, looked up by the first digits of its number (its BIN). */
internal interface BinLookupRepository {
    suspend fun getLocalCardBrand(bin: String): Response<LocalCardBrand, MpayError>
}
