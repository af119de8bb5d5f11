/*
 * Stores message attachments on disk under the app cache directory, with one folder per message
 * key, and returns them as LocalAttachment objects. Each lookup first goes through
 * resolveAttachmentFile, which rejects keys or titles whose canonical path leaves the expected
 * folders. cacheAttachment writes through the supplied Safe and then re-reads the stored file.
 * clearCache removes the whole messages tree.
 */
package com.ixtatia.mbreachmekit.data.cache

import android.content.Context
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.security.Safe
import java.io.File

class InboxCache(private val context: Context) : InboxMessageServiceCache {

    companion object {
        const val TEMP_DIRECTORY = "temp"
    }

    /**
     * The key is inserted as given, so key "42" gives <cacheDir>/messages/42/attachments/. The
     * trailing slash lets a title be appended directly.
     */
    fun getAttachmentDirectory(attachment: Attachment): String {
        return context.cacheDir.absolutePath +
                "/messages/${attachment.messageKey}/attachments/"
    }

    fun getAttachmentFilePath(attachment: Attachment): String {
        return getAttachmentDirectory(attachment) + attachment.title
    }

    /**
     * Both paths are canonicalized, which resolves ".." segments and links. The folder must then
     * sit strictly below messages, and the file strictly below that folder. A title of "../x"
     * fails the second check and yields null. The returned File uses the non-canonical path.
     */
    private fun resolveAttachmentFile(attachment: Attachment): File? {
        val messagesDir = File(context.cacheDir, "messages").canonicalFile
        val directory = File(getAttachmentDirectory(attachment)).canonicalFile
        val file = File(directory, attachment.title).canonicalFile
        val insideMessages = directory.path.startsWith(messagesDir.path + File.separator)
        val insideDirectory = file.path.startsWith(directory.path + File.separator)
        return if (insideMessages && insideDirectory) File(getAttachmentFilePath(attachment)) else null
    }

    override fun cacheAttachment(attachment: Attachment, content: ByteArray, safe: Safe): LocalAttachment? {
        val attachmentFile = resolveAttachmentFile(attachment) ?: return null
        val cacheDir = getAttachmentDirectory(attachment)
        var cacheDirFile = File(cacheDir)
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs()
        }
        cacheDirFile = attachmentFile
        // An existing file is kept, so a second call with different content does not replace it.
        if (!cacheDirFile.exists()) {
            safe.safeWriteToFile(cacheDirFile, content)
        }
        return loadCachedAttachment(attachment, safe)
    }

    override fun isAttachmentCached(attachment: Attachment): Boolean {
        val directory = File(getAttachmentDirectory(attachment))
        if (directory.exists()) {
            return resolveAttachmentFile(attachment)?.exists() ?: false
        }
        return false
    }

    override fun loadCachedAttachment(attachment: Attachment, safe: Safe): LocalAttachment? {
        val cachedFile = resolveAttachmentFile(attachment)
            ?.takeIf { it.exists() }
        val fileDescriptor = cachedFile?.let {
            safe.safeOpenFile(it)
        }
        val fileArray = fileDescriptor?.readBytes()
        if (fileDescriptor != null && fileArray != null) {
            return LocalAttachment(fileDescriptor.absolutePath, attachment.type.fileSystemType, fileArray)
        }
        return null
    }

    override fun clearCache() {
        val dir = File(File(context.cacheDir.absolutePath), "messages")
        if (dir.exists()) {
            dir.deleteRecursively()
        }
    }

    override fun clearTempFiles() {
        val tempCacheDir = CacheUtils.getTempDir(context)
        if (tempCacheDir.exists()) {
            tempCacheDir.deleteRecursively()
        }
        // The folder is recreated after deletion, so it exists and is empty even if it was missing
        // before.
        tempCacheDir.mkdirs()
    }
}
