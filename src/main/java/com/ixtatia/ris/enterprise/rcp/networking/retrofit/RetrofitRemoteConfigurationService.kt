/*
 * Implements the remote configuration service over Retrofit and turns each request into an
 * MBResult on the injected IO dispatcher. Four Retrofit service objects come from the client
 * factory: one reads settings, one patches them, one triggers a sync and one uploads or deletes
 * personal background images. These objects sit in mutable fields and are rebuilt from the factory
 * each time the selected endpoint flow emits, so later calls use freshly created clients. Reads
 * return a JSON:API Document that is parsed into settings or setting types, while patch responses
 * are judged entry by entry by their status codes.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import android.accounts.NetworkErrorException
import android.content.Context
import com.ixtatia.mbappfamily.stageselector.interactor.SelectedStageInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.networking.RCPSettingResponseEntry
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.utils.getAuthorizationToken
import com.ixtatia.ris.enterprise.rcp.networking.utils.toApiRequestBodyList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toRCPSettingList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toSettingsTypeList
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.data.common.configuration.EndpointSelection
import moe.banana.jsonapi2.Document
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The coroutine scope defaults to one built on the IO dispatcher and is used only to collect
 * endpoint changes, so passing a different scope decides how long that collection lives.
 */
class RetrofitRemoteConfigurationService(
        val context: Context,
        private val ioDispatcher: CoroutineDispatcher,
        private val retrofitClientFactory: RcpRetrofitClientFactory,
        selectedStageInteractor: SelectedStageInteractor?,
        coroutineScope: CoroutineScope = CoroutineScope(ioDispatcher)
) : RemoteConfigurationService {

    /**
     * Declared as var because onEndpointChange replaces all four service objects; each one is
     * first assigned in init, before the constructor returns.
     */
    private var getSettingsService: GetSettingsService
    private var patchSettingsService: PatchSettingService
    private var postTriggerSyncService: PostTriggerSyncService
    private var personalBackgroundImagesService: PersonalBackgroundImagesService

    init {
        // Recreate the services whenever the selected endpoint changes
        coroutineScope.launch {
            // If the interactor or its flow is null, the launched coroutine ends at once and the
            // services are never rebuilt. Otherwise collect stays suspended while the flow is
            // active and rebuilds the services on every emission.
            selectedStageInteractor?.selectedEndpointFlow?.collect { endpointSelection ->
                onEndpointChange(endpointSelection)
            }
        }

        // The initial services are created here whether or not the flow has emitted, so the object
        // can be used even when no selection interactor is given.
        getSettingsService = createGetSettingService()
        patchSettingsService = createPatchSettingService()
        postTriggerSyncService = createPostTriggerSyncService()
        personalBackgroundImagesService = createPersonalBackgroundImagesService()
    }

    /**
     * Rebuilds every service from the factory so that later requests use the client for the newly
     * selected endpoint. A request that has already read a field keeps the service instance it
     * started with.
     */
    private fun onEndpointChange(endpointSelection: EndpointSelection) {
        MyStarLogger.i(
                "Endpoint changed to $endpointSelection, recreating RCP services as the endpoints might not be valid anymore",
                TAG)

        getSettingsService = createGetSettingService()
        patchSettingsService = createPatchSettingService()
        postTriggerSyncService = createPostTriggerSyncService()
        personalBackgroundImagesService = createPersonalBackgroundImagesService()
    }

    override suspend fun getRCPSettings(
            token: String,
            finOrVin: String,
            settingsList: List<SettingType>
    ): MBResult<List<RcpSetting>> = withContext(ioDispatcher) {

        // Setting keys are joined with commas into the include value, so keys "a" and "b" give
        // "a,b". An empty list gives a blank string, which becomes null, the same include value
        // that getSupportedSettingsTypeList passes.
        val includeItems = settingsList
                .joinToString(",") { it.settingKey }
                .takeUnless { it.isBlank() }

        val result = getVehicleSettings(token, finOrVin, includeItems)

        return@withContext when (result) {
            is MBResult.Success -> {
                // Parsing happens only after a successful fetch; an error result is returned
                // unchanged with its type narrowed.
                tryToParseResult(result.data, settingsList).also {
                    MyStarLogger.v("getRCPSettings success: result: $it", TAG)
                }
            }
            is MBResult.Error -> result
        }
    }

    /**
     * Any Throwable raised while mapping the document against the requested setting types becomes
     * MBResult.Error, so a malformed response comes back as a result instead of an exception.
     */
    private fun tryToParseResult(document: Document,
                                 settingsList: List<SettingType>): MBResult<List<RcpSetting>> =
            try {
                val rcpList = document.toRCPSettingList(settingsList)
                MBResult.Success(rcpList)
            } catch (exception: Throwable) {
                MBResult.Error(exception)
            }

    override suspend fun getSupportedSettingsTypeList(
            token: String,
            finOrVin: String
    ): MBResult<List<SettingType>> = withContext(ioDispatcher) {

        // No include value is sent, so the setting types are taken from whatever the returned
        // document contains.
        val result = getVehicleSettings(token, finOrVin)

        return@withContext when (result) {
            is MBResult.Success -> MBResult.Success(result.data.toSettingsTypeList())
            is MBResult.Error -> result
        }
    }

    /**
     * Shared by both read methods. The raw token is converted by getAuthorizationToken before the
     * call, and safeApiCall yields an MBResult wrapping the Document.
     */
    private suspend fun getVehicleSettings(
            token: String,
            finOrVin: String,
            include: String? = null
    ): MBResult<Document> =
            safeApiCall {
                getSettingsService.getVehicleSettings(token.getAuthorizationToken(),
                        finOrVin,
                        include)
            }

    override suspend fun patchRCPSettings(
            token: String,
            finOrVin: String,
            settingsListPatches: List<RcpSettingPatch>
    ): MBResult<Unit> = withContext(ioDispatcher) {
        val result = safeRCPSettingsApiCall {
            // The request bodies are built inside the lambda, so an exception thrown while
            // converting the patches is caught by safeRCPSettingsApiCall and returned as an error.
            val requestBodies = settingsListPatches.toApiRequestBodyList(finOrVin)
            MyStarLogger.v("Pathing rcp settings: $requestBodies", TAG)
            patchSettingsService.patchVehicleSettings(token.getAuthorizationToken(), requestBodies)
        }
        result
    }

    /**
     * A patch counts as successful only when the HTTP call succeeds and every entry in the body
     * has a status from 200 to 399. Any exception thrown by the call is returned as
     * MBResult.Error.
     */
    private suspend fun safeRCPSettingsApiCall(
            apiCall: suspend () -> Response<List<RCPSettingResponseEntry>>
    ): MBResult<Unit> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                MyStarLogger.v("patchRCPSettings success: result: $response", TAG)

                // A null body makes this null, which fails the true check, and the later any check
                // is null too, so the result is a general error. An empty list counts as success,
                // because all over no entries is true.
                val successfullyResponses = response.body()?.all { it.status in 200..399 }
                if (successfullyResponses == true) {
                    MBResult.Success(Unit)
                } else {
                    // A 409 on any entry wins over other failures. Statuses 200 and 409, or 500
                    // and 409, both produce the sync-in-progress error carrying
                    // LeafPageError.SyncInProgressError, while 200 and 500 produce the general
                    // error.
                    val syncInProgressErrorExists = response.body()?.any { entry ->
                        entry.status == 409
                    }

                    return if (syncInProgressErrorExists == true) {
                        MBResult.Error(
                                NetworkErrorException("Sync in progress"),
                                ResponseError.requestError(LeafPageError.SyncInProgressError)
                        )
                    } else {
                        MBResult.Error(NetworkErrorException("General error"))
                    }
                }
            } else {
                MyStarLogger.e("patchRCPSettings error: result: $response", TAG)
                // A non-2xx HTTP status is not inspected further: no body is read and the same
                // general error as for a rejected entry is returned.
                MBResult.Error(NetworkErrorException("General error"))
            }
        } catch (exception: Exception) {
            MBResult.Error(exception)
        }
    }

    override suspend fun postTriggerSyncSetting(
            token: String,
            finOrVin: String
    ): MBResult<Unit> = withContext(ioDispatcher) {
        // The log line inside also runs whenever postTriggerSync returns a response, before
        // safeApiCall receives it.
        safeApiCall { postTriggerSyncService.postTriggerSync(token.getAuthorizationToken(), finOrVin)
        .also {
            MyStarLogger.v("postTriggerSyncSetting success: result: $it", TAG)
        } }
    }

    override suspend fun putPersonalBackgroundImage(
            token: String,
            finOrVin: String,
            id: Int,
            image: MultipartBody.Part
    ): MBResult<Unit> = withContext(ioDispatcher) {
        safeApiCall {
            personalBackgroundImagesService.putPersonalBackgroundImage(token.getAuthorizationToken(), finOrVin, id, image)
                    .also {
                        MyStarLogger.v("personalBackgroundImagesService.putPersonalBackgroundImage success: result: $it", TAG)
                    }
        }
    }

    override suspend fun deletePersonalBackgroundImage(
            token: String,
            finOrVin: String,
            id: Int
    ): MBResult<Unit> =
            withContext(ioDispatcher) {
                // Deletion goes through safeApiCallWithNoBody, while the upload and the sync
                // trigger use safeApiCall.
                safeApiCallWithNoBody {
                    personalBackgroundImagesService.deletePersonalBackgroundImage(token.getAuthorizationToken(), finOrVin, id)
                            .also {
                                MyStarLogger.v(
                                        "personalBackgroundImagesService.deletePersonalBackgroundImage success: result: $it",
                                        TAG)
                            }
                }
            }

    /**
     * Each create method delegates to the factory on every call and caches nothing here, so
     * onEndpointChange gets whatever the factory returns at that moment.
     */
    private fun createPersonalBackgroundImagesService(): PersonalBackgroundImagesService {
        return retrofitClientFactory.createPersonalBackgroundImagesService()
    }

    private fun createPostTriggerSyncService(): PostTriggerSyncService {
        return retrofitClientFactory.createPostTriggerSyncService()
    }

    private fun createGetSettingService(): GetSettingsService {
        return retrofitClientFactory.createGetSettingService()
    }

    private fun createPatchSettingService(): PatchSettingService {
        return retrofitClientFactory.createPatchSettingService()
    }

    companion object {
        /**
         * Passed as the tag with every log call in this class.
         */
        private const val TAG = "RetrofitRemoteConfigurationService"

        /**
         * Marked internal so other code in this module can use the same JSON:API content type and
         * header names.
         */
        internal const val CONTENT_TYPE_APP_VND_API_JSON = "application/vnd.api+json"
        internal const val HEADER_KEY_CONTENT_TYPE = "content-type"
        internal const val HEADER_KEY_USER_AGENT = "User-Agent"
        internal const val HEADER_KEY_ACCEPTED_LANGUAGE = "Accept-Language"
    }
}
