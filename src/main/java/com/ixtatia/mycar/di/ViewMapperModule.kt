/*
 * Registers, through a Koin module, how the app builds its view mappers and a few helper objects
 * that screens use to turn data into what they show. Each entry pairs a type with a lambda, and
 * the container runs that lambda when the type is requested. Constructor arguments come from
 * androidContext(), androidApplication() or get(), and get() looks up another registered
 * definition by the type the parameter expects. Most entries are factory, so every request gets a
 * new object with no shared state; the single entries near the end are built once and then handed
 * to every requester.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.leafpage.betaprogram.faq.BetaProgramFAQViewMapper
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackMapper
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewMapper
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationViewMapper
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutViewMapper
import com.ixtatia.mycar.screen.hometab.HomeResourcesViewMapper
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutsViewMapper
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common.BookingViewMapper
import com.ixtatia.mycar.screen.hometab.items.servicestatus.NoConnectivityServiceStatusItemViewMapper
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.NoConnectivityServiceStatusFallbackItemViewMapper
import com.ixtatia.mycar.screen.hometab.items.status.StatusItemViewMapper
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorViewMapper
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewMapper
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTAViewMapper
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewMapper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesViewMapper
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewMapper
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverViewMapper
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewMapper
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewMapper
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.leafpage.journeys.overview.JourneyOverviewCreatorFactory
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewMapper
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyViewMapper
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.siriusxm.SiriusXmViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.StolenVehicleHelpCaseCloseViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata.StolenVehicleHelpUserDataEditViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.PersonalCoDriverDisplayViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping.ImageCropViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChinaWallBoxChargingSummaryViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxChargeHistoryViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.register.ChinaWallBoxRegisterViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.settings.ChinaWallBoxSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate.ConnectionSuccessPopupViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add.RfidCardsAddViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit.RfidCardsEditViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.RfidCardsOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.WallboxScheduledChargingViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.WallBoxSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeViewMapperSinceNTG7
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewMapper
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign.CampaignDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation.PostCommitPaymentConfirmationViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary.PostCommitPaymentSummaryViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewMapper

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeCalculator
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate.ConnectionSuccessPopupDelegate
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate.ConnectionSuccessPopupDelegateImpl
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.domain.DepartureTimeFormatter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper

/**
 * module { } only records definitions and builds nothing yet. An object is created only after this
 * module is loaded into a Koin container and its type is requested. A get() whose type has no
 * definition in that container throws at that moment, not when the module is loaded. Because
 * entries are lazy, their order in this block does not affect resolution.
 */
