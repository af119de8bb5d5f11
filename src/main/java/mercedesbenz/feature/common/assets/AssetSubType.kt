package mercedesbenz.feature.common.assets

/**
 * The folders of the app's assets that the features read, each under its [folder].
 */
enum class AssetSubType(val folder: String) {
    LICENSES("licenses")
}
