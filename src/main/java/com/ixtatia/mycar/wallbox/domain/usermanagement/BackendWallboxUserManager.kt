/*
 * Implements WallboxUserManager so that both operations ignore their arguments and return
 * MBResult.Error wrapping a WallboxBackendGenericError, so every caller takes the failure branch
 * and gets no sharing code or shared users.
 */
package com.ixtatia.mycar.wallbox.domain.usermanagement

import com.ixtatia.mycar.wallbox.domain.usermanagement.model.WallboxSharedUser
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

class BackendWallboxUserManager : WallboxUserManager {

    override suspend fun getSharingCodeForWallbox(
        ciamId: String,
        wallboxId: String,
        reference: String
    ): MBResult<String> {
        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun getSharedUsersForWallbox(
        ciamId: String,
        wallboxId: String
    ): MBResult<List<WallboxSharedUser>> {
        // A new error instance is built on each call.
        return MBResult.Error(WallboxBackendGenericError())
    }
}
