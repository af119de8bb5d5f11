package mercedesbenz.feature.legal.legal.license

/**
 * An open-source library of the app as the licences asset lists it.
 */
data class Library(
    val name: String,
    val version: String?,
    val copyright: String?,
    val file: String?,
    val licenses: List<License>
) {
    data class License(val name: String?, val content: String?)
}
