/*
 * Builds AssetsService readers over the application context's AssetManager, one reader per asset
 * folder.
 */
package mercedesbenz.feature.common.assets

import android.content.Context

/**
 * Hands out the readers of the app's asset folders.
 */
object MBAppFamilyAssetManager {

    fun createAssetService(context: Context, subType: AssetSubType): AssetsService {
        val assets = context.applicationContext.assets
        return object : AssetsService {
            /**
             * For LICENSES, this reads "licenses/<fileName>". The use block closes the reader even
             * when reading throws.
             */
            override fun read(fileName: String): String =
                assets.open("${subType.folder}/$fileName").bufferedReader().use { it.readText() }
        }
    }
}
