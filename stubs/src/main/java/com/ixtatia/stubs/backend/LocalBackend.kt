// Stand-in: the app's backend hosts on this machine. One local HTTP server (okhttp's mockwebserver) that hands each
// request, by the prefix of its path, to the handler of its backend (the routes below, one a line). The code's
// base-URL settings point at url(prefix).
package com.ixtatia.stubs.backend

import com.ixtatia.mbmobilesdk.generated.BatteryHealth
import com.ixtatia.mbmobilesdk.generated.ChargeProgram
import com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLevel
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequired
import com.ixtatia.mbmobilesdk.generated.RemoteUpdateStartStatus
import com.ixtatia.mbmobilesdk.generated.UpdateStatus
import com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue
import com.ixtatia.mbmobilesdk.generated.TurnOffEnginePreWarning
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class LocalBackend : Dispatcher() {

    val signIn = SignInStandIn()
    val subscriptions = SubscriptionBackend()
    val featureFlags = FeatureFlagBackend()
    val users = UserBackend(signIn, { user -> userPins.statusOf(user) }) { user ->
        subscriptions.cancellationPath(user)?.let { mapOf("cancelSubscriptionUrl" to url(it)) }.orEmpty()
    }
    val dealers = DealerBackend(signIn)
    val fleets = FleetBackend(signIn)
    val chargingContracts = ChargingContractBackend(signIn) { auth, id ->
        payment.assetsOf(auth.removePrefix("Bearer ")).any { it.getString("id") == id }
    }
    val vehicles = VehicleBackendStandIn(signIn, dealers) { user, pin -> userPins.check(user, pin) }
    val charging = ChargingBackend(contractOf = { vin -> chargingContracts.contractOf(vin) }) { vin ->
        vehicles.setAttribute(vin, "chargingActive", false)
        vehicles.setAttribute(vin, "chargingStatus", 8L) // NO_CHARGING
    }
    val parking = ParkingBackend({ user, id -> transactions.parkingOf(user, id) }) { user, id, fields -> transactions.setParkingFields(user, id, fields) }
    val payment = PaymentServiceStandIn(signIn)
    val inbox = InboxBackend(signIn)
    val notifications = NotificationsBackend(signIn)
    val privacy = PrivacyBackend(signIn)
    val identity = IdentityBackend(signIn)
    val agreements = AgreementsBackend(signIn) { user -> users.countryOf(user) }
    val support = SupportBackend(signIn)
    val familyApps = FamilyAppsBackend()
    val userPins = UserPinBackend(signIn)
    val assignments = VehicleAssignmentBackend(signIn, vehicles)
    val vehicleUsers = VehicleUsersBackend(signIn)
    val deviceLogins = DeviceLoginBackend(signIn)
    val accountLinkages = AccountLinkageBackend(signIn)
    val ecom = EcomBackend(signIn)
    val fuel = FuelBackend(signIn, payment)
    val wash = WashBackend(signIn, payment)
    val profileFields = ProfileFieldsBackend()
    val tariffs = TariffBackend()
    val transactions = TransactionsBackend(signIn)
    val appConfig = AppConfigBackend()
    val vehiclePages = VehiclePagesBackend(signIn, vehicles).also { vehicles.pictureTaken = it::keepPicture }
    val aftersales = AftersalesBackend(signIn) { dealers.dealer(it) }
    val sendToCar = SendToCarBackend(signIn)
    val geofences = GeofenceBackend(signIn)
    val vehicleSettings: VehicleSettingsBackend = VehicleSettingsBackend(signIn) { vin, user -> vehicleProfiles.isConnected(vin, user) }
    val vehicleProfiles: VehicleProfilesBackend = VehicleProfilesBackend(signIn) { vin -> vehicleSettings.lastSync(vin) }
    val newsFlash = NewsFlashBackend(signIn)
    val featureHighlights = FeatureHighlightsBackend(signIn)
    val servicePromotions = ServicePromotionBackend(signIn)
    val ecoCoach = EcoCoachBackend(signIn)
    val siriusXm = SiriusXmBackend(signIn)
    val appConfigurator = AppConfiguratorBackend()
    val evAssistant = EvAssistantBackend(signIn)
    val routing = RoutingBackend()
    val betaProgram = BetaProgramBackend(signIn, agreements)
    val theftCases = TheftCaseBackend(signIn) { user, pin -> userPins.check(user, pin) }
    val wallboxes = WallboxBackendStandIn(signIn, transactions::addCharging) // an ended session is the user's charging transaction
    val chinaWallboxes = ChinaWallboxStandIn()
    val energizingCoach = EnergizingCoachBackend(signIn)
    val dynamicThemes = DynamicThemeBackend()
    val routines = RoutinesBackend(signIn)

    private val server = MockWebServer().also { it.dispatcher = this }

    /** Longest prefixes first. */
    private val routes: List<Pair<String, Dispatcher>> = listOf(
        "/ciam/" to signIn, // the sign-in stand-in
        "/bff/v3/agreements" to agreements, // the legal kit's user agreements (also /bff/v2/user/agreements and /agreements/)
        "/bff/v2/user/agreements" to agreements,
        "/agreements/" to agreements,
        "/bff/v1/config" to appConfig, // the app configuration: the force-update state of the app's version
        "/bff/v1/login" to signIn, // the login's TAN request
        "/bff/v1/user/pin" to userPins, // the user PINs
        "/bff/v1/user/devicecodeflow" to deviceLogins, // the device login's code confirmation
        "/bff/v1/user" to users, // the user profiles (also the verification of a new e-mail address or phone number)
        "/bff/v1/verification/" to users,
        "/bff/v1/profile/fields" to profileFields, // the profile fields of each country
        "/bff/v1/notifications/categories" to notifications, // the notification categories
        "/bff/v2/dealers/" to dealers, // the dealers and each user's preferred dealers (also /bff/v1/outlets)
        "/bff/v1/outlets" to dealers,
        "/bff/v1/companies/" to fleets, // the fleets
        "/bff/v1/apps" to familyApps, // the family apps and their deep links (also /bff/v1/deeplinks)
        "/bff/v1/deeplinks" to familyApps,
        "/bff/v1/transactions/" to transactions, // the user's parking and fuel and pay transactions (charging: /bff/v2/)
        "/bff/v2/transactions/" to transactions,
        "/bff/" to vehicles, // the vehicle backend stand-in (also /widget/ and /socket)
        "/widget/" to vehicles,
        "/socket" to vehicles,
        "/charging/" to charging, // the charging backends
        "/charging-stations/" to charging, // the map's charging stations API (pools, the vehicle's charging session)
        "/tariffs/" to tariffs, // the charging tariffs of the map's stations
        "/parking/" to parking, // the parking backend (also /onstreet/)
        "/onstreet/" to parking,
        "/api/v1/reservation/" to parking, // the parking backend's booking cancellation (off-street)
        "/oaa/" to parking, // the parking cards and payment (onboarding, access, payment)
        "/mpay/" to payment, // the payment service stand-in; its SDK also calls /transactions/ and /phrase/
        "/transactions/" to payment,
        "/phrase/" to payment,
        "/reach-me/" to inbox, // the message inbox
        "/privacy/" to privacy, // the privacy center
        "/jumio/" to identity, // the identity scan stand-in
        "/subscriptions/" to subscriptions, // the subscriptions and their cancellation
        "/featureflags/" to featureFlags, // the feature toggles
        "/support/" to support, // the customer support backend (also its older paths /rising-stars-support-{stage}/)
        "/rising-stars-support-" to support,
        "/ecom/" to ecom, // the shop's service layer (e-commerce SDK)
        "/pay/api/" to fuel, // fuel and pay's backend: stations, pumps, fueling transactions (also the POI search /poi/api/)
        "/poi/api/" to fuel,
        "/wnp/" to wash, // wash and pay's app backend: wash stations, their programmes, the users' orders
        "/domains/vehicles" to aftersales, // the aftersales backend: next service, inspection, warranty, offers (also /aftersales/)
        "/aftersales/" to aftersales,
        "/serviceHistory" to aftersales, // the US service history of a vehicle (its scheduling: /serviceScheduling/)
        "/serviceScheduling/" to aftersales,
        "/rcp/" to vehicleSettings, // the vehicle settings service (the settings pages, their availability and sync)
        "/profiles/" to vehicleProfiles, // the vehicle profile service: the head unit's profiles, connecting one, the last sync
        "/newsflash/" to newsFlash, // the news flash settings: the news resources each user chose, their data usage permission
        "/marketing/" to featureHighlights, // the feature highlights of each vehicle
        "/promotions/" to servicePromotions, // the service promotions (recommendations) of each vehicle
        "/ecocoach/" to ecoCoach, // the eco coach's home card in each language
        "/mobileapp/v1/app-configurator/" to appConfigurator, // the head unit apps of each vehicle (the app's own BFF)
        "/mobileapp/v1/ev-assistant/" to evAssistant, // the EV assistant: each user's setting and predicted departures
        "/mobileapp/v3/wallboxes" to chinaWallboxes, // the China wallbox stand-in: the bound wallboxes, charging started and stopped
        "/routing/" to routing, // the map's routing adapter: routes through the plan's points
        "/range-assist/" to routing, // range assist: EQ optimized routes between two points
        "/beta-program/" to betaProgram, // the beta programs: each vehicle's enrolments, the program terms, notifications
        "/svh/" to theftCases, // stolen vehicle help: the vehicles' theft cases, licences and the countries' contacts
        "/users/energizingcoach/v1/" to energizingCoach, // the energizing coach: each user's sleep and effort uploads, the cars they drive
        "/wallbox/" to wallboxes, // the wallbox backend stand-in: each user's wallboxes, their capabilities, charging sessions and RFID cards
        "/themes/" to dynamicThemes, // the home's dynamic (seasonal) themes' archives, named by a feature flag
        "/myai/" to routines, // routines: the device key service (kms/), the user's routines (skills/) and their templates (library/)
    )

    /** Paths of one vehicle that a handler other than the vehicle backend's keeps. */
    private val vehiclePaths: List<Pair<Regex, Dispatcher>> = listOf(
        Regex("/bff/v1/vehicle/[^/]+/dealers?") to dealers,
        Regex("/bff/v1/vehicle/[^/]+/charging(/cards)?") to chargingContracts,
        Regex("/bff/v1/vehicle/[^/]+/assignment(/vac|/check)?|/bff/v1/vehicle/assignment/qr") to assignments,
        Regex("/bff/v1/vehicles?/[^/]+/users?(/authorization|/[^/]+/upgrade)?") to vehicleUsers,
        Regex("/bff/v1/vehicle/[^/]+/accounts(/pause|/connect)?") to accountLinkages,
        Regex("/bff/v1/picturetransmission/vehicles/[^/]+(/files/[^/]+)?|/bff/v1/vehicle/[^/]+/(damagedetection|lasttheftwarning)") to vehiclePages, // the leaf pages' data
        Regex("/bff/v1/vehicles/[^/]+/monitoringimage(/files/[^/]+)?|/bff/v1/vehicle/[^/]+/ugss/publickey") to vehiclePages,
        Regex("/bff/v1/speedalert/vehicles/[^/]+/violations(/[^/]+)?") to vehiclePages,
        Regex("/bff/v1/vehicle/[^/]+/speedfences(/violations)?") to vehiclePages,
        Regex("/bff/v1/valetprotect/vehicles/[^/]+/protectitem") to vehiclePages,
        Regex("/bff/v[123]/vehicle/[^/]+/consumption") to vehiclePages,
        Regex("/bff/v[12]/vehicle/[^/]+/softwareupdate") to vehiclePages,
        Regex("/bff/v1/vehicle/[^/]+/digitalkey/(pairingstatus|pairingpassworddevice)") to vehiclePages,
        Regex("/bff/v1/vehicle/[^/]+/(capabilities/sendtocar|route)") to sendToCar, // send-to-car: capabilities, routes sent
        Regex("/bff/v2/vehicle/[^/]+/fences(/[^/]+(/toggle)?)?|/bff/v1/geofencing/vehicles/[^/]+/fences/violations(/[^/]+)?") to geofences,
        Regex("/bff/v1/vehicles/[^/]+/siriusxm/accounts") to siriusXm, // the satellite radio accounts
        Regex("/mobileapp/v2/(vehicles/[^/]+/)?ev-assistant/(config|departure-time)") to evAssistant, // the EV assistant's NTG 7 form
    )

    fun start(): LocalBackend = apply { server.start() }

    fun stop() {
        wash.stop() // wash and pay's event streams
        server.shutdown()
    }

    /**
     * A status value of the data file in the type that the attribute [name] has in the car's status: the calibration
     * attributes', the starter battery health's, the occupant presence warning's and the engine's shut-off pre-warning's enum constant by its name, the temperature points from zone to
     * degrees, the charging programs from their list of "program" (constant's name) and "maxSoc", the software update's
     * start status from its package id and update status; any other value as it is.
     */
    private fun typed(name: String, value: Any): Any = when (name) {
        "sohCalibrationRequired" -> SohCalibrationRequired.valueOf(value.toString())
        "socCalibrationRequest" -> SocCalibrationRequest.valueOf(value.toString())
        "starterBatteryHealth" -> BatteryHealth.valueOf(value.toString())
        "keylineActivationState" -> KeylineActivationStateValue(state = KeylineActivationStateValue.State.valueOf(value.toString()))
        "childPresenceDetectionWarningLastEvent" -> ChildPresenceDetectionWarningLastEvent.valueOf(value.toString())
        "childPresenceDetectionWarningLevel" -> ChildPresenceDetectionWarningLevel.valueOf(value.toString())
        "turnOffEnginePreWarning" -> TurnOffEnginePreWarning.valueOf(value.toString())
        "remoteUpdateStartStatus" -> (value as JSONObject).let { RemoteUpdateStartStatus(package_id = it.getString("packageId"), update_status = UpdateStatus.valueOf(it.getString("updateStatus"))) }
        "temperaturePoints" -> (value as JSONObject).let { zones ->
            TemperaturePointsValue(zones.keys().asSequence().map { TemperaturePointsValue.TemperaturePoint(it, zones.getDouble(it), true, "${zones.getDouble(it)}") }.toList())
        }
        "chargingPrograms" -> (value as JSONArray).let { list ->
            ChargeProgramsValue((0 until list.length()).map { list.getJSONObject(it) }.map { ChargeProgramsValue.ChargeProgramParameters(ChargeProgram.valueOf(it.getString("program")), it.getInt("maxSoc")) })
        }
        else -> value
    }

    /** The time (offset, the device's zone) of [entry]'s "time" ("HH:mm") on the day "inDays" days after today, both taken out of it. */
    private fun daysAhead(entry: JSONObject): String = LocalDate.now().plusDays((entry.remove("inDays") as Number).toLong())
        .atTime(LocalTime.parse(entry.remove("time") as String)).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString()

    /**
     * Fills the sign-in and vehicle stand-ins from a data file (the start command's tools/start-data.json): its "flags"
     * (flag key to value) are the feature flags of every user; each of its "accounts" signs in with its "user" and
     * "password" and has its "vehicles" (the vehicle list's form) assigned, each vehicle with the status attributes under
     * its "status" (a value, or "value" and "unit") and its "services" (the services list's groups), its "capabilities"
     * and "commandCapabilities" (the capabilities services' forms) and its "images" (image key, or "default", to a
     * picture file beside the data file) and its "preferredDealers" (role to a dealer's id), its "pin" and its "profile" fields (UserBackend) set, its own "flags" (over those of every user), its payment "assets" (the payment service's form) and its own "agreements" (as the file's, with "version", "general", "checkBoxText" and the "acceptedVersion" the user accepted before) stored;
     * its "vehiclePages" (vehicle to page name to data) are the leaf pages' data (a "damagePictures" with "ppid", "key" and
     * "pictures", file name to a picture file beside the data file, as the car uploads them: [VehiclePagesBackend.keepDamagePictures]); its "aftersales" (a VIN to that
     * vehicle's aftersales data, its "usAppointments" each at a "time" "inDays" days after the day it is loaded; its "bookings", each a "user"'s at a "dealer" of "services", so dated, are booked once the accounts are there: [AftersalesBackend.addBooking]) go to [aftersales]; its "fuel" holds the fuel backend's stations ([FuelBackend.load]), its "wash" the wash stations ([WashBackend.load]) and the users' "tickets" (user name, "poiId", "productOfferingId": [WashBackend.addTicket]);
     * its "chargingStations" are the charging stations API's pools (ChargingBackend.addStationPool; an image's "url" a picture file beside the data file), its "chargingStationsAccounts" each user's data there (by user name: ChargingBackend.loadUser), its "chargingContracts" each vehicle's charging contract (by VIN: [chargingContracts]); its "transactions" each user's fuellings and chargings (by user name: [TransactionsBackend.load]); its "supportFaq" the support kit's FAQ articles (by locale: [SupportBackend.load]); its "accountLinkages" each vehicle's linked accounts (by VIN: "vendorId", "displayName", "type", "connected": [accountLinkages]); its "parking" the garages ([ParkingBackend.load]); its "sendToCar"
     * and "geofences" go to [sendToCar] and [geofences]; its "vehicleSettings" and "vehicleProfiles" (by VIN; a profile's "user" the account it is connected to) go to the
     * settings and profile services; its "newsFlash" holds the news flash resources , its "featureHighlights" each vehicle's highlights its "siriusXm" each vehicle's satellite radio accounts its "appConfigurator" each vehicle's head unit apps its "evAssistant" each user's EV assistant (by user name) its "betaProgram" the beta programs and enrolments and its "stolenVehicleHelp" the theft help licences and contacts ([theftCases]); its "wallboxes" each user's wallboxes (by user name), the models that can be added ("models"), the users' charging locations ("chargingParks") and RFID cards ("rfidCards", by user name: the tokens list's form, its "userId" the account's); its "chinaWallboxes" the China wallbox's bound wallboxes; its "routines" the routine templates ([routines]); its "notifications" "categories" ("type", "name", "infoText", "toggleable") those of [notifications]. Its "servicePromotions" (VIN to recommendations), "ecoCoach" (language to home card) and "familyApps" (the family apps with their deep links) go to [servicePromotions], [ecoCoach] and [familyApps]; its "dynamicThemes" (name to archive entries) to [dynamicThemes]. Its "ecom" holds the shop's catalog ([ecom]: "products", "prices", and by VIN the products' "statuses" and "availabilities"; by user name the "subscriptions"), its "agreements" the legal documents ([agreements]' addDocument: "subsystem", "documentId", "displayName", "html", and a national terms' "country", "general" and "checkBoxText") and the terms of use's (ToAS) checkboxes and captions (addToasText: "id", "text", "consentRequired", "documentIds"), its "privacy" by stage the privacy center's "commonData" and each user's "categories" (by user name), its "inbox" each user's messages (by user name: [InboxBackend.addMessage]'s fields). Returns the accounts' user ids in the file's order.
     */
    fun load(data: File): List<String> {
        val file = JSONObject(data.readText())
        file.optJSONObject("flags")?.let { flags ->
            flags.keys().forEach { key -> listOf("test", "production").forEach { featureFlags.setFlag(it, key, flags.get(key)) } }
        }
        file.optJSONObject("vehiclePages")?.let { pages ->
            pages.keys().forEach { vin -> pages.getJSONObject(vin).let { p -> p.keys().forEach { name -> p.get(name).let { page ->
                if (name == "damagePictures" && page is JSONObject && page.has("pictures")) page.getJSONObject("pictures").let { files ->
                    vehiclePages.keepDamagePictures(vin, page.getInt("ppid"), page.getString("key"), files.keys().asSequence().associateWith { File(data.absoluteFile.parentFile, files.getString(it)).readBytes() })
                } else vehiclePages.setPage(vin, name, page)
            } } } }
        }
        file.optJSONObject("aftersales")?.let { data -> data.keys().forEach { vin -> data.getJSONObject(vin).let { kinds ->
            kinds.optJSONArray("usAppointments")?.let { list -> for (i in 0 until list.length()) list.getJSONObject(i).let { it.put("appointmentDateTimeLocal", daysAhead(it)) } }
            aftersales.setVehicle(vin, kinds)
        } } }
        file.optJSONObject("fuel")?.let { fuel.load(it) }
        file.optJSONObject("wash")?.let { wash.load(it) }
        file.optJSONArray("chargingStations")?.let { pools -> for (i in 0 until pools.length()) charging.addStationPool(pools.getJSONObject(i).apply {
            optJSONArray("images")?.let { images -> for (j in 0 until images.length()) images.getJSONObject(j).let { it.put("url", File(data.absoluteFile.parentFile, it.getString("url")).path) } }
        }.toString()) }
        file.optJSONObject("chargingContracts")?.let { contracts -> contracts.keys().forEach { chargingContracts.addContract(it, contracts.getJSONObject(it).toString()) } }
        file.optJSONArray("dealers")?.let { list -> for (i in 0 until list.length()) dealers.addDealer(list.getJSONObject(i).toString()) }
        file.optJSONObject("supportPhoneNumbers")?.let { numbers -> numbers.keys().forEach { support.phoneNumbers[it] = numbers.getString(it) } }
        file.optJSONObject("supportFaq")?.let(support::load)
        file.optJSONObject("accountLinkages")?.let { data -> data.keys().forEach { vin -> data.getJSONArray(vin).let { list ->
            for (i in 0 until list.length()) list.getJSONObject(i).let {
                accountLinkages.addAccount(vin, it.getString("vendorId"), it.getString("displayName"), it.getString("type"), it.optBoolean("connected", true))
            }
        } } }
        file.optJSONObject("sendToCar")?.let(sendToCar::load)
        file.optJSONObject("parking")?.let(parking::load)
        file.optJSONObject("geofences")?.let(geofences::load)
        file.optJSONObject("routing")?.let(routing::load)
        file.optJSONObject("vehicleSettings")?.let { vehicleSettings.load(it) }
        file.optJSONObject("newsFlash")?.let { newsFlash.load(it) }
        file.optJSONObject("featureHighlights")?.let { featureHighlights.load(it) }
        file.optJSONObject("servicePromotions")?.let { servicePromotions.load(it) }
        file.optJSONObject("ecoCoach")?.let { ecoCoach.load(it) }
        file.optJSONArray("familyApps")?.let { familyApps.load(it) }
        file.optJSONObject("siriusXm")?.let { siriusXm.load(it) }
        file.optJSONObject("appConfigurator")?.let { appConfigurator.load(it) }
        file.optJSONObject("evAssistant")?.let { evAssistant.load(it) }
        file.optJSONObject("betaProgram")?.let { betaProgram.load(it) }
        file.optJSONObject("stolenVehicleHelp")?.let { theftCases.load(it) }
        file.optJSONObject("wallboxes")?.let { wallboxes.load(it) }
        file.optJSONArray("chinaWallboxes")?.let { chinaWallboxes.load(it) }
        file.optJSONObject("dynamicThemes")?.let { dynamicThemes.load(it, data.absoluteFile.parentFile) }
        file.optJSONObject("routines")?.let { routines.load(it) }
        file.optJSONObject("ecom")?.let { shop ->
            shop.optJSONArray("products")?.let { list -> for (i in 0 until list.length()) ecom.addProduct(list.getJSONObject(i).toString()) }
            shop.optJSONArray("prices")?.let { list -> for (i in 0 until list.length()) ecom.setPrice(list.getJSONObject(i).toString()) }
            shop.optJSONObject("statuses")?.let { byVin -> byVin.keys().forEach { vin -> byVin.getJSONArray(vin).let { list -> for (i in 0 until list.length()) ecom.setStatus(vin, list.getJSONObject(i).toString()) } } }
            shop.optJSONObject("availabilities")?.let { byVin -> byVin.keys().forEach { vin -> byVin.getJSONArray(vin).let { list -> for (i in 0 until list.length()) ecom.setAvailability(vin, list.getJSONObject(i).toString()) } } }
        }
        file.optJSONArray("agreements")?.let { list ->
            for (i in 0 until list.length()) list.getJSONObject(i).let {
                if (it.has("subsystem")) agreements.addDocument(it.getString("subsystem"), it.getString("documentId"), it.getString("displayName"), it.getString("html"),
                    country = it.optString("country").ifEmpty { null }, general = it.optBoolean("general"), checkBoxText = it.optString("checkBoxText").ifEmpty { null })
                else it.getJSONArray("documentIds").let { ids ->
                    agreements.addToasText(it.getString("id"), it.getString("text"), if (it.has("consentRequired")) it.getBoolean("consentRequired") else null, *Array(ids.length()) { j -> ids.getString(j) })
                }
            }
        }
        file.optJSONObject("privacy")?.let { stages -> stages.keys().forEach { stage -> stages.getJSONObject(stage).optJSONObject("commonData")?.let { privacy.setCommonData(stage, it.toString()) } } }
        file.optJSONObject("notifications")?.optJSONArray("categories")?.let { list ->
            for (i in 0 until list.length()) list.getJSONObject(i).let { notifications.addCategory(it.getString("type"), it.getString("name"), it.optString("infoText"), it.optBoolean("toggleable", true)) }
        }
        val accounts = file.getJSONArray("accounts")
        return (0 until accounts.length()).map { i ->
            val account = accounts.getJSONObject(i)
            signIn.addAccount(account.getString("user"), account.getString("password")).also { ciamId ->
                val list = account.optJSONArray("vehicles") ?: JSONArray()
                for (j in 0 until list.length()) {
                    val vehicle = list.getJSONObject(j)
                    val status = vehicle.remove("status") as JSONObject?
                    val services = vehicle.remove("services") as JSONArray?
                    val (features, commands, pictures, preferred) = listOf("capabilities", "commandCapabilities", "images", "preferredDealers").map { vehicle.remove(it) as JSONObject? }
                    vehicle.remove("pairedHeadUnit") // the phone's, not the backend's: the start (StartApp) pairs it
                    val missingSteps = vehicle.remove("missingAssignmentSteps") as JSONArray?
                    vehicles.assignVehicle(ciamId, vehicle.toString())
                    val vin = vehicle.optString("vin").ifEmpty { vehicle.getString("fin") }
                    preferred?.keys()?.forEach { role -> dealers.setPreferredDealer(vin, role, preferred.getString(role)) }
                    services?.let { vehicles.setServices(vin, it.toString()) }
                    missingSteps?.let { assignments.setMissingSteps(vin, it) }
                    vehicles.setVehicleData(vin, features, commands, pictures?.let { p -> p.keys().asSequence().associateWith { File(data.absoluteFile.parentFile, p.getString(it)) } }.orEmpty())
                    status?.keys()?.forEach { name ->
                        val value = status.get(name)
                        if (value is JSONObject) vehicles.setAttribute(vin, name, typed(name, value.get("value")), value.optString("unit").ifEmpty { null })
                        else vehicles.setAttribute(vin, name, typed(name, value))
                    }
                }
                account.optJSONObject("flags")?.let { flags -> flags.keys().forEach { key -> listOf("test", "production").forEach { featureFlags.setFlag(it, key, flags.get(key), ciamId) } } }
                account.optJSONObject("profile")?.let { users.setProfileFields(ciamId, it) }
                file.optJSONObject("parking")?.optJSONArray("transactions")?.let { list ->
                    for (j in 0 until list.length()) list.getJSONObject(j).takeIf { it.getString("user") == account.getString("user") }?.let {
                        transactions.loadParking(ciamId, it)
                        // a parking whose payment failed is the user's failed payment at the parking backend, to retry
                        if (it.optString("paymentStatus") == "FAILED") parking.addFailedPayment(ciamId)
                    }
                }
                file.optJSONObject("chargingStationsAccounts")?.optJSONObject(account.getString("user"))?.let { charging.loadUser(ciamId, it) }
                file.optJSONObject("transactions")?.optJSONObject(account.getString("user"))?.let { transactions.load(ciamId, it) }
                file.optJSONObject("privacy")?.let { stages -> stages.keys().forEach { stage -> stages.getJSONObject(stage).optJSONObject("categories")?.optJSONArray(account.getString("user"))?.let { privacy.setCategories(stage, ciamId, it.toString()) } } }
                file.optJSONObject("inbox")?.optJSONArray(account.getString("user"))?.let { list -> for (j in 0 until list.length()) list.getJSONObject(j).let {
                    inbox.addMessage(ciamId, it.getString("key"), it.getString("subject"), it.getString("sender"), it.getString("preview"), it.getString("createdAt"), it.optString("body"))
                } }
                account.optJSONArray("agreements")?.let { list -> for (j in 0 until list.length()) list.getJSONObject(j).let {
                    agreements.addDocument(it.getString("subsystem"), it.getString("documentId"), it.getString("displayName"), it.getString("html"), it.optString("version", "1"),
                        general = it.optBoolean("general"), checkBoxText = it.optString("checkBoxText").ifEmpty { null }, user = ciamId)
                    it.optString("acceptedVersion").ifEmpty { null }?.let { version -> agreements.setAccepted(ciamId, it.getString("documentId"), version) }
                } }
                account.optString("pin").takeIf { it.isNotEmpty() }?.let { userPins.setPin(ciamId, it) }
                val assets = account.optJSONArray("assets") ?: JSONArray()
                for (j in 0 until assets.length()) payment.addAsset(ciamId, assets.getJSONObject(j))
            }
        }.also { ids ->
            // what belongs to an account (by its user name) once the accounts are there
            val ciamIdOf = { user: String -> ids.first { signIn.userName(it) == user } }
            file.optJSONObject("vehicleProfiles")?.let { vehicleProfiles.load(it, ciamIdOf) }
            file.optJSONObject("aftersales")?.let { byVin -> byVin.keys().forEach { vin -> byVin.getJSONObject(vin).optJSONArray("bookings")?.let { list ->
                for (i in 0 until list.length()) list.getJSONObject(i).let { b ->
                    aftersales.addBooking(ciamIdOf(b.getString("user")), vin, b.getString("dealer"), b.getJSONArray("services").let { s -> (0 until s.length()).map(s::getString) }, daysAhead(b))
                }
            } } }
            file.optJSONObject("ecom")?.optJSONObject("subscriptions")?.let { byUser -> byUser.keys().forEach { user -> byUser.getJSONArray(user).let { list ->
                for (i in 0 until list.length()) ecom.addSubscription(ciamIdOf(user), list.getJSONObject(i).toString())
            } } }
            file.optJSONObject("wash")?.optJSONArray("tickets")?.let { list ->
                for (i in 0 until list.length()) list.getJSONObject(i).let { wash.addTicket(ciamIdOf(it.getString("user")), it.getString("poiId"), it.getString("productOfferingId")) }
            }
            file.optJSONObject("wallboxes")?.optJSONObject("rfidCards")?.let { cards -> cards.keys().forEach { user -> cards.getJSONArray(user).let { list ->
                for (i in 0 until list.length()) wallboxes.addRfidCard(user, list.getJSONObject(i).put("userId", ciamIdOf(user)))
            } } }
        }
    }

    /** The address of [path] on this server, e.g. url("/bff/") for a base URL. */
    fun url(path: String): String = server.url(path).toString()

    /** The address of the vehicle backend's socket. */
    fun socketUrl(): String = url("/socket").replaceFirst("http", "ws")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        return (vehiclePaths.firstOrNull { it.first.matches(path) } ?: routes.firstOrNull { path.startsWith(it.first) })?.second?.dispatch(request)
            ?: MockResponse().setResponseCode(404)
    }
}
