/*
 * Serves the remote configuration calls from a local mock API instead of the network. Each method
 * takes a call from the mock API and attaches completion and failure handlers on a MockDataTask
 * that settle the returned FutureTask. Only then does it enqueue the call. The two reads convert
 * the mock JSON:API Document into settings lists. The patch and trigger-sync writes ignore the
 * mock result and succeed or fail at random, and call errors are turned into ResponseError by
 * defaultErrorMapping.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.content.Context

import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncAttributes
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncData
import com.ixtatia.ris.enterprise.rcp.networking.utils.toRCPSettingList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toSettingsTypeList
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionWithParamsTask

import kotlin.random.Random

import moe.banana.jsonapi2.Document

class MockRemoteConfigurationService(context: Context) : RemoteConfigurationService {

    /**
     * Built once from the Context; every method below gets a new call from this shared instance.
     */
    private val mockRemoteConfigurationAPI: MockRemoteConfigurationAPI = MockRemoteConfigurationAPI(context)

    override fun getRCPSettings(
        token: String,
        finOrVin: String,
        settingsList: List<SettingType>
    ): FutureTask<List<RcpSetting>, ResponseError<out RequestError>> {
        val mockDataCall: MockJsonApiDataCall = mockRemoteConfigurationAPI.mockDataCall()
        val mockDataTask: MockDataTask<Document> = MockDataTask()
        // Unlike the plain ResultConversionTask, this variant carries the requested settingsList
        // through to the converter next to the Document.
        val futureTask: ResultConversionWithParamsTask<Document, List<RcpSetting>, List<SettingType>> = ResultConversionWithParamsTask()
        // The converter gets both the document and settingsList, and defaultErrorMapping is passed
        // as its error mapper.
        mockDataTask.onComplete { document ->
            futureTask.convertAndComplete(
                ::toRCPSettingList,
                ::defaultErrorMapping,
                document,
                settingsList
            )
        }.onFailure { throwable ->
            futureTask.fail(defaultErrorMapping(throwable))
        }
        // Enqueued only after both handlers are attached, so a call that finishes quickly still
        // reaches them.
        mockDataCall.enqueue(mockDataTask)
        // The caller gets the future right away and receives the converted list or the mapped
        // error later.
        return futureTask.futureTask()
    }

    override fun getSupportedSettingsTypeList(
        token: String,
        finOrVin: String
    ): FutureTask<List<SettingType>, ResponseError<out RequestError>> {
        val mockDataCall: MockJsonApiDataCall = mockRemoteConfigurationAPI.mockDataCall()
        val mockDataTask: MockDataTask<Document> = MockDataTask()
        // Needs no extra parameter because toSettingsTypeList works from the Document alone.
        val futureTask: ResultConversionTask<Document, List<SettingType>> = ResultConversionTask()
        mockDataTask.onComplete { document ->
            futureTask.convertAndComplete(
                ::toSettingsTypeList,
                ::defaultErrorMapping,
                document
            )
        }.onFailure { throwable ->
            futureTask.fail(defaultErrorMapping(throwable))
        }
        mockDataCall.enqueue(mockDataTask)
        return futureTask.futureTask()
    }

    override fun patchRCPSettings(
        token: String,
        finOrVin: String,
        settingsListPatches: List<RcpSettingPatch>
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // The patch call is given finOrVin and the patches, but its delivered value is ignored by
        // the handler below.
        val mockDataCall: MockPatchCall = mockRemoteConfigurationAPI.mockPatchCall(finOrVin, settingsListPatches)
        val mockDataTask: MockDataTask<Unit> = MockDataTask()
        val futureTask: TaskObject<Unit, ResponseError<out RequestError>> = TaskObject()
        // The mock outcome is picked at random
        val randomChance: Boolean = Random.nextBoolean()
        // The success flag is drawn before enqueueing, so the result is fixed when the method is
        // called, with about a 50% chance each way.
        mockDataTask.onComplete {
            if (randomChance) {
                futureTask.complete(Unit)
            } else {
                // A bare Exception with no message is mapped, so this simulated failure carries no
                // detail.
                futureTask.fail(defaultErrorMapping(Exception()))
            }
        }.onFailure { throwable ->
            futureTask.fail(defaultErrorMapping(throwable))
        }
        mockDataCall.enqueue(mockDataTask)
        return futureTask.futureTask()
    }

    override fun postTriggerSyncSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // The request body is built only from finOrVin, wrapped as the attributes of
        // ApiTriggerSyncData.
        val mockDataCall = mockRemoteConfigurationAPI.mockPostCall(
            ApiTriggerSyncData(
                attributes = ApiTriggerSyncAttributes(finOrVin)
            )
        )
        val mockDataTask: MockDataTask<Unit> = MockDataTask()
        val futureTask: TaskObject<Unit, ResponseError<out RequestError>> = TaskObject()
        // The mock outcome is picked at random
        val randomChance: Boolean = Random.nextBoolean()
        // Even when the mock call completes, the random flag still decides between success and
        // failure.
        mockDataTask.onComplete {
            if (randomChance) {
                futureTask.complete(Unit)
            } else {
                // The simulated failure is mapped the same way as a real call error in the
                // onFailure branch.
                futureTask.fail(defaultErrorMapping(Exception()))
            }
        }.onFailure { throwable ->
            futureTask.fail(defaultErrorMapping(throwable))
        }
        mockDataCall.enqueue(mockDataTask)
        return futureTask.futureTask()
    }
}
