package mercedes.privacycenter.framework.repositories.pdf

import java.io.File
import java.io.InputStream

interface NetworkPdfSource {
    suspend fun getPdf(documentId: String): InputStream
}

/** The PDF files kept on the device. */
interface LocalPdfStorage {
    suspend fun getPdf(name: String): File?
    suspend fun savePdf(name: String, inputStream: InputStream): Result<File>
}
