package mercedes.privacycenter.entities.common_data

/**
 * The texts of the privacy center that the backend gives for the user's country and language: the
 * category structure of the main page, the footer, the FAQ and the headlines of the legal pages.
 */
data class CommonData(
    val title: String? = null,
    val globalTitle: String? = null,
    var categoryStructure: List<CategoryStructure>? = null,
    val categoryAnalyticsStructure: Map<String, String>? = null,
    val selectAllConsentsText: String? = null,
    val save: String? = null,
    val consentRevokationDescription: String? = null,
    val appFooterTitle: String? = null,
    val imprintProvider: String? = null,
    val faqTitle: String? = null,
    val appFooterLinks: List<AppFooterLink>? = null,
    val faq: FaqSection? = null,
    val accessHistory: AccessHistoryLink? = null,
    val missingPhoneNumber: UrlWithText? = null,
    val missingEmailAddress: UrlWithText? = null,
    val missingPostalAddress: UrlWithText? = null,
    val atLeastOneChannel: UrlWithText? = null,
    val dataControllerHeadline: String? = null,
    val dataProcessingPurposeHeadline: String? = null,
    val processedDataHeadline: String? = null,
    val legalBasisHeadline: String? = null,
    val legalBasisIntro: String? = null,
    val dataProtectionContactHeadline: String? = null,
    val dataProtectionContactIntro: String? = null,
    val furtherInformationHeadline: String? = null,
    val furtherInformationIntro: String? = null,
    val ecosystemConsentStateHeader: String? = null,
    val ecosystemConsentStateIntroduction: String? = null,
    val ecosystemConsentNotGiven: String? = null,
    val ecosystemNotIdentifiable: String? = null,
)

/** A text with an optional link; a link text is marked with bars, e.g. "see |here|". */
data class UrlWithText(
    val url: String? = null,
    val text: String? = null,
)

/** A group of the main page: its card texts and the category it opens. */
data class CategoryStructure(
    val groupTitle: String? = null,
    val groupIntro: String? = null,
    val image: String? = null,
    val categoryDescriptors: List<CategoryDescriptor>? = null,
    val selectAllConsentsText: String? = null,
    val internalCategoryName: String? = null,
    val order: Int? = null,
)

data class CategoryDescriptor(
    val name: String? = null,
    val title: String? = null,
    val paragraphs: List<String>? = null,
)

/** The kinds of data choice categories, by the value the backend names them with. */
enum class CategoryType(val value: String) {
    ACCOUNT_RELATED("ACCOUNT_RELATED"),
    VEHICLE_RELATED("VEHICLE_RELATED"),
    DOCMS("DOCMS");

    companion object {
        fun fromStringValue(stringValue: String?): CategoryType? = values().firstOrNull { it.value == stringValue }
    }
}

/** The footer links of the main page; all but BROWSER open the route of their name. */
enum class AppFooterLinkType {
    TERMS_OF_USE,
    ACCESS_HISTORY,
    EU_DATA_ACT,
    FAQ,
    BROWSER;

    fun accessibleIdentifier(): String = "footer_link_" + name.lowercase()
}

data class AppFooterLink(
    val type: AppFooterLinkType,
    val label: String? = null,
    val url: String? = null,
)

data class AccessHistoryLink(val title: String? = null)

data class FaqSection(
    val title: String? = null,
    val introText: String? = null,
    val faqTabTitle: String? = null,
    val questionsWithAnswers: List<QuestionWithAnswer>? = null,
)

data class QuestionWithAnswer(
    val question: String? = null,
    val answer: String? = null,
)

/** The footer of a category page. */
data class CategoryFooterData(
    val title: String? = null,
    val text: String? = null,
) {
    val footerTitle: String? get() = title
    val footerText: String get() = text.orEmpty()
}
