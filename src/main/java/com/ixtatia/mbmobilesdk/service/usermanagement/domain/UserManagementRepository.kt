package com.ixtatia.mbmobilesdk.service.usermanagement.domain

interface UserManagementRepository {
    suspend fun fetchVehicleUsersAwait(finOrVin: String)
    suspend fun deleteUserAwait(finOrVin: String, authorizationId: String)
    suspend fun upgradeTemporaryUserAwait(finOrVin: String, authorizationId: String)
    suspend fun createUserInvitationQRCodeAwait(finOrVin: String, correlationId: String)
    suspend fun requestAccessAsPermanentUserAwait(finOrVin: String)
}
