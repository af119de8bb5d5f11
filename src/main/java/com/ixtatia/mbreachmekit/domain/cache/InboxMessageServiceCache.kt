/*
 * Store of attachment files. The cache and load calls take the Safe that writes and reopens the
 * stored bytes, and both may return null. isAttachmentCached lets a caller choose between loading
 * and downloading, and temp files are cleared separately from the cache.
 */
package com.ixtatia.mbreachmekit.domain.cache

import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.LocalAttachment
import com.ixtatia.mbreachmekit.domain.security.Safe

/**
 * The device's store of downloaded attachments and temporary files.
 */
interface InboxMessageServiceCache {
    fun cacheAttachment(attachment: Attachment, content: ByteArray, safe: Safe): LocalAttachment?
    fun isAttachmentCached(attachment: Attachment): Boolean
    fun loadCachedAttachment(attachment: Attachment, safe: Safe): LocalAttachment?
    fun clearCache()
    fun clearTempFiles()
}
