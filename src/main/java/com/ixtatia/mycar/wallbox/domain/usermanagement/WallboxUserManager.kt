package com.ixtatia.mycar.wallbox.domain.usermanagement

import com.ixtatia.mycar.wallbox.domain.usermanagement.model.WallboxSharedUser
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Sharing of a wallbox with other users; outcomes come back wrapped in MBResult.
 */
interface WallboxUserManager {

    suspend fun getSharingCodeForWallbox(ciamId: String, wallboxId: String, reference: String): MBResult<String>

    suspend fun getSharedUsersForWallbox(ciamId: String, wallboxId: String): MBResult<List<WallboxSharedUser>>
}
