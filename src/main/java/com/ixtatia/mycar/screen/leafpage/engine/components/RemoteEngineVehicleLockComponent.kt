/*
 * Describes the vehicle lock states for the remote engine screen as CarComponent values. Each
 * constant takes the default value text because none passes a resource. The title is the same for
 * every state, whatever the lock value.
 */
package com.ixtatia.mycar.screen.leafpage.engine.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class RemoteEngineVehicleLockComponent(
        @StringRes val stringRes: Int = R.string.empty_string
) : CarComponent<RemoteEngineVehicleLockComponent> {

    UNLOCKED,
    LOCKED,
    LOCKED_INTERNAL,
    UNKNOWN,
    INVALID;

    /**
     * LOCKED is the only real lock state that passes. UNLOCKED and LOCKED_INTERNAL both warn,
     * while UNKNOWN and INVALID go to the no-value and invalid checks.
     */
    override fun isWarning(): Boolean
        = listOf(UNLOCKED, LOCKED_INTERNAL).contains(this)
    override fun isInvalid(): Boolean
        = this == INVALID

    override fun isNoValue(): Boolean
        = this == UNKNOWN

    override fun getValueTextRes(): Int
        = stringRes

    override fun getTitleTextRes(): Int
        = R.string.mystar_leafpage_res_precondition_checklist_locked_internal

    override val type: RemoteEngineVehicleLockComponent
        get() = this
}
