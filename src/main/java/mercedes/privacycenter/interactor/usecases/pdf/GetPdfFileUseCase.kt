package mercedes.privacycenter.interactor.usecases.pdf

import java.io.File
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.ext.parseDocumentId
import mercedes.privacycenter.interactor.repositories.PdfRepository

/** The PDF file of a document link, from the cache or the backend. */
class GetPdfFileUseCase(private val pdfRepository: PdfRepository) {
    suspend operator fun invoke(link: UrlWithText): Result<File> {
        val documentId = link.parseDocumentId()
            ?: return Result.failure(KnownError.NoDataError("The link names no document"))
        return pdfRepository.getPdf(documentId)
    }
}
