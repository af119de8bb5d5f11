package mercedes.privacycenter.entities.common_data

import mercedes.privacycenter.entities.datachoices.LegalEntityData

/** What a category page shows: one legal entity per tab, its footer and the texts. */
data class CategoryData(
    val legalEntities: List<LegalEntityData>,
    val footer: CategoryFooterData?,
    val commonData: CommonData?,
    val appAnalyticTrackingScreenName: String,
    val categoryIdentifier: CategoryIdentifier,
) {
    val legalEntityDataList: List<LegalEntityData> get() = legalEntities
    val identifier: CategoryIdentifier get() = categoryIdentifier
    val analyticsName: String get() = appAnalyticTrackingScreenName
}
