/*
 * Reads and changes routine skills over the network by forwarding each call to
 * RoutinesSkillsServiceApi. Every method moves onto the injected dispatcher with withContext and
 * passes its request to safeApiCall, which turns the outcome into an MBResult for the caller. The
 * class keeps no state besides the API and dispatcher, so its calls need no particular order.
 */
package com.ixtatia.mycar.usfeature.routines.data.repository

import com.ixtatia.mycar.myai.MyAIEncryptedSkill
import com.ixtatia.mycar.myai.MyAIEncryptedSkillGroup
import com.ixtatia.mycar.usfeature.routines.data.model.SkillsResponse
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesSkillsServiceApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * The dispatcher comes from outside, so the caller picks where requests run, and the suspending
 * caller resumes on its own context afterwards.
 */
internal class RoutinesSkillsRemoteDataSource(
    private val routinesSkillServiceApi: RoutinesSkillsServiceApi,
    private val dispatcher: CoroutineDispatcher
) : RoutinesSkillsRemoteDataSourceInt {

    override suspend fun getTemplateSkills(): MBResult<SkillsResponse> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.getTemplateSkills()
            }
        }

    /**
     * The image data is returned as the raw ResponseBody, with no parsing done here.
     */
    override suspend fun getTemplateImages(skillIdentifier: String): MBResult<ResponseBody> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.getTemplateImages(skillIdentifier)
            }
        }

    override suspend fun getUserSkills(): MBResult<MyAIEncryptedSkillGroup> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.getUserSkills()
            }
        }

    override suspend fun updateSkill(skill: MyAIEncryptedSkill): MBResult<ResponseBody> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.updateSkill(skill)
            }
        }

    /**
     * Unlike updateSkill, success carries the MyAIEncryptedSkill that the service sends back
     * rather than a raw body.
     */
    override suspend fun createSkill(skill: MyAIEncryptedSkill): MBResult<MyAIEncryptedSkill> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.createSkill(skill)
            }
        }

    override suspend fun deleteSkill(skillIdentifier: String): MBResult<ResponseBody> =
        withContext(dispatcher) {
            safeApiCall {
                routinesSkillServiceApi.deleteSkill(skillIdentifier)
            }
        }

}
