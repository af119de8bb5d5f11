/*
 * Splits selected JUnit 4 test classes into many small runnable classes, each of which runs only
 * those methods of one test class whose names begin with a given prefix. Each wrapper is an empty
 * class annotated with @RunWith(OneTestRunner::class) and OneTestRunner.Of. JUnit builds
 * OneTestRunner with the wrapper class; the runner reads Of, builds a filtered runner for the
 * named test class, and passes description and execution on to it. Wrappers share no state, so
 * each one runs alone. The prefixes listed here are the only thing that decides where a method
 * runs: a method matched by no prefix runs under no wrapper, and one matched by two runs twice.
 */
package com.ixtatia.mycar

import kotlin.reflect.KClass
import org.junit.runner.Description
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.junit.runner.Runner
import org.junit.runner.manipulation.Filter
import org.junit.runner.notification.RunNotifier

/**
 * App-start tests that need a JVM each (a second app start in a JVM cannot read the first's encrypted preferences, and
 * the app's SDKs keep the first app's state for the JVM): one class below a test, running the methods of its test class
 * that start with its prefix. surefire's own-jvm-classes execution (app/pom.xml) forks a JVM for each, several at a time.
 */
class OneTestRunner(klass: Class<*>) : Runner() {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Of(val test: KClass<*>, val prefix: String)

    /**
     * Built once, eagerly, when JUnit creates this runner for a wrapper class, so filtering is
     * done before getDescription or run is called. The wrapper must carry Of: otherwise
     * getAnnotation yields null and reading of.test throws while the runner is built.
     * Request.aClass picks the runner the test class would normally get, and filterWith keeps only
     * matching children. If nothing matches, JUnit puts in a runner that reports a failure quoting
     * describe(), so the class does not pass with zero tests.
     */
    private val runner: Runner = klass.getAnnotation(Of::class.java).let { of ->
        Request.aClass(of.test.java).filterWith(object : Filter() {
            // A null methodName belongs to a class or suite description rather than a method.
            // Keeping it lets filtering go on into the methods below it instead of dropping the
            // whole group. Otherwise this is a plain startsWith: with prefix aPush, methods named
            // aPush and aPushOpensX run, while pushA and APush do not.
            override fun shouldRun(description: Description) =
                description.methodName == null || description.methodName.startsWith(of.prefix)

            // Used only for messages, for example JUnit's report when the filter leaves no test,
            // which would then read "methods starting with theMaxSoc".
            override fun describe() = "methods starting with ${of.prefix}"
        }).runner
    }

    /**
     * Returns the filtered tree of the inner runner, so reports show the test class (for example
     * EntryPointsTest with only its aDeepLink methods) and not the empty wrapper.
     */
    override fun getDescription(): Description = runner.description

    /**
     * Passes the notifier straight to the filtered runner, which fires the start, failure and
     * finish events itself; nothing in the wrapper class is ever run.
     */
    override fun run(notifier: RunNotifier) = runner.run(notifier)
}

