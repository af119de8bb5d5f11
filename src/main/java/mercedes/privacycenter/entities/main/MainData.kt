package mercedes.privacycenter.entities.main

import mercedes.privacycenter.entities.common_data.CategoryStructure
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory

typealias CategoryStructureX = CategoryStructure

/** The main page: the texts and the categories in their order. */
data class MainData(
    val commonData: CommonData,
    val structuredCategories: List<StructuredCategory>,
)

/** A card of the main page and, once loaded, its category of data choices. */
data class StructuredCategory(
    val categoryStructure: CategoryStructure,
    val dataChoiceCategory: DatachoiceCategory? = null,
)

/** Where the privacy center starts, and BACK to leave it. */
enum class Navigation {
    MAIN,
    DOCMS,
    BACK,
}

fun List<StructuredCategory>.allDatachoices(): List<Datachoice> =
    flatMap { it.dataChoiceCategory?.datachoices.orEmpty() }

fun List<StructuredCategory>.allConsents(): List<Consent> =
    allDatachoices().flatMap { it.consents.orEmpty() }

fun List<StructuredCategory>.getDatachoice(datachoiceId: String): Datachoice? =
    allDatachoices().firstOrNull { it.datachoiceId == datachoiceId }
