package mercedesbenz.feature.common.assets

/**
 * Reads text files of one folder of the app's assets.
 */
interface AssetsService {

    /** The text of [fileName] in this service's folder; throws when it cannot be read. */
    fun read(fileName: String): String
}
