/*
 * Maps files to shareable content URIs through a FileProvider subclass whose authority depends on
 * the host app's package name.
 */
package com.ixtatia.mbsupportkit.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

internal class SupportModuleFileProvider : FileProvider() {
    companion object {
        private fun authority(context: Context): String {
            // Appending a fixed suffix to the host package gives each app embedding the module its
            // own authority.
            return context.applicationContext.packageName + ".com.ixtatia.mbsupportkit.imageprovider"
        }

        fun getUriForFile(
            context: Context,
            file: File,
        ): Uri {
            return FileProvider.getUriForFile(
                context,
                authority(context),
                file,
            )
        }
    }
}
