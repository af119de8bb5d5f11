package mercedes.privacycenter.mapper

import mercedes.privacycenter.entities.common_data.CategoryStructure
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.entities.main.StructuredCategory

/** The main page from the common data: a card per category structure, in their order. */
object MainDataMapper {
    /**
     * Each structure with a category name is added to [categoryNameCategoryIdPairs]; its category of
     * data choices comes later. Null without a category structure.
     */
    fun mapMainData(
        vehicles: List<VehicleData>,
        commonData: CommonData,
        categoryNameCategoryIdPairs: ArrayList<CategoryStructure>,
    ): MainData? {
        val structures = commonData.categoryStructure?.sortedBy { it.order ?: Int.MAX_VALUE } ?: return null
        structures.filterTo(categoryNameCategoryIdPairs) { it.categoryDescriptors?.firstOrNull()?.name != null }
        return MainData(commonData, structures.map { StructuredCategory(it) })
    }
}