/**
 * Each wrapper below is a class with no body whose only job is to carry the two annotations. Here
 * only EntryPointsTest methods starting with aDeepLink run. The wrapper name must be unique in the
 * package but is otherwise free; the pair of test class and prefix alone decides what runs.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(EntryPointsTest::class, "aDeepLink") class EntryPointsADeepLinkJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(EntryPointsTest::class, "aPush") class EntryPointsAPushJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(EntryPointsTest::class, "aLauncherShortcut") class EntryPointsALauncherShortcutJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(EntryPointsTest::class, "theSignedOut") class EntryPointsTheSignedOutJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppScreensTest::class, "theProfileIcon") class AppScreensTheProfileIconJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppScreensTest::class, "theProfilesSupport") class AppScreensTheProfilesSupportJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppScreensTest::class, "theProfilesLegal") class AppScreensTheProfilesLegalJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppScreensTest::class, "theGarageIcon") class AppScreensTheGarageIconJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppScreensTest::class, "theNewTerms") class AppScreensTheNewTermsJvm
/**
 * AppAftersalesTest is split over the wrappers from here down to carHealth, one JVM per prefix, so
 * renaming a method there can move it to another wrapper or out of all of them.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theServiceWidget") class AppAftersalesTheServiceWidgetJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theBookingWidget") class AppAftersalesTheBookingWidgetJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "aBookedAppointment") class AppAftersalesABookedAppointmentJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "aRescheduledAppointment") class AppAftersalesARescheduledAppointmentJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theAppointmentsContact") class AppAftersalesTheAppointmentsContactJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theAppointmentsRoute") class AppAftersalesTheAppointmentsRouteJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theAppointmentsSendToCar") class AppAftersalesTheAppointmentsSendToCarJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theServiceOffer") class AppAftersalesTheServiceOfferJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theHomeServiceLine") class AppAftersalesTheHomeServiceLineJvm
/**
 * theRatingQuestion and aYesToTheRatingQuestion below pick separate methods even though one name
 * contains the other. Matching is at the start only, so
 * "aYesToTheRatingQuestion".startsWith("theRatingQuestion") is false.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theRatingQuestion") class AppAftersalesTheRatingQuestionJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theUsServiceHistory") class AppAftersalesTheUsServiceHistoryJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theUsUpcomingAppointment") class AppAftersalesTheUsUpcomingAppointmentJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theMobiloPagesContact") class AppAftersalesTheMobiloPagesContactJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theUsAppointmentReschedules") class AppAftersalesTheUsAppointmentReschedulesJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "aParkingOfMyTransactions") class AppAftersalesAParkingOfMyTransactionsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "aYesToTheRatingQuestion") class AppAftersalesAYesToTheRatingQuestionJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "theTyreChangeCard") class AppAftersalesTheTyreChangeCardJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppAftersalesTest::class, "carHealth") class AppAftersalesCarHealthJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "theMapsFuelStations") class AppFuelTheMapsFuelStationsJvm
/**
 * payAtThePumpAfter and payAtThePumpRefused share the start payAtThePump, but neither is a prefix
 * of the other, so each method goes to at most one of the two JVMs. A prefix of just payAtThePump
 * would take both groups.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "payAtThePumpAfter") class AppFuelPayAtThePumpAfterJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "payAtThePumpRefused") class AppFuelPayAtThePumpRefusedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "payFirst") class AppFuelPayFirstJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "buyAWash") class AppFuelBuyAWashJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "myWashTickets") class AppFuelMyWashTicketsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "aRefusedWash") class AppFuelARefusedWashJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "theWashOffer") class AppFuelTheWashOfferJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "theMapsWash") class AppFuelTheMapsWashJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppFuelTest::class, "aFavourite") class AppFuelAFavouriteJvm
/**
 * AppChargingTest has the most wrappers here, 34 of them, running through theHomeWithoutACar. A
 * new method in it runs in this setup only if its name starts with one of these prefixes.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theBatteryPage") class AppChargingTheBatteryPageJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theMaxSoc") class AppChargingTheMaxSocJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aChargingProgram") class AppChargingAChargingProgramJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aChargingPoint") class AppChargingAChargingPointJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aChargingSession") class AppChargingAChargingSessionJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "myWallboxes") class AppChargingMyWallboxesJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theEnergizingCoach") class AppChargingTheEnergizingCoachJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "anUnknown") class AppChargingAnUnknownJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aWallboxAdded") class AppChargingAWallboxAddedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aWallboxRenamed") class AppChargingAWallboxRenamedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aWallboxPrice") class AppChargingAWallboxPriceJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "anRfidCard") class AppChargingAnRfidCardJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theWallboxFirmware") class AppChargingTheWallboxFirmwareJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theWallboxSchedule") class AppChargingTheWallboxScheduleJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theWallboxHistory") class AppChargingTheWallboxHistoryJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theWallboxLocation") class AppChargingTheWallboxLocationJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theRfidCardRenamed") class AppChargingTheRfidCardRenamedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theRfidCardDeleted") class AppChargingTheRfidCardDeletedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aWallboxScheduleSwitchedOff") class AppChargingAWallboxScheduleSwitchedOffJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theChinaWallbox") class AppChargingTheChinaWallboxJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theMapsChargingStations") class AppChargingTheMapsChargingStationsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "mapChargingStationsFiltered") class AppChargingMapChargingStationsFilteredJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aChargingBreak") class AppChargingAChargingBreakJvm
/**
 * aChargingSession above and aChargingSchedule here agree up to aChargingS and then differ (e
 * against c), so their method sets cannot overlap.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "aChargingSchedule") class AppChargingAChargingScheduleJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "myChargingStations") class AppChargingMyChargingStationsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "homeChargingReimbursement") class AppChargingHomeChargingReimbursementJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theMinSoc") class AppChargingTheMinSocJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theCableLocked") class AppChargingTheCableLockedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theChargingPowerRow") class AppChargingTheChargingPowerRowJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theChargingStationLink") class AppChargingTheChargingStationLinkJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "recommendedChargingStationsChip") class AppChargingRecommendedChargingStationsChipJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "contractActivation") class AppChargingContractActivationJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "nationalTerms") class AppChargingNationalTermsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppChargingTest::class, "theHomeWithoutACar") class AppChargingTheHomeWithoutACarJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppVehicleSettingsTest::class, "aSetting") class AppVehicleSettingsASettingJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppVehicleSettingsTest::class, "withNo") class AppVehicleSettingsWithNoJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppVehicleSettingsTest::class, "theBeta") class AppVehicleSettingsTheBetaJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theCoDriverDisplay") class AppSettingsPagesTheCoDriverDisplayJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theDigitalLight") class AppSettingsPagesTheDigitalLightJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "thePanelHeating") class AppSettingsPagesThePanelHeatingJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppParkingTransactionTest::class, "aBookedParkings") class AppParkingTransactionABookedParkingsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppParkingTransactionTest::class, "aBookingsCancellation") class AppParkingTransactionABookingsCancellationJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppRoutinesTest::class, "aRoutineCreated") class AppRoutinesARoutineCreatedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppRoutinesTest::class, "aRoutineKeyShared") class AppRoutinesARoutineKeySharedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppRoutinesTest::class, "aRoutineSwitched") class AppRoutinesARoutineSwitchedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppRoutinesTest::class, "aRoutineDeleted") class AppRoutinesARoutineDeletedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppRoutinesTest::class, "aRoutinesRefresh") class AppRoutinesARoutinesRefreshJvm
/**
 * The AppSettingsPagesTest wrappers are spread out through the file, before and after this group.
 * Their order here has no effect on the runner, since each wrapper is built and run on its own.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theAutomaticSync") class AppSettingsPagesTheAutomaticSyncJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theAmbientLight") class AppSettingsPagesTheAmbientLightJvm
/**
 * theAutoSyncSwitch and theAutomaticSync above agree up to theAuto and then differ, S against m.
 * startsWith is exact and case-sensitive, so neither wrapper picks up the other's methods.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theAutoSyncSwitch") class AppSettingsPagesTheAutoSyncSwitchJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theCoDriverImageUpload") class AppSettingsPagesTheCoDriverImageUploadJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theIntelligentAssistant") class AppSettingsPagesTheIntelligentAssistantJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theDepartureTimePage") class AppSettingsPagesTheDepartureTimePageJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theNtg7DepartureTimePage") class AppSettingsPagesTheNtg7DepartureTimePageJvm
/**
 * AppLeafPages2Test is split between this group and a second group after the map wrappers. Both
 * groups count as one set of prefixes for that class.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "tirePressure") class AppLeafPages2TirePressureJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "starterBattery") class AppLeafPages2StarterBatteryJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "vehicleAccess") class AppLeafPages2VehicleAccessJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "windows") class AppLeafPages2WindowsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "auxHeatStarts") class AppLeafPages2AuxHeatStartsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "auxHeatDeparture") class AppLeafPages2AuxHeatDepartureJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "hvBattery") class AppLeafPages2HvBatteryJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "remoteKey") class AppLeafPages2RemoteKeyJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "incidenceDetection") class AppLeafPages2IncidenceDetectionJvm
/**
 * A one-letter prefix: every AppMapTest method whose name starts with a lowercase a runs here,
 * whatever follows. Names that contain but do not start with a, such as
 * bannerOfARunningStreetParking, go to their own wrapper.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "a") class AppMapAJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "my") class AppMapMyJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "fuelStationsFiltered") class AppMapFuelStationsFilteredJvm
/**
 * Like "a" and "my", the prefix "the" takes every AppMapTest method that begins with it. So a new
 * AppMapTest method whose name starts with "the" lands in this JVM without a new wrapper.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "the") class AppMapTheJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "streetParking") class AppMapStreetParkingJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "bannerOfARunningStreetParking") class AppMapBannerOfARunningStreetParkingJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "retryingAFailedPayment") class AppMapRetryingAFailedPaymentJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "trailer") class AppMapTrailerJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "parkingsLocationSearch") class AppMapParkingsLocationSearchJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "lastMile") class AppMapLastMileJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "placePressed") class AppMapPlacePressedJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "mapLink") class AppMapMapLinkJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "editingAnArea") class AppMapEditingAnAreaJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "satelliteView") class AppMapSatelliteViewJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppMapTest::class, "parkingFiltered") class AppMapParkingFilteredJvm
/**
 * These continue the AppLeafPages2Test prefixes from above. If one of them were the start of
 * another for the same class, methods matching both would run in two JVMs.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "engine") class AppLeafPages2EngineJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "sunroof") class AppLeafPages2SunroofJvm
/**
 * auxHeatTemperature, together with auxHeatStarts and auxHeatDeparture above, splits one feature's
 * tests by the word after auxHeat. A bare auxHeat prefix would gather all three groups into one
 * JVM.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "auxHeatTemperature") class AppLeafPages2AuxHeatTemperatureJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "preconditioning") class AppLeafPages2PreconditioningJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "temperatureSeat") class AppLeafPages2TemperatureSeatJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "ecoScore") class AppLeafPages2EcoScoreJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "departureTime") class AppLeafPages2DepartureTimeJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "doors") class AppLeafPages2DoorsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "parkDamageQrCode") class AppLeafPages2ParkDamageQrCodeJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "remoteSoftwareUpdate") class AppLeafPages2RemoteSoftwareUpdateJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "theftAlarmSensor") class AppLeafPages2TheftAlarmSensorJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPages2Test::class, "occupantPresence") class AppLeafPages2OccupantPresenceJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theCarsLastSync") class AppSettingsPagesTheCarsLastSyncJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theDisplayStyle") class AppSettingsPagesTheDisplayStyleJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppSettingsPagesTest::class, "theNtg7AssistantsIndicator") class AppSettingsPagesTheNtg7AssistantsIndicatorJvm
/**
 * AppKitsTest gets three wrappers; as everywhere here, each runs only the methods of that class
 * whose names start with its prefix.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppKitsTest::class, "aProfileEntry") class AppKitsAProfileEntryJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppKitsTest::class, "theProfilesPrivacyCenter") class AppKitsTheProfilesPrivacyCenterJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppKitsTest::class, "anIdentityKit") class AppKitsAnIdentityKitJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "parkDamageDetection") class AppLeafPagesParkDamageDetectionJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "valetProtect") class AppLeafPagesValetProtectJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "speedAlertStarts") class AppLeafPagesSpeedAlertStartsJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "speedFence") class AppLeafPagesSpeedFenceJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "tripData") class AppLeafPagesTripDataJvm
/**
 * AppLeafPages2Test also uses the prefix remoteSoftwareUpdate. Matching happens only within the
 * named test class, so the two wrappers run different methods in different JVMs.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "remoteSoftwareUpdate") class AppLeafPagesRemoteSoftwareUpdateJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "digitalKeyHandover") class AppLeafPagesDigitalKeyHandoverJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "phoneCarKey") class AppLeafPagesPhoneCarKeyJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "theftAlarmPage") class AppLeafPagesTheftAlarmPageJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "stolenVehicleHelp") class AppLeafPagesStolenVehicleHelpJvm
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppLeafPagesTest::class, "carMonitoring") class AppLeafPagesCarMonitoringJvm
/**
 * parkDamageDetectionShows picks methods of AppParkDamageTest only, apart from the
 * parkDamageDetection prefix used with AppLeafPagesTest. The wrapper name leaves out part of the
 * prefix, which has no effect, since only the annotation decides what runs.
 */
@RunWith(OneTestRunner::class) @OneTestRunner.Of(AppParkDamageTest::class, "parkDamageDetectionShows") class AppParkDamageDetectionJvm
