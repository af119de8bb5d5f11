package com.ixtatia.mbmobilesdk.di.component;

import com.ixtatia.mbmobilesdk.di.module.ApplicationModule;
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor;
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractorImpl;
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepository;
import com.ixtatia.mbmobilesdk.service.damagedetection.DamageDetectionRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.DamageDetectionRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.OffboardGeofenceRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository;
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource;
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepository;
import com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.TheftWarningRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource;
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.CommandCapabilitiesRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.VehicleInfoRepositoryImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl;
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource;
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DaggerMBMobileSDKComponent {
  /**
   * Each binding has one field here. A scoped binding keeps its DoubleCheck wrapper, so its
   * instance lives exactly as long as this component.
   */
  private static final class MBMobileSDKComponentImpl implements MBMobileSDKComponent {
    /**
     * This self-reference is passed to every SwitchingProvider so its get() can reach the
     * providers stored on this component. It is final and set at construction, so it is already
     * non-null when the initialize methods run.
     */
    private final MBMobileSDKComponentImpl mBMobileSDKComponentImpl = this;

    /**
     * Local storage bindings come in threes: a scoped DAO, an unscoped Impl and a scoped interface
     * binding. Inject the interface type when a single shared instance is needed.
     */
    Provider<UserManagementDao> provideUserManagementDao$mbmobilesdk_releaseProvider;
    Provider<UserManagementLocalDataSourceImpl> userManagementLocalDataSourceImplProvider;
    Provider<UserManagementLocalDataSource> bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<SendToCarDao> provideSendToCarDao$mbmobilesdk_releaseProvider;

    Provider<SendToCarLocalDataSourceImpl> sendToCarLocalDataSourceImplProvider;

    Provider<SendToCarLocalDataSource> bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleCapabilitiesDao> provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider;

    Provider<VehicleCapabilitiesLocalDataSourceImpl> vehicleCapabilitiesLocalDataSourceImplProvider;

    Provider<VehicleCapabilitiesLocalDataSource> bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<AssignmentDao> provideAssignmentDao$mbmobilesdk_releaseProvider;

    Provider<AssignmentLocalDataSourceImpl> assignmentLocalDataSourceImplProvider;

    Provider<AssignmentLocalDataSource> bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleInfoDao> provideVehicleInfoDao$mbmobilesdk_releaseProvider;

    Provider<VehicleInfoLocalDataSourceImpl> vehicleInfoLocalDataSourceImplProvider;

    Provider<VehicleInfoLocalDataSource> bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<FleetDao> provideFleetDao$mbmobilesdk_releaseProvider;

    Provider<FleetLocalDataSourceImpl> fleetLocalDataSourceImplProvider;

    Provider<FleetLocalDataSource> bindFleetLocalDataSource$mbmobilesdk_releaseProvider;

    Provider<CommandCapabilitiesRepositoryImpl> commandCapabilitiesRepositoryImplProvider;

    Provider<CommandCapabilitiesRepository> bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider;

    Provider<SelectedVehiclePreference> provideSelectedVehiclePreference$mbmobilesdk_releaseProvider;

    Provider<Retrofit> provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider;

    Provider<VehicleInfoRemoteDataSource> provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleSelectionInteractorImpl> vehicleSelectionInteractorImplProvider;

    Provider<VehicleSelectionInteractor> bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider;

    Provider<VehicleInfoRepositoryImpl> vehicleInfoRepositoryImplProvider;

    Provider<VehicleInfoRepository> bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider;

    Provider<VehicleCapabilitiesRemoteDataSource> provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<VehicleInfoInteractor> bindVehicleInfoInteractor$mbmobilesdk_releaseProvider;

    Provider<VehicleServiceInteractor> bindVehicleServiceInteractor$mbmobilesdk_releaseProvider;

    Provider<DamageDetectionRemoteDataSource> provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<DamageDetectionRepositoryImpl> damageDetectionRepositoryImplProvider;

    Provider<DamageDetectionRepository> bindDamageDetectionRepository$mbmobilesdk_releaseProvider;

    Provider<DamageDetectionInteractorImpl> damageDetectionInteractorImplProvider;

    Provider<DamageDetectionInteractor> bindDamageDetectionInteractor$mbmobilesdk_releaseProvider;

    Provider<TheftWarningRemoteDataSource> provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider;

    Provider<TheftWarningRepository> bindTheftWarningRepository$mbmobilesdk_releaseProvider;

    Provider<TheftWarningInteractor> bindTheftWarningInteractor$mbmobilesdk_releaseProvider;

    Provider<OffboardGeofenceRemoteDataSource> provideOffboardGeofenceClient$mbmobilesdk_releaseProvider;

    Provider<OffboardGeofenceRepositoryImpl> offboardGeofenceRepositoryImplProvider;

    Provider<OffboardGeofenceRepository> bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider;

    // Each SwitchingProvider id selects the binding it creates; scoped bindings are wrapped in DoubleCheck.
    private void initialize5(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      // DoubleCheck makes the DAO lazy and scoped. Nothing is built here; the first get() creates
      // the instance, and every later get() returns that same instance, including under concurrent
      // calls.
      this.provideSendToCarDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SendToCarDao>(mBMobileSDKComponentImpl, 72));
      // This must be assigned before the next line wraps it. Swapping the two lines would give
      // DoubleCheck a field that is still null.
      this.sendToCarLocalDataSourceImplProvider = new SwitchingProvider<SendToCarLocalDataSourceImpl>(mBMobileSDKComponentImpl, 71);
      // Only the interface binding is wrapped in DoubleCheck, and the Impl provider stays
      // unscoped. Callers asking for SendToCarLocalDataSource share one instance, but anything
      // injecting SendToCarLocalDataSourceImpl directly gets a new object on each get(). Every
      // Impl/bind pair below follows the same split.
      this.bindSendToCarLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) sendToCarLocalDataSourceImplProvider);
      this.provideVehicleCapabilitiesDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleCapabilitiesDao>(mBMobileSDKComponentImpl, 74));
      this.vehicleCapabilitiesLocalDataSourceImplProvider = new SwitchingProvider<VehicleCapabilitiesLocalDataSourceImpl>(mBMobileSDKComponentImpl, 73);
      // The raw Provider cast lets the Impl provider be stored as the interface provider. Generics
      // are erased, so a type mismatch would fail later as a ClassCastException where the value is
      // used, not on this line.
      this.bindVehicleCapabilitiesLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleCapabilitiesLocalDataSourceImplProvider);
      this.provideAssignmentDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AssignmentDao>(mBMobileSDKComponentImpl, 76));
      this.assignmentLocalDataSourceImplProvider = new SwitchingProvider<AssignmentLocalDataSourceImpl>(mBMobileSDKComponentImpl, 75);
      this.bindAssignmentLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) assignmentLocalDataSourceImplProvider);
      this.provideUserManagementDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<UserManagementDao>(mBMobileSDKComponentImpl, 78));
      this.userManagementLocalDataSourceImplProvider = new SwitchingProvider<UserManagementLocalDataSourceImpl>(mBMobileSDKComponentImpl, 77);
      this.bindUserManagementLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) userManagementLocalDataSourceImplProvider);
      this.provideVehicleInfoDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleInfoDao>(mBMobileSDKComponentImpl, 80));
      this.vehicleInfoLocalDataSourceImplProvider = new SwitchingProvider<VehicleInfoLocalDataSourceImpl>(mBMobileSDKComponentImpl, 79);
      this.bindVehicleInfoLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoLocalDataSourceImplProvider);
      this.provideFleetDao$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<FleetDao>(mBMobileSDKComponentImpl, 82));
      this.fleetLocalDataSourceImplProvider = new SwitchingProvider<FleetLocalDataSourceImpl>(mBMobileSDKComponentImpl, 81);
      this.bindFleetLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) fleetLocalDataSourceImplProvider);
      this.provideSelectedVehiclePreference$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SelectedVehiclePreference>(mBMobileSDKComponentImpl, 83));
      // This binding is scoped, so every get() on this field returns the same Retrofit instance
      // for the life of the component.
      this.provideMBCarKitRetrofitWithTokenInjection$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(mBMobileSDKComponentImpl, 87));
      this.provideVehicleInfoRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleInfoRemoteDataSource>(mBMobileSDKComponentImpl, 86));
      this.vehicleSelectionInteractorImplProvider = new SwitchingProvider<VehicleSelectionInteractorImpl>(mBMobileSDKComponentImpl, 88);
      this.bindVehicleSelectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleSelectionInteractorImplProvider);
      this.vehicleInfoRepositoryImplProvider = new SwitchingProvider<VehicleInfoRepositoryImpl>(mBMobileSDKComponentImpl, 85);
      this.bindVehicleInfoRepositoryInternal$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoRepositoryImplProvider);
    }

    /**
     * This method continues the assignments from initialize5 under the same rules: each Impl
     * provider is set before the line that wraps it, and scoped bindings go through DoubleCheck.
     */
    private void initialize6(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      this.provideVehicleCapabilitiesRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<VehicleCapabilitiesRemoteDataSource>(mBMobileSDKComponentImpl, 90));
      // From here on SwitchingProvider is used as a raw type. The compiler does not check that the
      // id yields the field's type, so a wrong id only shows up at runtime when the value is used.
      this.provideVehicleCapabilitiesRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 89));
      this.vehicleInfoInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 84);
      this.bindVehicleInfoInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleInfoInteractorImplProvider);
      this.provideVehicleServiceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 93));
      this.provideVehicleServiceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 92));
      this.vehicleServiceInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 91);
      this.bindVehicleServiceInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleServiceInteractorImplProvider);
      this.provideDamageDetectionRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DamageDetectionRemoteDataSource>(mBMobileSDKComponentImpl, 96));
      this.damageDetectionRepositoryImplProvider = new SwitchingProvider<DamageDetectionRepositoryImpl>(mBMobileSDKComponentImpl, 95);
      this.bindDamageDetectionRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) damageDetectionRepositoryImplProvider);
      this.damageDetectionInteractorImplProvider = new SwitchingProvider<DamageDetectionInteractorImpl>(mBMobileSDKComponentImpl, 94);
      this.bindDamageDetectionInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) damageDetectionInteractorImplProvider);
      this.provideTheftWarningRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<TheftWarningRemoteDataSource>(mBMobileSDKComponentImpl, 99));
      this.theftWarningRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 98);
      this.bindTheftWarningRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) theftWarningRepositoryImplProvider);
      this.theftWarningInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 97);
      this.bindTheftWarningInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) theftWarningInteractorImplProvider);
      this.provideOffboardGeofenceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OffboardGeofenceRemoteDataSource>(mBMobileSDKComponentImpl, 101));
      this.offboardGeofenceRepositoryImplProvider = new SwitchingProvider<OffboardGeofenceRepositoryImpl>(mBMobileSDKComponentImpl, 100);
      this.bindOffboardGeofenceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) offboardGeofenceRepositoryImplProvider);
      this.commandCapabilitiesRepositoryImplProvider = new SwitchingProvider<CommandCapabilitiesRepositoryImpl>(mBMobileSDKComponentImpl, 102);
      this.bindCommandCapabilitiesRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) commandCapabilitiesRepositoryImplProvider);
      this.provideVehicleStatusProtoMapper$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 106));
      this.provideVehicleStatusSerializer$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 108));
    }

    /**
     * This method follows the same rules as initialize5 and initialize6: each Impl provider is
     * assigned before the DoubleCheck wrapper that reads it.
     */
    private void initialize7(final ApplicationModule applicationModule,
        final MBMobileSDKConfigurationModule mBMobileSDKConfigurationModule) {
      this.provideVEPUpdatesByVINDataStore$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 107));
      this.vehicleStatusLocalDataSourceImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 105);
      this.bindVehicleStatusLocalDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleStatusLocalDataSourceImplProvider);
      this.provideCommandCapabilityInterceptorChain$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 104));
      this.commandCapabilitiesInteractorImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 103);
      this.bindCommandCapabilitiesInteractor$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) commandCapabilitiesInteractorImplProvider);
      this.provideDigitalKeyRemoteDataSource$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 110));
      this.provideDigitalKeyRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 109));
      this.provideSpeedFenceClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 112));
      this.speedFenceRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 111);
      this.bindSpeedFenceRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) speedFenceRepositoryImplProvider);
      this.provideValetProtectClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 114));
      this.valetProtectRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 113);
      this.bindValetProtectRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) valetProtectRepositoryImplProvider);
      this.provideMerchantsClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 116));
      this.merchantsRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 115);
      this.bindMerchantsRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) merchantsRepositoryImplProvider);
      this.provideVehicleImageClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 118));
      this.vehicleImageRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 117);
      this.bindVehicleImageRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) vehicleImageRepositoryImplProvider);
      this.provideSendToCarClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 120));
      this.sendToCarRepositoryImplProvider = new SwitchingProvider(mBMobileSDKComponentImpl, 119);
      this.bindSendToCarRepository$mbmobilesdk_releaseProvider = DoubleCheck.provider((Provider) sendToCarRepositoryImplProvider);
      this.provideSpeedAlertClient$mbmobilesdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider(mBMobileSDKComponentImpl, 122));
      this.speedAlertRepositoryImplProvider = new SwitchingProvider<>(mBMobileSDKComponentImpl, 121);
    }
  }
}
