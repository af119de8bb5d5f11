/*
 * Registers Koin factories for the screen view models, and each factory resolves its dependencies
 * from the container with get() at the moment the view model is created. The category and legal
 * entity view models also take a value that the caller supplies when it requests them. The
 * container must already provide the use cases, NotificationManager and Context, otherwise
 * creation fails.
 */
package mercedes.privacycenter.viewmodels.di

import android.content.Context
import mercedes.privacycenter.entities.common_data.CategoryData
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.managers.NotificationManager
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryConfigUseCase
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryEventsUseCase
import mercedes.privacycenter.network.eudataact.GetEuDataActDeviceDataUseCase
import mercedes.privacycenter.network.eudataact.GetEuDataActStatusUseCase
import mercedes.privacycenter.network.eudataact.PostEuDataActUpdateStatusUseCase
import mercedes.privacycenter.viewmodels.AccessHistoryViewModel
import mercedes.privacycenter.viewmodels.BaseViewModel
import mercedes.privacycenter.viewmodels.CategoryViewModel
import mercedes.privacycenter.viewmodels.EuDataActViewModel
import mercedes.privacycenter.viewmodels.LegalEntityViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel
import mercedes.privacycenter.viewmodels.PrivacyPolicyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Helper object that defines Koin DI modules for the ViewModels in use in the app.
 */
internal object Koin {

    val viewModelsModule = module {
        // Each get() takes its type from the matching constructor parameter.
        viewModel { MainDataViewModel(get(), get(), get(), get(), get()) }
        viewModel { BaseViewModel() }
        // The CategoryData is read from the caller's parameters (for example parametersOf(data)),
        // so the view model must be requested with one.
        viewModel { (data: CategoryData) ->
            CategoryViewModel(data)
        }
        // Three dependencies come from the container, and the caller-supplied LegalEntityData goes
        // in as the last argument.
        viewModel { (data: LegalEntityData) ->
            LegalEntityViewModel(get(), get(), get(), data)
        }
        viewModel { PdfLoaderViewModel(get()) }
        viewModel { PrivacyPolicyViewModel(get()) }
        viewModel {
            val gaheuc = get<GetAccessHistoryEventsUseCase>()
            val gahcuc = get<GetAccessHistoryConfigUseCase>()
            // The config use case is passed before the events use case, the reverse of the order
            // they are resolved in.
            AccessHistoryViewModel(
                gahcuc,
                gaheuc
            )
        }

        viewModel {
            val gedasuc: GetEuDataActStatusUseCase = get()
            val pedausuc: PostEuDataActUpdateStatusUseCase = get()
            val gedadduc: GetEuDataActDeviceDataUseCase = get()
            val manager: NotificationManager = get()
            // The ContentResolver is taken from the resolved Context instead of having its own
            // binding.
            val ctx: Context = get()
            EuDataActViewModel(gedasuc, pedausuc, gedadduc, manager, ctx.contentResolver)
        }
    }
}
