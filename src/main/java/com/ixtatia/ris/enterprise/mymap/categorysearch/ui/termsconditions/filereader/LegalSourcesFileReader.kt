/*
 * Reads a named asset fully into one string, putting "dark/" or "light/" in front of the name
 * depending on whether night-mode resources are active. Each document must therefore exist under
 * both folders.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.filereader

import android.content.Context
import android.content.res.AssetManager
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources

class LegalSourcesFileReader {
    fun readAssetFile(context: Context, name: String): String =
        context.assets.open(getDirectory(context) + name, AssetManager.ACCESS_STREAMING).bufferedReader().use { it.readText() }

    private fun getDirectory(context: Context): String =
        if (context.resources.isUsingNightModeResources()) DARK_DIRECTORY else LIGHT_DIRECTORY

    companion object {
        const val LIGHT_DIRECTORY = "light/"
        const val DARK_DIRECTORY = "dark/"
    }
}
