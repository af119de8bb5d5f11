/*
 * Retrofit interface whose single GET of unpaid-bill emits one UnpaidBill or fails.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import io.reactivex.Single
import retrofit2.http.GET

interface EMSP1Api {
    @GET("unpaid-bill")
    fun fetchUnpaidBill(): Single<UnpaidBill>
}
