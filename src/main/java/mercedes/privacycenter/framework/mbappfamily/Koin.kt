/*
 * Registers one IngressRepository, built as MbIngressRepository from a RisSdkProvider that the
 * Koin graph must already supply.
 */
package mercedes.privacycenter.framework.mbappfamily

import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.interactor.repositories.IngressRepository
import org.koin.dsl.module

/**
 * MB App Familyロジックを格納し、Koinへ依存登録を行う
 */
internal object Koin {
    val mbFamilyModule = module {
        single<IngressRepository> { MbIngressRepository(get<RisSdkProvider>()) }
    }
}
