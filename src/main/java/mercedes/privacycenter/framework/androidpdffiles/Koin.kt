/*
 * Binds LocalPdfStorage to one PdfFilesStorage, which receives the Context resolved from Koin.
 */
package mercedes.privacycenter.framework.androidpdffiles

import mercedes.privacycenter.framework.repositories.pdf.LocalPdfStorage
import org.koin.dsl.module

/**
 * Androidロジックを格納し、Koinへ依存登録を行う
 */
internal object Koin {
    val androidFilesModule = module {
        single<LocalPdfStorage> { PdfFilesStorage(get()) }
    }

}
