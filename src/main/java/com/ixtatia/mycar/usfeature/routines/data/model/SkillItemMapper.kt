package com.ixtatia.mycar.usfeature.routines.data.model

import com.ixtatia.mycar.myai.MyAISkillOrigin
import com.ixtatia.mycar.myai.MyAISkillState
import com.ixtatia.mycar.usfeature.routines.data.networking.models.SkillsDetail

/**
 * The overridden equals and hashCode replace the generated ones, so title, ids and state never
 * affect equality.
 */
data class SkillItemMapper(
    val idMeta: String,
    val idSkill: String,
    val title: String,
    val subtitle: String,
    var imageBytes: ByteArray?,
    val skillsDetail: List<SkillsDetail>?,
    val origin: MyAISkillOrigin?,
    val state: MyAISkillState?,
    val isActive: Boolean

) {
    // Equality only compares the sizes of the image data (both null also counts as equal).
    override fun equals(other: Any?): Boolean {
        if (other != null && other is SkillItemMapper) {
            // Two items with 10-byte images are equal even with different ids, but null bytes and
            // an empty array are not.
            return (other.imageBytes?.size == this.imageBytes?.size)
        }
        return false
    }

    /**
     * Hash uses idMeta alone and ignores imageBytes.
     */
    override fun hashCode(): Int = idMeta.hashCode()
}
