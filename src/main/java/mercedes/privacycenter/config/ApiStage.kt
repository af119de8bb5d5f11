package mercedes.privacycenter.config

/**
 * The backend stages of the privacy center and their base URLs. A base URL may be pointed elsewhere
 * (e.g. at a local server) through [ApiStage.baseUrlOverrides] without changing the stage values.
 */
enum class ApiStage(private val defaultBaseUrl: String) {
    INT("https://privacycenter-int.invalid/api/"),
    PROD("https://privacycenter.invalid/api/");

    val baseUrl: String
        get() = baseUrlOverrides[this] ?: defaultBaseUrl

    companion object {
        /** Setting: the base URL to use instead of a stage's own. */
        val baseUrlOverrides: MutableMap<ApiStage, String> = mutableMapOf()
    }
}
