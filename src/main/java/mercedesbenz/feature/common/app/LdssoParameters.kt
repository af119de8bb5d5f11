/*
 * Data holder for an app id and a version id, each optional.
 */
package mercedesbenz.feature.common.app

data class LdssoParameters(
    val appId: String = "",
    val versionId: String = ""
)
