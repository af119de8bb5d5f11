/*
 * Declares the wallbox backend operations as suspend functions, each returning an MBResult that
 * wraps either the value or a failure. Calls cover registration, charging, access tokens, firmware
 * updates, localized texts and charging schedules, keyed by a wallbox id string. The companion
 * object holds the one piece of shared logic: choosing an image type from a product id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxImageType
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxSchedule
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxAutoUpdateStatus41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxFirmware41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTextDetails41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxToken41718
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.Currency

interface MyWallBoxesRepository {

    suspend fun getAllWallBoxes(): MBResult<List<MyWallBox>>

    suspend fun deregisterWallBox(id: String): MBResult<Unit>

    /**
     * Price and currency are both nullable, so a wallbox can be added without any price
     * information.
     */
    suspend fun addWallBox(
        id: String,
        name: String,
        securityCode: String,
        price: Float?,
        currency: Currency?,
    ): MBResult<MyWallBox>

    suspend fun updateWallBox(wallBox: MyWallBox): MBResult<MyWallBox>

    suspend fun updateAuthMode(
        id: String,
        isAuthModeOn: Boolean,
    ): MBResult<Unit>

    suspend fun startCharging(id: String): MBResult<Unit>

    /**
     * Stopping needs the session id as well as the wallbox id, while startCharging takes only the
     * wallbox id.
     */
    suspend fun stopCharging(
        id: String,
        sessionId: String,
    ): MBResult<Unit>

    suspend fun setAutoUpdateToggleStatus(
        wallboxId: String,
        enabled: Boolean,
    ): MBResult<Unit>

    suspend fun createToken(
        wallboxId: String,
        referenceName: String,
        visualNumber: String,
        uid: String,
    ): MBResult<WallboxToken41718>

    /**
     * Only the reference name can be changed; visualNumber and uid are supplied once, in
     * createToken.
     */
    suspend fun updateToken(
        tokenId: String,
        wallboxId: String,
        referenceName: String,
    ): MBResult<WallboxToken41718>

    suspend fun deleteToken(
        tokenId: String,
        wallboxId: String
    ): MBResult<Unit>

    suspend fun getAutoUpdateToggleStatus(wallboxId: String): MBResult<WallboxAutoUpdateStatus41718>

    suspend fun getWallboxCompatibleFirmwares(wallboxId: String): MBResult<List<WallboxFirmware41718>>
    suspend fun getWallboxCurrentFirmware(wallboxId: String): MBResult<WallboxFirmware41718>
    suspend fun updateWallBoxManuallyWithFirmwareVersion(
        wallboxId: String,
        firmwareId: String
    ): MBResult<Unit>

    suspend fun getWallboxTexts(
        locale: String,
        countryCode: String
    ): MBResult<List<WallboxTextDetails41718>>

    suspend fun getAllWallboxToken(wallboxId: String): MBResult<List<WallboxToken41718>>

    suspend fun resetWallBox(wallboxId: String): MBResult<Unit>

    suspend fun getChargingSchedules(wallboxId: String): MBResult<List<WallBoxSchedule>>

    /**
     * Both schedule calls take the whole list and return Unit, so callers must reload with
     * getChargingSchedules to see the stored state.
     */
    suspend fun updateChargingSchedules(
        wallboxId: String,
        schedules: List<WallBoxSchedule>,
    ): MBResult<Unit>

    suspend fun addChargingSchedules(
        wallboxId: String,
        schedules: List<WallBoxSchedule>,
    ): MBResult<Unit>

    companion object {
        // Checks the enum entries in declaration order and returns the first one whose idList
        // contains productId. If two entries list the same id, the earlier declared one wins. Any
        // id that matches no entry, an unknown one for example, falls back to STD_WALL_BOX_TYPE,
        // so the result is never null.
        fun getWallBoxImageType(productId: String): WallBoxImageType {
            return WallBoxImageType
                .entries
                .find { wallBoxImageType ->
                    wallBoxImageType.idList.contains(productId)
                }
                ?: WallBoxImageType.STD_WALL_BOX_TYPE
        }
    }
}
