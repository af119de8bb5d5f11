/*
 * Registers the send-to-car feature with Koin: its repository, view mapper, POI handler, four view
 * models and two Bluetooth managers. Definitions are resolved lazily, so constructor dependencies
 * are looked up only when an instance is first requested. The view models for errors and success
 * receive their data as parameters at request time. The POI handler and the main send-to-car view
 * model share the manager registered under the "ConnectionNotAutoRefreshable" qualifier.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context
import com.ixtatia.mm.bluetooth.BluetoothPermissionChecker
import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mm.bluetooth.MBBluetoothManagerImpl
import com.ixtatia.mm.bluetooth.classic.BluetoothClassicService
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluator
import com.ixtatia.mm.bluetooth.le.api.DeviceEvaluatorImpl
import com.ixtatia.mm.bluetooth.lowenergy.BluetoothLEService
import com.ixtatia.ris.enterprise.mymap.domain.SendToCarRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.domain.sendpoi.SendPoiHandler
import com.ixtatia.ris.enterprise.mymap.domain.sendpoi.SendPoiHandlerImpl
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarShareDialogViewModel
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorViewModel
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SuccessDialogInfo
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessViewModel
import com.ixtatia.ris.enterprise.shared.permission.SelfPermissionCheck
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

class SendToCarModule : FeatureModule() {

    /**
     * Because this is a getter, each read builds a fresh Module object with the same definitions.
     */
    override val dependencyInjectionModule: org.koin.core.module.Module get() {
        return module {

            // One repository per Koin container. The three get() arguments are resolved by type
            // when it is first requested, and Koin throws at that moment if a type has no
            // definition.
            single<SendToCarRepository> {
                SendToCarRepositoryImpl(
                    androidContext(),
                    get(),
                    get(),
                    get()
                )
            }
            // The mapper only needs a Context, so a single shared instance is kept.
            single<SendToCarViewMapper> {
                SendToCarViewMapper(
                    androidContext(),
                )
            }

            // A factory, so every request makes a new handler, yet each receives the same
            // Bluetooth manager because that definition is a single.
            factory<SendPoiHandler> {
                SendPoiHandlerImpl(get(named("ConnectionNotAutoRefreshable")))
            }

            viewModel {
                SendToCarShareDialogViewModel(
                )
            }

            // Callers must pass the SendToCarError through parametersOf; a new string provider is
            // built over the app's resources for each view model.
            viewModel { (error: SendToCarError) ->
                SendToCarErrorViewModel(
                    AndroidStringProvider(androidContext().resources),
                    error
                )
            }

            // The SuccessDialogInfo arrives the same way, as a parameter supplied by the caller.
            viewModel { (dialogInfo: SuccessDialogInfo) ->
                SendToCarSuccessViewModel(
                    dialogInfo
                )
            }

            // Koin fills these arguments by position. The qualified manager is the tenth argument,
            // and a plain get() in that slot would fail, because both managers are bound to the
            // same type only under qualifiers.
            viewModel {
                SendToCarViewModel(
                        androidApplication(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(),
                        get(named("ConnectionNotAutoRefreshable")),
                        get()
                )
            }

            // A factory, so each Bluetooth LE service gets its own evaluator instance.
            factory<DeviceEvaluator> {
                DeviceEvaluatorImpl()
            }

            // Shared by SendPoiHandler and SendToCarViewModel under this qualifier, and both
            // receive the same instance because it is a single. It combines classic and LE
            // services, and its LE scan does not restart automatically. Its services are set up as it is made.
            single<MBBluetoothManagerAbstraction>(named("ConnectionNotAutoRefreshable")) {
                // The Context for the permission checker comes from get<Context>(), which Koin
                // serves from the registered Android context.
                MBBluetoothManagerImpl(
                    listOf(
                        BluetoothClassicService(androidApplication()),
                        BluetoothLEService(
                            androidApplication(),
                            get<DeviceEvaluator>(),
                            connectionIsRefreshable = false
                        )
                    ),
                    BluetoothPermissionChecker(
                        get<Context>(),
                        selfPermissionCheck = get<SelfPermissionCheck>()
                    )
                ).apply { init() }
            }

            // Holds only an LE service with refreshable connections, and it is returned without
            // the init() call applied to the other manager.
            single<MBBluetoothManagerAbstraction>(named("ConnectionAutoRefreshable")) {
                MBBluetoothManagerImpl(
                    listOf(
                        BluetoothLEService(
                            androidApplication(),
                            get<DeviceEvaluator>(),
                            connectionIsRefreshable = true
                        )
                    ),
                    BluetoothPermissionChecker(
                        get<Context>(),
                        selfPermissionCheck = get<SelfPermissionCheck>()
                    )
                )
            }
        }
    }
}
