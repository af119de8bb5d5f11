package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.LocalCardBrandDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The card tokenizing service's brand lookup: the scheme and local brand of a card number prefix. */
internal interface BinLookupService : MpayService {

    @GET("bins/{bin}")
    suspend fun getCardBrands(@Path("bin") bin: String): Response<LocalCardBrandDto>
}
