package mercedes.privacycenter.ui.helper

/** Tells the links of texts apart: those the hosting app opens, and the ecosystem summary. */
object LinksMatcher {
    fun isProfileLink(url: String): Boolean = url.contains("/my-profile") || url.contains("profile", ignoreCase = true) && !url.startsWith("http")

    fun isGarageLink(url: String): Boolean = url.contains("fin=") || url.contains("/garage")

    fun isEcoSummaryLink(url: String): Boolean = url.contains("ecoSummary", ignoreCase = true)
}
