/*
 * Caches PDFs in the app cache directory, named by PdfFileNameFormatter's output plus a pdf
 * extension, so getPdf finds what savePdf wrote for the same name.
 */
package mercedes.privacycenter.framework.androidpdffiles

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import mercedes.privacycenter.framework.repositories.pdf.LocalPdfStorage

/**
 * PDFファイルのキャッシュストレージへの保存と取得を担う
 */
internal class PdfFilesStorage(
    private val context: Context
) : LocalPdfStorage {
    /**
     * Resolved on first use, so the Context is only read when a file is accessed.
     */
    private val cache by lazy { context.cacheDir }

    /**
     * Returns null both when the file is absent and when formatting or lookup throws.
     */
    override suspend fun getPdf(name: String): File? = try {
        val formatedName = PdfFileNameFormatter.format(name)
        val file = File(
            cache, "${formatedName}.$PDF_EXTENSION"
        )
        if (file.exists()) {
            file
        } else {
            null
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    override suspend fun savePdf(
        name: String,
        inputStream: InputStream
    ): Result<File> {
        return try {
            val formatedName = PdfFileNameFormatter.format(name)
            val file =
                File(cache, "$formatedName.$PDF_EXTENSION")
            if (!file.exists()) {
                file.createNewFile()
            }

            // Opening without append truncates existing content, so saving the same name again
            // overwrites the earlier file.
            val stream = FileOutputStream(file)
            stream.use {
                // readBytes loads the whole PDF into memory before writing.
                it.write(inputStream.readBytes())
                it.flush()
            }
            inputStream.close()

            Result.success(file)
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    private companion object {
        const val PDF_EXTENSION = "pdf"
    }
}
