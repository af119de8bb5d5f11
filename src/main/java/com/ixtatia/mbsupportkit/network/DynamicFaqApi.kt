/*
 * Declares Retrofit endpoints for server-driven FAQs: the popular list, the entries of one
 * category, and the detail of one FAQ. Every call sends the JWT in the Authorization header and
 * the locale in the "x-locale" header. Category and FAQ calls put a slug into the URL path. Each
 * call returns a Retrofit Response that the caller must check for success.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.network.model.PopularFaqResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DynamicFaqApi {

    @GET(PATH_DYNAMIC_FAQ)
    suspend fun fetchPopularFaqs(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Header(USER_LOCALE) userLocale: String
    ): Response<PopularFaqResponse>

    /**
     * The body is a JSON array, so this call decodes it as a list rather than as a wrapper object.
     */
    @GET(PATH_CATEGORIES)
    suspend fun fetchCategories(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Header(USER_LOCALE) userLocale: String,
        @Path(SLUG) categorySlug: String
    ): Response<List<CategoryListResponse>>

    /**
     * For faqSlug "reset-pin", the request path is "/support/faq/reset-pin".
     */
    @GET(PATH_CATEGORIES_DETAIL)
    suspend fun fetchFaqDetails(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Header(USER_LOCALE) userLocale: String,
        @Path(FAQ_SLUG) faqSlug: String
    ): Response<CategoryFaqDetailResponse>

    companion object {
        private const val PATH_DYNAMIC_FAQ = "/support/faq/popular"
        private const val PATH_CATEGORIES = "/support/faq/category/{slug}"
        private const val PATH_CATEGORIES_DETAIL = "/support/faq/{faq_slug}"
        const val HEADER_AUTHORIZATION = "Authorization"
        // These values must match the {slug} and {faq_slug} placeholders. If one side is renamed
        // without the other, Retrofit rejects the interface.
        const val SLUG = "slug"
        const val FAQ_SLUG = "faq_slug"
        const val USER_LOCALE = "x-locale"
    }
}
