/*
 * Category and skill lists; categoryList defaults empty but, unlike skillList, may be null.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class SkillsResponse(
    val categoryList: List<CategoryItem>? = emptyList(), val skillList: List<SkillItem> = emptyList()
)
