package com.ixtatia.mycar.usfeature.routines.data.model

import com.ixtatia.mycar.myai.MyAISkillOrigin
import com.ixtatia.mycar.myai.MyAISkillState
import com.ixtatia.mycar.usfeature.routines.data.networking.models.SkillsDetail

/**
 * The overridden equals and hashCode replace the generated ones; image data is compared by size.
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
    // Equality compares all fields, and only the sizes of the image data (both null also counts as equal).
    override fun equals(other: Any?): Boolean {
        if (other != null && other is SkillItemMapper) {
            // Null bytes and an empty array are not equal.
            return other.idMeta == this.idMeta &&
                other.idSkill == this.idSkill &&
                other.title == this.title &&
                other.subtitle == this.subtitle &&
                other.skillsDetail == this.skillsDetail &&
                other.origin == this.origin &&
                other.state == this.state &&
                other.isActive == this.isActive &&
                (other.imageBytes?.size == this.imageBytes?.size)
        }
        return false
    }

    /**
     * Hash uses idMeta alone and ignores imageBytes.
     */
    override fun hashCode(): Int = idMeta.hashCode()
}
