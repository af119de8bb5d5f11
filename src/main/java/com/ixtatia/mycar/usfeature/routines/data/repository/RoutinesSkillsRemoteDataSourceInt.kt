package com.ixtatia.mycar.usfeature.routines.data.repository

import com.ixtatia.mycar.myai.MyAIEncryptedSkill
import com.ixtatia.mycar.myai.MyAIEncryptedSkillGroup
import com.ixtatia.mycar.usfeature.routines.data.model.SkillsResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

import okhttp3.ResponseBody

/**
 * Remote calls for the user's MyAI skills. User skills travel in encrypted form. Templates come
 * back as a SkillsResponse. Only createSkill returns a typed skill. getTemplateImages, updateSkill
 * and deleteSkill return the raw OkHttp ResponseBody, which the caller must read and close.
 */
interface RoutinesSkillsRemoteDataSourceInt {

    /**
     * Get the users encrypted skills.
     *
     * @return Success with the [MyAIEncryptedSkillGroup]. Otherwise failed.
     */
    suspend fun getUserSkills(): MBResult<MyAIEncryptedSkillGroup>

    /**
     * Get template skills available to the user for their associated skills.
     *
     * @return Success with the [SkillsResponse]. Otherwise failed.
     */
    suspend fun getTemplateSkills(): MBResult<SkillsResponse>

    /**
     * Will get the template skill images.
     *
     * @param skillIdentifier The skill identifier to get the images for.
     * @return Success with the [ResponseBody]. Otherwise failed.
     */
    suspend fun getTemplateImages(skillIdentifier: String): MBResult<ResponseBody>

    /**
     * Will create a skill for the user.
     *
     * @param skill The skill to create.
     * @return Success with the created [MyAIEncryptedSkill]. Otherwise failed.
     */
    suspend fun createSkill(skill: MyAIEncryptedSkill): MBResult<MyAIEncryptedSkill>

    /**
     * Will update a skill for the user.
     *
     * @param skill The skill to update.
     * @return Success with the [ResponseBody]. Otherwise failed.
     */
    suspend fun updateSkill(skill: MyAIEncryptedSkill): MBResult<ResponseBody>

    /**
     * Will delete the skill specified by skill identifier.
     *
     * @param skillIdentifier The skill id to delete from remote.
     * @return Success with the [ResponseBody]. Otherwise failed.
     */
    suspend fun deleteSkill(skillIdentifier: String): MBResult<ResponseBody>
}
