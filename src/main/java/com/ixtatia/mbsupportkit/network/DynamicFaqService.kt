/*
 * A callback-style facade over the FAQ endpoints. Each method takes the same token, locale and
 * slug inputs as the API. It delivers the typed result through NetworkApiCallback instead of
 * returning a Retrofit Response.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.network.model.PopularFaqResponse

interface DynamicFaqService {

    suspend fun fetchPopularFaqs(
        jwtToken: String,
        locale: String,
        callback: NetworkApiCallback<PopularFaqResponse>
    )

    suspend fun fetchCategories(
        jwtToken: String,
        locale: String,
        categorySlug: String,
        callback: NetworkApiCallback<List<CategoryListResponse>>
    )

    suspend fun fetchFaqDetails(
        jwtToken: String,
        locale: String,
        faqSlug: String,
        callback: NetworkApiCallback<CategoryFaqDetailResponse>
    )
}
