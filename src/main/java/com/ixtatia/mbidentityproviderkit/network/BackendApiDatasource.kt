/*
 * Backend calls that take the access token as an argument, which BackendApiRepositoryImpl
 * supplies.
 */
package com.ixtatia.mbidentityproviderkit.network

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult

interface BackendApiDatasource {
    suspend fun getSDKToken(authToken: String): AppResult<String>

    suspend fun sendJumioReference(authToken: String, workflowExecutionId: String): AppResult<Unit>
}
