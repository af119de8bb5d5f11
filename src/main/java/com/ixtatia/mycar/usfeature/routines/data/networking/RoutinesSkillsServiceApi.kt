/*
 * Declares the suspend Retrofit endpoints for published skill templates and their images. It also
 * covers the user's encrypted skills, which can be created, updated, deleted and listed. Create
 * and update send an explicit JSON Content-Type header, and the other calls rely on defaults.
 */
package com.ixtatia.mycar.usfeature.routines.data.networking

import com.ixtatia.mycar.myai.MyAIEncryptedSkill
import com.ixtatia.mycar.myai.MyAIEncryptedSkillGroup
import com.ixtatia.mycar.usfeature.routines.data.model.SkillsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Locale

interface RoutinesSkillsServiceApi {

    /**
     * Defaults are computed on each call, so with a device locale of en-US the request is
     * library/v1/app/templates?locales=en-US&status=published.
     */
    @GET(PATH_APP_LIBRARY_PREFIX)
    suspend fun getTemplateSkills(
        @Query(QUERY_LOCALES) language: String = Locale.getDefault().toLanguageTag(),
        @Query(QUERY_STATUS) status: String = PUBLISHED,
    ): Response<SkillsResponse>

    /**
     * Here status is a path segment, not a query. Identifier "abc" gives
     * library/v1/app/templates/published/abc/image, and the raw body is returned unparsed.
     */
    @GET(PATH_APP_LIBRARY_IMAGE_PREFIX)
    suspend fun getTemplateImages(
        @Path(IDENTIFIER) skillIdentifier: String,
        @Path(QUERY_STATUS) status: String = PUBLISHED,
    ): Response<ResponseBody>

    @POST(PATH_APP_SKILLS_PREFIX)
    @Headers("$HEADER_KEY_CONTENT_TYPE: $HEADER_VALUE_CONTENT_TYPE")
    suspend fun createSkill(
        @Body encryptedSkill: MyAIEncryptedSkill
    ): Response<MyAIEncryptedSkill>

    /**
     * Uses the same path as createSkill, with no identifier segment, unlike deleteSkill.
     */
    @PUT(PATH_APP_SKILLS_PREFIX)
    @Headers("$HEADER_KEY_CONTENT_TYPE: $HEADER_VALUE_CONTENT_TYPE")
    suspend fun updateSkill(
        @Body encryptedSkill: MyAIEncryptedSkill
    ): Response<ResponseBody>

    @DELETE(PATH_APP_SKILLS_IDENTIFIER_PREFIX)
    suspend fun deleteSkill(
        @Path(IDENTIFIER) identifier: String
    ): Response<ResponseBody>

    @GET(PATH_APP_SKILLS_PREFIX)
    suspend fun getUserSkills(): Response<MyAIEncryptedSkillGroup>

    private companion object {
        // Used as a query key in getTemplateSkills and as a path placeholder in getTemplateImages.
        const val QUERY_STATUS = "status"
        const val IDENTIFIER = "identifier"
        const val PATH_APP_PREFIX = "skills/v1/app"
        const val PATH_APP_SKILLS_PREFIX = "$PATH_APP_PREFIX/skills"
        const val PATH_APP_LIBRARY_PREFIX = "library/v1/app/templates"
        const val PATH_APP_LIBRARY_IMAGE_PREFIX = "$PATH_APP_LIBRARY_PREFIX/{$QUERY_STATUS}/{$IDENTIFIER}/image"
        const val PATH_APP_SKILLS_IDENTIFIER_PREFIX = "$PATH_APP_SKILLS_PREFIX/{$IDENTIFIER}"
        const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
        const val HEADER_VALUE_CONTENT_TYPE = "application/json"
        const val QUERY_LOCALES = "locales"
        const val PUBLISHED = "published"
    }
}