val viewMapperModule = module {
    // Each of the four get() calls is resolved on its own, by the type Kotlin infers for that
    // constructor parameter. Reordering the constructor's parameters therefore changes which
    // definition fills which slot without any edit to this line.
    factory { JourneyOverviewCreatorFactory(get(), get(), get(), get()) }
    factory { MileageViewValFactory(get(), get()) }
    // androidContext() returns the Context registered when the container was started and throws if
    // none was registered. Every mapper below that takes it depends on that startup step.
    factory { ParkingTransactionDetailViewMapper(androidContext(), get()) }
    factory { AuxHeatViewMapper(androidContext(), get(), get()) }
    factory { AuxHeatDepartureViewMapper(androidContext(), get(), get()) }
    factory { JourneysViewMapper(androidContext(), get()) }
    // The mapper is built at the moment a screen asks for it. If that screen is recreated and asks
    // again, it gets a fresh mapper rather than the old one.
    factory { ParkDamageDetectionViewMapper(androidContext(), get()) }
    factory { DamagePicturesViewMapper(androidContext(), get()) }
    // This entry needs only the Context, so it can be resolved even if no other definition is
    // present in the container.
    factory { DamagePicturesGalleryViewMapper(androidContext()) }
    factory { SunroofViewMapper(androidContext(), get()) }
    factory { TemperatureViewMapper(androidContext(), get()) }
    // After the Context, the other arguments are found by type. If two parameters share a type,
    // both are filled from the same definition, with separate instances when that definition is a
    // factory.
    factory { VehicleBatteryViewMapper(androidContext(), get(), get()) }
    factory { ChargingBreaksViewMapper(androidContext(), get(), get()) }
    factory { VehicleAccessViewMapper(androidContext(), get()) }
    factory { ChargingProgramsViewMapper(androidContext(), get()) }
    factory { VehicleLockViewMapper(androidContext(), get()) }
    factory { WidgetViewMapper(androidContext(), get()) }
    factory { RemoteEngineViewMapper(androidContext(), get(), get()) }
    // The China wall box mappers take only the Context, so building them never triggers any other
    // lookup.
    factory { ChinaWallBoxViewMapper(androidContext()) }
    factory { ChinaWallBoxRegisterViewMapper(androidContext()) }
    factory { ChinaWallBoxSettingsViewMapper(androidContext()) }
    factory { ChinaWallBoxChargingSummaryViewMapper(androidContext()) }
    factory { ChinaWallBoxChargeHistoryViewMapper(androidContext()) }
    // Binds the ChinaWallBoxService type, so consumers ask for the service by that type and never
    // refer to RetrofitClientService. As a factory, this entry calls wallBoxService() on every
    // request. Whether that call returns a new client or a cached one is decided inside that
    // method.
    factory<ChinaWallBoxService> { RetrofitClientService.wallBoxService() }
    factory { AppConfiguratorViewMapper(androidContext()) }
    factory { IntelligentAssistantViewMapper(androidContext()) }
    factory { CarAlarmViewMapper(androidContext(), get()) }
    factory { PrecondViewMapper(androidContext(), get(), get()) }
    // Each of the three get() calls here is resolved afresh on every request, together with the
    // Context.
    factory {
        DepartureTimeViewMapper(androidContext(), get(), get(), get())
    }
    factory {
        // This mapper is registered under its own type, separate from DepartureTimeViewMapper, so
        // both can be injected side by side. Choosing which one to request is left to the code
        // that asks for it.
        DepartureTimeViewMapperSinceNTG7(androidContext(), get(), get())
    }
    factory { ShortcutsViewMapper(androidContext(), get()) }
    factory { QuickActionShortcutViewMapper(androidContext()) }
    factory { StatusItemViewMapper(androidContext()) }
    factory { Ntg6SpeedAlertViewMapper(androidContext(), get()) }
    // The NTG6 and NTG7 speed alert mappers are separate types, so each screen gets only the
    // variant it requests.
    factory { Ntg7SpeedAlertViewMapper(androidContext(), get()) }
    factory { SpeedAlertViolationViewMapper(androidContext()) }
    // Like the other two-argument entries, this one fails on first request if its second
    // argument's type is not defined in the container.
    factory { EcoScoreViewMapper(androidContext(), get()) }
    factory { ValetProtectViewMapper(androidContext()) }
    factory { VehicleDisplayStyleViewMapper(androidContext(), get(), get()) }
    factory { AmbientLightingViewMapper(androidContext(), get(), get()) }
    factory { TimeAndDateViewMapper(androidContext(), get(), get()) }
    factory { PersonalCoDriverDisplayViewMapper(androidContext(), get(), get()) }
    factory { RouteSettingsViewMapper(androidContext(), get(), get()) }
    factory { VehicleSettingsViewMapper(androidContext(), get(), get()) }
    factory { InteriorExteriorLightsViewMapper(androidContext(), get(), get()) }
    factory { DigitalLightsViewMapper(androidContext(), get(), get()) }
    factory { WalkingNavigationViewMapper(androidContext(), get()) }
    factory { RemoteKeyViewMapper(androidContext(), get()) }
    // The stolen vehicle help flow has one mapper per step, and each needs only the Context. A
    // screen that asks for one step's mapper therefore does not cause the others to be built.
    factory { StolenVehicleHelpViewMapper(androidContext()) }
    factory { ConfirmationStepOneViewMapper(androidContext()) }
    factory { ConfirmationStepSecondViewMapper(androidContext()) }
    factory { PoliceContactOverviewViewMapper(androidContext()) }
    factory { PoliceContactEnterCaseViewMapper(androidContext()) }
    factory { SupportContactOverviewViewMapper(androidContext()) }
    factory { TheftCaseOverviewViewMapper(androidContext()) }
    factory { StolenVehicleHelpCaseBuilderViewMapper(androidContext()) }
    factory { StolenVehicleHelpQuickOnboardViewMapper(androidContext()) }
    factory { StolenVehicleHelpContactExpertsViewMapper(androidContext()) }
    factory { StolenVehicleHelpUserDataEditViewMapper(androidContext()) }
    factory { AutoSyncViewMapper(androidContext()) }
    factory { RemoteSoftwareUpdateViewMapper(androidContext(), get()) }
    factory { DigitalKeyHandoverViewMapper(androidContext(), get()) }
    factory { RemoteSoftwareUpdateExplanationViewMapper(androidContext()) }
    factory { StolenVehicleHelpCaseCloseViewMapper(androidContext()) }
    factory {
        WallBoxViewMapper(androidContext())
    }
    factory { MyWallBoxesViewMapper(androidContext()) }
    factory { AddWallBoxQrScanViewMapper(androidContext()) }
    factory { AddWallBoxViewMapper(androidContext()) }
    factory { WallBoxSettingsViewMapper(androidContext()) }
    factory { WallboxOtaUpdatesViewMapper(androidContext()) }
    factory { WallboxScheduledChargingViewMapper(androidContext()) }
    factory { RfidCardsOverviewViewMapper(androidContext()) }
    factory { RfidCardsAddViewMapper(androidContext()) }
    factory { RfidCardsEditViewMapper(androidContext()) }
    factory { ImageCropViewMapper(androidContext()) }
    factory { ConnectionSuccessPopupViewMapper(androidContext()) }
    // Mappers from the ris.enterprise packages are registered in this same module, so they resolve
    // in any container that loads it.
    factory { PostCommitPaymentSummaryViewMapper(androidContext()) }
    factory { PostCommitPaymentConfirmationViewMapper(androidContext()) }
    factory { FuelingDetailViewMapper(androidContext()) }
    factory { CampaignDetailsViewMapper(androidContext()) }

    // HOME
    factory { HomeResourcesViewMapper(androidApplication()) }
    factory { NoConnectivityServiceStatusItemViewMapper(androidContext()) }
    // fallback view mapper for NoConnectivity
    factory { NoConnectivityServiceStatusFallbackItemViewMapper(androidContext()) }
    // Booking View Mapper
    factory { BookingViewMapper(androidContext()) }
    factory<StatusItemViewMapper> {
        StatusItemViewMapper(androidContext())
    }
    factory { SiriusXmViewMapper(androidContext()) }
    factory { ManageChargingAdapterViewMapper(androidContext()) }
    factory { BetaProgramFeedbackMapper(androidContext()) }
    factory { BetaProgramFAQViewMapper(androidContext()) }
    factory { BetaProgramCTAViewMapper(androidContext()) }
    // Being a single, one ConnectionSuccessPopupDelegateImpl is built on first request, and that
    // same object goes to every consumer of the ConnectionSuccessPopupDelegate type. Any state it
    // keeps is therefore shared across screens for as long as the container lives. Only the
    // interface type is bound, so a request for ConnectionSuccessPopupDelegateImpl by its own type
    // finds no definition.
    single<ConnectionSuccessPopupDelegate> { ConnectionSuccessPopupDelegateImpl(get(), get()) }
    // As a factory, each requester gets its own calculator. Both dependencies are looked up again
    // each time, and they are rebuilt as well if they are factories.
    factory { DepartureTimeCalculator(get(), get()) }
    // A fresh executor is made per request, so two screens never share one. Its two dependencies
    // are resolved by parameter type.
    factory { Ntg6SpeedAlertExecutor(get(), get()) }
    // Named arguments tie each looked-up dependency to its parameter by name rather than by
    // position. Being a single, the formatter keeps the Context it was built with, and reuses the
    // three looked-up helpers, for as long as the container lives.
    single { DepartureTimeFormatter(androidContext(), separatorUtils = get(), weekDayUtils = get(), formatUtils = get()) }
    // One storage object is created on first request, and every requester reads and writes through
    // that same instance.
    single { Ntg6SpeedAlertStorage(androidContext()) }
    // Built once on first request from the Context, after which every requester receives that same
    // helper.
    single { PdfDownloadHelper(androidContext()) }
}
