/*
 * Registers the use case classes in a Koin module. Each one is built by passing repositories
 * resolved from the container into its constructor. The consent, privacy policy, PDF, user
 * configuration, access history and EU Data Act use cases are declared with single, so one
 * instance is created on first request and then shared. The common data and data choice category
 * use cases use factory, so each request builds a new instance. This module defines no
 * repositories, so each one named here must be defined in a module loaded with it, or resolving
 * the use case fails.
 */
package mercedes.privacycenter.interactor.usecases.di

import mercedes.privacycenter.interactor.repositories.CommonDataRepository
import mercedes.privacycenter.interactor.repositories.DataChoicesRepository
import mercedes.privacycenter.interactor.repositories.IngressRepository
import mercedes.privacycenter.interactor.repositories.PdfRepository
import mercedes.privacycenter.interactor.usecases.GetUserConfigurationUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.ActivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.DeactivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.UpdateConsentsUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetCommonDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryAccountRelatedDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryDocMSDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryVehicleRelatedDataUseCase
import mercedes.privacycenter.interactor.usecases.pdf.GetPdfFileUseCase
import mercedes.privacycenter.network.accesshistory.AccessHistoryRepository
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryConfigUseCase
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryEventsUseCase
import mercedes.privacycenter.network.eudataact.EuDataActRepository
import mercedes.privacycenter.network.eudataact.GetEuDataActDeviceDataUseCase
import mercedes.privacycenter.network.eudataact.GetEuDataActStatusUseCase
import mercedes.privacycenter.network.eudataact.PostEuDataActUpdateStatusUseCase
import mercedes.privacycenter.network.privacypolicy.GetPrivacyPolicyUseCase
import mercedes.privacycenter.network.privacypolicy.PrivacyPolicyRepository
import org.koin.dsl.module

object Koin {

    /**
     * Nothing is built when the module is created; each definition runs only when the container is
     * asked for its type after the module has been loaded.
     */
    val useCasesModule = module {

        // DataChoices
        single<ActivateConsentUseCase> {
            // The get calls follow the constructor's parameter order: data choices repository
            // first, then ingress repository. As a single, this instance and any state it holds
            // last as long as the container.
            ActivateConsentUseCase(get<DataChoicesRepository>(), get<IngressRepository>())
        }
        single<DeactivateConsentUseCase> {
            DeactivateConsentUseCase(get<DataChoicesRepository>(), get<IngressRepository>())
        }
        single<UpdateConsentsUseCase> {
            UpdateConsentsUseCase(get<DataChoicesRepository>(), get<IngressRepository>())
        }

        // Profile
        factory<GetCommonDataUseCase> { GetCommonDataUseCase(get<IngressRepository>(), get<CommonDataRepository>()) }

        // Datenfreigabe
        factory<GetDatachoiceCategoryAccountRelatedDataUseCase> {
            // As a factory, two injections of this type receive two distinct objects. Here the
            // ingress repository comes first, the reverse of the consent use cases above.
            GetDatachoiceCategoryAccountRelatedDataUseCase(
                get<IngressRepository>(),
                get<DataChoicesRepository>()
            )
        }
        factory<GetDatachoiceCategoryVehicleRelatedDataUseCase> {
            GetDatachoiceCategoryVehicleRelatedDataUseCase(
                get<IngressRepository>(),
                get<DataChoicesRepository>()
            )
        }
        factory<GetDatachoiceCategoryDocMSDataUseCase> {
            GetDatachoiceCategoryDocMSDataUseCase(
                get<IngressRepository>(),
                get<DataChoicesRepository>()
            )
        }

        // General
        single<GetPrivacyPolicyUseCase> {
            GetPrivacyPolicyUseCase(get<PrivacyPolicyRepository>(), get<IngressRepository>())
        }
        single<GetPdfFileUseCase> {
            GetPdfFileUseCase(get<PdfRepository>())
        }
        single<GetUserConfigurationUseCase> {
            GetUserConfigurationUseCase(get<IngressRepository>())
        }

        // Access History
        single<GetAccessHistoryEventsUseCase> {
            // Both access history use cases receive whatever AccessHistoryRepository the container
            // provides, so they share it if that repository is itself a single.
            GetAccessHistoryEventsUseCase(get<AccessHistoryRepository>())
        }
        single<GetAccessHistoryConfigUseCase> {
            GetAccessHistoryConfigUseCase(get<AccessHistoryRepository>())
        }

        // EU Data Act
        single<GetEuDataActStatusUseCase> {
            // The three EU Data Act use cases each take only EuDataActRepository. As singles, each
            // is created at most once per started container.
            GetEuDataActStatusUseCase(get<EuDataActRepository>())
        }
        single<PostEuDataActUpdateStatusUseCase> {
            PostEuDataActUpdateStatusUseCase(get<EuDataActRepository>())
        }
        single<GetEuDataActDeviceDataUseCase> {
            GetEuDataActDeviceDataUseCase(get<EuDataActRepository>())
        }
    }

}
