/*
 * Saves user-agreement content to disk by extending a shared agreements file storage that works on
 * byte arrays. The agreement's byte content goes to the injected file writer. An agreement gets
 * its own subfolder only when it is a NatconUserAgreement with a non-blank documentId. Its content
 * type picks the PDF or HTML extension, and deletion covers every agreements subsystem.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileWriter
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementsSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import java.io.File

internal class AgreementsFileStorageImpl(
    context: Context,
    private val fileWriter: FileWriter<ByteArray>,
) : BaseAgreementsFileStorage<UserAgreement, ByteArray>(context, fileWriter) {

    /**
     * map runs every subsystem's deletion before all checks the results, so one failure does not
     * stop the rest, and true is returned only if each deletion succeeded.
     */
    override fun deleteFiles(): Boolean =
        AgreementsSubsystem.values().map { deleteAllOfSubsystem(it) }.all { it }

    /**
     * Returns the writer's file name; null content or a null result from the writer both fall
     * through to the error log and a null return.
     */
    override fun writeFile(data: UserAgreement, outFile: File): String? {
        data.fileContent?.let {
            fileWriter.writeToFile(it, outFile)?.let { fileName -> return fileName }
        }
        MBLoggerKit.e("No content found for $data.")
        return null
    }

    override fun appendToCacheDir(agreement: UserAgreement, dir: File): File {
        // Example: documentId "abc" resolves to dir/abc, while a blank id or any other agreement
        // type stays directly in dir.
        return if (agreement is NatconUserAgreement && agreement.documentId.isNotBlank()) {
            File(dir, agreement.documentId + "/")
        } else {
            dir
        }
    }

    override fun getFileExtension(agreement: UserAgreement): AgreementsFileExtension {
        // Any content type other than HTML or PDF falls back to the HTML extension.
        return when (agreement.contentType) {
            UserAgreementContentType.HTML -> AgreementsFileExtension.HTML
            UserAgreementContentType.PDF -> AgreementsFileExtension.PDF
            else -> AgreementsFileExtension.HTML
        }
    }
}
