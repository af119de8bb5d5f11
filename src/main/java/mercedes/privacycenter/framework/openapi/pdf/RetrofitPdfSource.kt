/*
 * Loads a document's bytes from the documents endpoint by its id.
 */
package mercedes.privacycenter.framework.openapi.pdf

import java.io.InputStream
import mercedes.privacycenter.framework.openapi.fixed_api.FixedDataChoicesApi
import mercedes.privacycenter.framework.repositories.pdf.NetworkPdfSource

class RetrofitPdfSource(private val api: FixedDataChoicesApi) : NetworkPdfSource {
    /**
     * Closing the returned stream also closes the response body.
     */
    override suspend fun getPdf(documentId: String): InputStream = api.getDocument(documentId).byteStream()
}
