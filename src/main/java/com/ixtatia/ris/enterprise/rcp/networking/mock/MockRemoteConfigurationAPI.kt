/*
 * Builds mock call objects for the remote configuration endpoints. Reads come from a bundled JSON
 * file, and patches and posts wrap their converted request bodies.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.content.Context

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSettingPatch
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.ixtatia.ris.enterprise.rcp.networking.utils.toApiRequestBodyList

/**
 * Internal mock for REST API endpoints.
 */
internal class MockRemoteConfigurationAPI( private val context: Context) {

    /**
     * Each call creates a new data call that reads rcp_settings.json through the context.
     */
    fun mockDataCall(): MockJsonApiDataCall =
            MockJsonApiDataCall(context,JSON_FILE_NAME)

    fun mockPatchCall(finOrVin: String, settingsListPatches:List<RcpSettingPatch>):
            MockPatchCall {
        // Converts the domain patches into API request bodies for the given vehicle.
        return MockPatchCall(settingsListPatches.toApiRequestBodyList(finOrVin))
    }

    fun <T> mockPostCall(body:T):
            MockPostCall<T> {
       // Wraps any body in ApiPostBodyValue, so the post runnable always serializes that one type.
       return MockPostCall(ApiPostBodyValue(body));
    }

    companion object {
        const val JSON_FILE_NAME = "rcp_settings.json"
    }

}
