/*
 * Base for storing document content under an "agreements" folder in the app's files, with one
 * subfolder per subsystem that subclasses may extend. Subclasses choose the folder, the extension
 * and how the bytes are written. save builds the file name and path, read returns the bytes of a
 * stored file, and a subsystem's folder can be removed as a whole.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage

import android.content.Context
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileStorage
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileWriter
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementsSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import java.io.File

/**
 * Stores the content of documents in the app's files, one folder per subsystem.
 */
abstract class BaseAgreementsFileStorage<T : UserAgreement, D>(
    context: Context,
    @Suppress("unused") private val writer: FileWriter<D>
) : FileStorage<T, D> {

    private val rootDir = File(context.filesDir, ROOT_DIR)

    abstract fun writeFile(data: T, outFile: File): String?

    abstract fun appendToCacheDir(agreement: T, dir: File): File

    abstract fun getFileExtension(agreement: T): AgreementsFileExtension

    /**
     * The name is the documentId, or else the display name or "document" when the id is blank.
     * Every character other than a letter, digit, dot, underscore or hyphen becomes an underscore;
     * for example, "tos v2/de" with PDF gives "tos_v2_de.pdf".
     */
    override fun save(data: T): String? {
        val dir = appendToCacheDir(data, File(rootDir, data.subsystem.name))
        val name = data.documentId.ifBlank { data.displayName ?: "document" }
            .replace(Regex("[^A-Za-z0-9._-]"), "_") + getFileExtension(data).extension
        return writeFile(data, File(dir, name))
    }

    /**
     * Returns null when no file exists at the path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(filePath: String): D? =
        File(filePath).takeIf { it.exists() }?.readBytes() as D?

    /** Deletes the files of [subsystem]; true when they went or there were none. */
    fun deleteAllOfSubsystem(subsystem: AgreementsSubsystem): Boolean {
        val dir = File(rootDir, subsystem.name)
        // A missing folder counts as deleted.
        return !dir.exists() || dir.deleteRecursively()
    }

    private companion object {
        private const val ROOT_DIR = "agreements"
    }
}
