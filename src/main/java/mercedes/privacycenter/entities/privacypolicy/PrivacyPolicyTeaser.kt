package mercedes.privacycenter.entities.privacypolicy

/** A document of the terms of use page: its teaser and its full text (HTML). */
data class PrivacyPolicyTeaser(
    val categoryTag: String? = null,
    val headline: String? = null,
    val teaserText: String? = null,
    val buttonLabel: String? = null,
    val teaserFooter: String? = null,
    val teaserContent: String? = null,
)
