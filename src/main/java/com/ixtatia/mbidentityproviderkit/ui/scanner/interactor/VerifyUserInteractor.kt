package com.ixtatia.mbidentityproviderkit.ui.scanner.interactor

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.network.BackendApiRepository

interface VerifyUserInteractor {
    /** Hands the finished scan's workflow execution id to the identity backend, which verifies the user with it. */
    suspend fun verifyUser(workflowExecutionId: String): AppResult<Unit>
}

class VerifyUserInteractorImpl(private val backendApiRepository: BackendApiRepository) : VerifyUserInteractor {
    override suspend fun verifyUser(workflowExecutionId: String): AppResult<Unit> =
        backendApiRepository.sendJumioReference(workflowExecutionId)
}
