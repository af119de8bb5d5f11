/*
 * Wraps the stolen vehicle help backend calls for the screens: it calls the remote source for
 * theft case, license, police, SOC and PDF data, maps network models to business models, and
 * mirrors results into the local source. Each method that calls the remote source first checks
 * isFeatureVisible and, when that fails, returns null or nothing without calling any callback.
 * Case actions first run loadTheftCase to get the current case id, then send the action. Network
 * work runs on the IO dispatcher, and callbacks are switched to the main dispatcher. The
 * isServiceDown flag, set by loadTheftCase and loadLicenseInfo, feeds updateSvhVisibility, which
 * decides whether the SVH shortcut is available.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SupportedCountry
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhLicenseInfo
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Vehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiVehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.LicenseValidResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.PoliceInformationResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no data of its own apart from isServiceDown; cached cases, license info, phone numbers,
 * alert flags and update times all live in localDataSource, keyed by finOrVin where a key is
 * passed.
 */
class StolenVehicleHelpRepository(
    private val localDataSource: StolenVehicleHelpLocalDataSource,
    private val remoteDataSource: StolenVehicleHelpRemoteDataSource,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val shortcutVisibility: ShortcutVisibility,
    private val downloadHelper: PdfDownloadHelper,
    private val localeHelper: LocaleHelper,
    private val serviceIdChecker: ServiceIdChecker,
) {

    companion object {
        /**
         * Returns null only when the network case is null. A missing id becomes an empty string,
         * so the business model always has a non-null id to pass to later remote calls. A null
         * vehicle still yields a Vehicle whose fields are all null.
         */
        fun toTheftCaseModel(apiTheftCase: ApiTheftCase?): TheftCase? {
            return apiTheftCase?.let {
                TheftCase(
                    it.id ?: "",
                    it.cancelableByApp,
                    it.carCurrentlyTracked,
                    it.caseResolutionNumber,
                    it.countryIsoCodeOfTheft,
                    it.ciamIdOfInitiator,
                    it.oneTimePassword,
                    it.creationTimeStamp,
                    it.lastUpdateTimeStamp,
                    toProgressLogModel(it.progressLog),
                    it.status,
                    toVehicleModel(it.vehicle)
                )
            }
        }

        /**
         * Keeps null as null rather than turning it into an empty list, so callers can tell a
         * missing progress log apart from an empty one.
         */
        private fun toProgressLogModel(progressLog: List<ApiProgressLog>?): List<ProgressLog>? {
            return progressLog?.map { toProgressLog(it) }
        }

        /**
         * Copies each progress entry field by field, with no filtering on visibleToUser.
         */
        private fun toProgressLog(it: ApiProgressLog): ProgressLog {
            return ProgressLog(
                it.progress,
                it.progressStatus,
                it.progressTimeStamp,
                it.visibleToUser
            )
        }


        /**
         * Always builds a Vehicle and Paint, even from a null ApiVehicle. For example, a null
         * vehicle maps to Vehicle(null, null, Paint(null, null)).
         */
        private fun toVehicleModel(vehicle: ApiVehicle?): Vehicle {
            return Vehicle(
                vehicle?.finOrVin,
                vehicle?.licensePlateNumber,
                toPaintModel(vehicle?.paint)
            )
        }

        private fun toPaintModel(paint: ApiVehicle.ApiPaint?): Vehicle.Paint {
            return Vehicle.Paint(paint?.code, paint?.description)
        }

        /**
         * Wraps each ISO code in a SupportedCountry. A response with null countriesIsoCode gives
         * null, and an empty list gives an empty list.
         */
        fun toSupportedCountryModelList(supportedCountriesResponse: SupportedCountriesResponse): List<SupportedCountry>? {
            return supportedCountriesResponse.countriesIsoCode?.map { SupportedCountry(it) }
        }

        /**
         * Pairs the requested finOrVin with the validity fields from the response, because the
         * response itself is not shown carrying the vehicle id.
         */
        fun toLicenseInfo(
            finOrVin: String,
            licenseValidResponse: LicenseValidResponse
        ) = SvhLicenseInfo(
            finOrVin,
            licenseValidResponse.licenseValid,
            licenseValidResponse.licenseValidFrom
        )


    }

    /**
     * Is true after the last theft case or license call failed with any status other than
     * NOT_FOUND, and false after a success or a NOT_FOUND. updateSvhVisibility reads it to keep
     * the shortcut available while the backend is unreachable.
     */
    var isServiceDown: Boolean = false
        private set


    /**
     * Is a local flag read moved off the main thread. It has no feature visibility check, so it
     * works even when the feature is off.
     */
    suspend fun shouldShowTutorial(): Boolean = withContext(Dispatchers.IO) {
        localDataSource.shouldShowTutorial()
    }

    suspend fun setShowTutorial(showTutorial: Boolean) = withContext(Dispatchers.IO) {
        localDataSource.setShowTutorial(showTutorial)
    }

    /**
     * Calls onPinValidated on the IO context, not on the main dispatcher, unlike the other success
     * callbacks in this class. When the feature is not visible, neither callback runs.
     */
    suspend fun validatePin(
        finOrVin: String,
        pin: String,
        onPinValidated: () -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        when (val result = remoteDataSource.validatePin(finOrVin, pin)) {
            is MBResult.Success -> {
                onPinValidated()
            }
            is MBResult.Error -> {
                // Delivers the failure to the caller on the main dispatcher before logging.
                notifyError(result, onFailure)
                MyStarLogger.e(message = "Pin validation error", throwable = result.exception)
            }
        }
    }

    /**
     * Unlike the other actions, needs no existing case: it creates one from finOrVin and pin.
     * notifySuccess stores the mapped case in the cache, and it calls onSuccess only if the
     * mapping is non-null.
     */
    suspend fun initTheftCase(
        finOrVin: String,
        pin: String,
        onSuccess: (TheftCase?) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        when (val result = remoteDataSource.initTheftCase(finOrVin, pin)) {
            is MBResult.Success -> {
                val tc = toTheftCaseModel(result.data)
                notifySuccess(onSuccess, tc)
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(message = "Error init Theft Case", throwable = result.exception)
            }
        }
    }

    /**
     * Fetches the case id through loadTheftCase, which may take it from the cache, and then
     * fetches the case again with the pin. If no case is found, the method returns without calling
     * either callback.
     */
    suspend fun loadTheftCaseWithPassword(
        finOrVin: String,
        pin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.getTheftCaseWithPassword(tc.id, finOrVin, pin)) {
            is MBResult.Success -> {
                // Passes the case straight to onSuccess and does not write it to the cache, unlike
                // notifySuccess.
                toTheftCaseModel(result.data)?.let {
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(it)
                    }
                }
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
            }
        }
    }

    /**
     * Returns the fresh case on success, or otherwise whatever getCachedTheftCase gives, so
     * callers see a result even when the backend fails.
     */
    suspend fun loadTheftCase(finOrVin: String): TheftCase? =
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null
            when (val result = remoteDataSource.getTheftCase(finOrVin)) {
                is MBResult.Success -> {
                    isServiceDown = false
                    // The endpoint returns a list, and only its first element is used. An empty
                    // list maps to null, which also clears the cached case.
                    val tc = toTheftCaseModel(result.data.firstOrNull())
                    MyStarLogger.d("TheftCase loaded : $tc")
                    localDataSource.cachedTheftCase = tc
                    return@withContext tc
                }
                is MBResult.Error -> {
                    // Compares the status names as strings. A NOT_FOUND status counts as "no case
                    // exists", and any other status, or an exception that is not a
                    // StolenVehicleError (its status is then null, giving "null"), counts as the
                    // service being down.
                    val serviceIsDown =
                        ApiRestApiError.Status.NOT_FOUND.toString() != (result.exception as? StolenVehicleError)?.status.toString()
                    // Only a NOT_FOUND status clears the cached case and the seen alert flag. A
                    // service outage keeps the cached case so it can still be shown.
                    if (!serviceIsDown) {
                        localDataSource.cachedTheftCase = null
                        saveHasSeenAlertType(finOrVin, null)
                    }
                    isServiceDown = serviceIsDown
                    MyStarLogger.e(
                        message = "Error loading Theft Case , taking from cache",
                        throwable = result.exception
                    )
                    // Still passes the feature visibility check, and reads through
                    // localDataSource.getCachedTheftCase keyed by finOrVin.
                    return@withContext getCachedTheftCase(finOrVin)
                }
            }
        }

    /**
     * Sets shortcut visibility from the cached license before the request, and again from the new
     * or kept cache afterwards. On error it returns the cached license, or null if none was kept.
     */
    suspend fun loadLicenseInfo(finOrVin: String): SvhLicenseInfo? =
        withContext(Dispatchers.IO) {
            // Takes a separate path when the feature is hidden, which also hides the shortcut.
            if (!isFeatureVisible()) return@withContext featureInvisibleFoVehicle(finOrVin)
            updateSvhVisibility(finOrVin)
            // The user's country code goes with the request. PDF and SOC lookups use the same
            // locale helper.
            val countryCode = localeHelper.getUserCountryCode()

            when (val result = remoteDataSource.getLicenseInfo(finOrVin, countryCode)) {
                is MBResult.Success -> {
                    isServiceDown = false
                    val licenseInfo = toLicenseInfo(finOrVin, result.data)
                    MyStarLogger.d("LicenseInfo loaded: $licenseInfo")
                    // The license is saved before updateSvhVisibility runs, because that method
                    // reads the cached value rather than the one just loaded.
                    localDataSource.saveLicenseInfo(finOrVin, licenseInfo)
                    updateSvhVisibility(finOrVin)
                    return@withContext licenseInfo
                }
                is MBResult.Error -> {
                    val serviceIsDown =
                        ApiRestApiError.Status.NOT_FOUND.toString() != (result.exception as? StolenVehicleError)?.status.toString()
                    isServiceDown = serviceIsDown
                    // As in loadTheftCase, only NOT_FOUND wipes the stored license. Other errors
                    // keep it, and isServiceDown then keeps the shortcut available.
                    if (!serviceIsDown) {
                        localDataSource.saveLicenseInfo(finOrVin, null)
                    }
                    MyStarLogger.e(
                        message = "Error loading LicenseInfo, taking from cache, ${result.exception.stackTraceToString()}",
                        throwable = result.exception,
                    )
                    return@withContext updateSvhVisibility(finOrVin)
                }
            }
        }

    /**
     * Clears the stored license only once the services list is initialized, so before that point a
     * previously saved license is kept. The shortcut is always marked unavailable, and the method
     * always returns null.
     */
    private fun featureInvisibleFoVehicle(finOrVin: String): SvhLicenseInfo? {
        if (serviceIdChecker.isServicesListInitialized()) {
            localDataSource.saveLicenseInfo(finOrVin, null)
        }
        shortcutVisibility.isSvhAvailable = false
        return null
    }

    /**
     * Both cache getters return null while the feature is hidden, even when data is stored.
     */
    fun getCachedTheftCase(finOrVin: String): TheftCase? {
        if (!isFeatureVisible()) return null
        return localDataSource.getCachedTheftCase(finOrVin)
    }

    fun getCachedLicenseInfo(finOrVin: String): SvhLicenseInfo? {
        if (!isFeatureVisible()) return null
        return localDataSource.getLicenseInfo(finOrVin)
    }

    /**
     * Sends the action together with the phone number stored locally for this vehicle, which may
     * be null if none was set through setUserPhoneNumber.
     */
    suspend fun confirmData(
        finOrVin: String,
        countryOfTheftLanguageCode: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        val userPhoneNumber = localDataSource.getUserPhoneNumber(finOrVin)

        when (val result = remoteDataSource.confirmData(
            tc.id,
            countryOfTheftLanguageCode,
            userPhoneNumber,
            finOrVin
        )) {
            is MBResult.Success -> {
                val tcObj = toTheftCaseModel(result.data)
                notifySuccess(onSuccess, tcObj)
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(message = "Error confirm the data", throwable = result.exception)
            }
        }
    }

    /**
     * If the case is already in CRN_REQUESTED, the method reports the loaded case as success
     * without calling the backend. notifySuccess then writes that same case back to the cache.
     */
    suspend fun confirmPoliceContacted(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext

        // police was already contacted
        if (tc.status == Status.CRN_REQUESTED)
            return@withContext notifySuccess(onSuccess, tc)

        when (val result = remoteDataSource.confirmPoliceContacted(tc.id, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error confirm the police contacted",
                    throwable = result.exception
                )
            }
        }

    }

    /**
     * caseId is the number entered by the user; the case itself is identified by tc.id from
     * loadTheftCase.
     */
    suspend fun confirmCaseResolutionNumber(
        finOrVin: String,
        caseId: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result =
            remoteDataSource.confirmCaseResolutionNumber(tc.id, caseId, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error confirm the case resolution number",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Follows the same pattern as the other case actions: load the case id, call the backend, then
     * cache and report through notifySuccess, or report through notifyError.
     */
    suspend fun confirmSocContacted(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.confirmSocContacted(tc.id, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error confirm the soc contacted",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Sends the pin with the cancel request, as the initial case creation does.
     */
    suspend fun cancelTheftCase(
        finOrVin: String,
        pin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.cancelTheftCase(tc.id, finOrVin, pin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error cancel the theft case",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Like the other actions, silently does nothing when loadTheftCase returns null, so the caller
     * gets neither onSuccess nor onFailure.
     */
    suspend fun confirmCarNotFound(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.confirmCarNotFound(tc.id, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error cancel the theft case",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * The backend's returned case replaces the cached one through notifySuccess.
     */
    suspend fun cancelBySocConfirmation(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.cancelBySocConfirmation(tc.id, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error cancel the theft case",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Same pattern as confirmCarNotFound, differing only in the remote call.
     */
    suspend fun confirmCarInPossession(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result = remoteDataSource.confirmCarInPossession(tc.id, finOrVin)) {
            is MBResult.Success -> {
                notifySuccess(onSuccess, toTheftCaseModel(result.data))
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error cancel the theft case",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Looks up police contacts for the country where the theft happened, taken from the current
     * case. A missing case or a null theft country gives null without a remote call.
     */
    suspend fun loadPoliceInformation(finOrVin: String): PoliceInformationResponse? =
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null
            val countryIsoCodeOfTheft =
                loadTheftCase(finOrVin)?.countryIsoCodeOfTheft ?: return@withContext null
            when (val result =
                remoteDataSource.getPoliceInformation(countryIsoCodeOfTheft, finOrVin)) {
                is MBResult.Success -> {
                    MyStarLogger.d("SVH Police Phone number loaded : ${result.data.localPolicePhoneNumber}")
                    MyStarLogger.d("SVH Police Website loaded : ${result.data.localPoliceWebsiteCreate}")
                    return@withContext result.data
                }
                is MBResult.Error -> {
                    // Errors here are only logged and turned into null. This method takes no
                    // failure callback.
                    MyStarLogger.e(
                        message = "Error loading police number/website",
                        throwable = result.exception
                    )
                    return@withContext null
                }
            }
        }


    /**
     * Uses the user's own country code, not the country of theft, so it works without a theft
     * case.
     */
    suspend fun loadSocPhoneNumber(finOrVin: String): String? =
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null
            val countryCode = localeHelper.getUserCountryCode()
            when (val result = remoteDataSource.getSocPhoneNumber(countryCode, finOrVin)) {
                is MBResult.Success -> {
                    MyStarLogger.d("SVH SOC Phone number loaded : ${result.data.socPhoneNumber}")
                    return@withContext result.data.socPhoneNumber
                }
                is MBResult.Error -> {
                    MyStarLogger.e(
                        message = "Error loading soc phone number",
                        throwable = result.exception
                    )
                    return@withContext null
                }
            }
        }

    /**
     * Reports failures both through onFailure and as a null return, so callers can use either.
     */
    suspend fun getSupportedCountries(
        finOrVin: String,
        onFailure: (StolenVehicleError) -> Unit
    ): List<SupportedCountry>? =
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null
            when (val result = remoteDataSource.getSupportedCountries(finOrVin)) {
                is MBResult.Success -> {
                    MyStarLogger.d("SVH Supported Countries loaded : ${result.data.countriesIsoCode}")
                    return@withContext toSupportedCountryModelList(result.data)
                }
                is MBResult.Error -> {
                    MyStarLogger.e(
                        message = "Error loading Supported Countries",
                        throwable = result.exception
                    )
                    notifyError(result, onFailure)
                    return@withContext null
                }
            }
        }

    /**
     * On success it only signals completion and does not refresh the cached case; the new paint
     * appears the next time the case is loaded.
     */
    suspend fun updateVehiclePaint(
        finOrVin: String,
        code: String,
        description: String,
        onSuccess: () -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext
        val tc = loadTheftCase(finOrVin) ?: return@withContext
        when (val result =
            remoteDataSource.updateVehiclePaint(tc.id, finOrVin, code, description)) {
            is MBResult.Success -> {
                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }
            is MBResult.Error -> {
                notifyError(result, onFailure)
                MyStarLogger.e(
                    message = "Error updating the vehicle paint",
                    throwable = result.exception
                )
            }
        }
    }

    /**
     * Asks for the PDF in up to two locales, built from the user's country and the country of
     * theft, then hands the response to downloadHelper. The resulting File, or null, comes from
     * that helper.
     */
    suspend fun getPolicePdf(
        finOrVin: String,
        onFailure: (StolenVehicleError) -> Unit
    ): File? = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext null
        val tc = loadTheftCase(finOrVin) ?: return@withContext null

        val countryAndLanguage = getCountryAndLanguageCodes(tc)
        when (val result = remoteDataSource.getPolicePdf(countryAndLanguage, tc.id, finOrVin)) {
            is MBResult.Success -> {
                return@withContext downloadHelper.downloadPdfFile(result.data, finOrVin)
            }
            is MBResult.Error -> {
                MyStarLogger.e(
                    message = "Error loading the police pdf file",
                    throwable = result.exception
                )
                notifyError(result, onFailure)
                return@withContext null
            }
        }
    }

    /**
     * Uses a single country-language code from the locale helper, not the list that the police PDF
     * builds.
     */
    suspend fun getSummaryPdf(
        finOrVin: String,
        onFailure: (StolenVehicleError) -> Unit
    ): File? = withContext(Dispatchers.IO) {
        if (!isFeatureVisible()) return@withContext null
        val tc = loadTheftCase(finOrVin) ?: return@withContext null
        val countryLanguage = localeHelper.getCountryLanguageCode()

        when (val result = remoteDataSource.getSummaryPdf(countryLanguage, tc.id, finOrVin)) {
            is MBResult.Success -> {
                return@withContext downloadHelper.downloadPdfFile(result.data, finOrVin)
            }
            is MBResult.Error -> {
                MyStarLogger.e(
                    message = "Error loading the summary pdf file",
                    throwable = result.exception
                )
                notifyError(result, onFailure)
                return@withContext null
            }
        }
    }

    /**
     * Writes to the cache even when theftCaseObj is null, which clears the cached case, but calls
     * onSuccess only for a non-null case.
     */
    private suspend fun notifySuccess(onSuccess: (TheftCase) -> Unit, theftCaseObj: TheftCase?) {
        localDataSource.cachedTheftCase = theftCaseObj
        withContext(Dispatchers.Main) {
            theftCaseObj?.let {
                onSuccess.invoke(it)
            }
        }
    }

    /**
     * Casts the error's exception to StolenVehicleError before handing it to the callback on the
     * main dispatcher.
     */
    private suspend fun notifyError(
        resultError: MBResult.Error,
        onError: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            onError(resultError.exception as StolenVehicleError)
        }
    }

    fun setUserPhoneNumber(finOrVin: String, userPhoneNumber: String?) {
        localDataSource.setUserPhoneNumber(finOrVin, userPhoneNumber)
    }

    fun getUserPhoneNumber(finOrVin: String): String? {
        return localDataSource.getUserPhoneNumber(finOrVin)
    }

    /**
     * Passing null as alertType is how loadTheftCase resets the seen alert state after a
     * NOT_FOUND.
     */
    fun saveHasSeenAlertType(finOrVin: String, alertType: AlertType?) {
        localDataSource.saveHasSeenAlertType(finOrVin, alertType)
    }

    fun hasSeenAlertType(finOrVin: String, alertType: AlertType?): Boolean {
        return localDataSource.hasSeenAlertType(finOrVin, alertType)
    }

    fun saveLastSeenUpdateTime(finOrVin: String, lastUpdateTime: Long) {
        localDataSource.saveLastUpdateTime(finOrVin, lastUpdateTime)
    }

    /**
     * Compares the stored last seen time with the case's lastUpdateTimeStamp in milliseconds. For
     * example, a stored value of 1000 and a timestamp of 2000 give true. A null timestamp becomes
     * Long.MAX_VALUE, so the result is true unless the stored value is itself Long.MAX_VALUE.
     */
    fun hasNewUpdates(finOrVin: String, theftCase: TheftCase): Boolean =
        getLastSeenUpdateTime(finOrVin) < (theftCase.lastUpdateTimeStamp?.time ?: Long.MAX_VALUE)

    fun clear() {
        localDataSource.clear()
    }

    /**
     * The shortcut stays available while isServiceDown is true, whatever the license says.
     * Otherwise it is hidden only when the cached license maps to SvhVisibility.HIDDEN. The method
     * returns the cached license so loadLicenseInfo can reuse it.
     */
    private fun updateSvhVisibility(finOrVin: String): SvhLicenseInfo? {
        val cachedLicenseInfo = getCachedLicenseInfo(finOrVin)
        val svhVisibility = cachedLicenseInfo.toFeatureVisibility()
        shortcutVisibility.isSvhAvailable = isServiceDown || svhVisibility != SvhVisibility.HIDDEN
        return cachedLicenseInfo
    }

    /**
     * Builds "lang-userCountry" and "lang-theftCountry" and drops duplicates. For example, "de",
     * "DE" and theft country "FR" give "de-DE,de-FR", while a theft in "DE" gives just "de-DE".
     */
    private suspend fun getCountryAndLanguageCodes(theftCase: TheftCase): String {
        val iso = mutableListOf<String>()
        val currentLangCode = localeHelper.getUserLanguageCode()
        val userCountryCode = localeHelper.getUserCountryCode()
        iso.add(currentLangCode + "-" + userCountryCode)
        iso.add(currentLangCode + "-" + theftCase.countryIsoCodeOfTheft)
        return iso.distinct().joinToString(separator = ",")
    }

    /**
     * The feature key and the service id must both pass. The local key check runs first, but both
     * calls are always made, since the results are read before the && short-circuits only on the
     * second call.
     */
    private fun isFeatureVisible(): Boolean {
        val isVisibleLocally = featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker")
        return isVisibleLocally && serviceIdChecker.isServiceActivated(793)
    }

    /**
     * Reads the value stored by saveLastSeenUpdateTime for the same vehicle.
     */
    private fun getLastSeenUpdateTime(finOrVin: String): Long {
        return localDataSource.getLastUpdatedTime(finOrVin)
    }

    // ENUMS
    enum class AlertType {
        FOUND,
        NOT_FOUND,
        INIT,
        ACTIVE,
        CLOSED_BY_USER
    }

}
