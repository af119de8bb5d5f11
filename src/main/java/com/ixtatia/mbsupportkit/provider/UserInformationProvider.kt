package com.ixtatia.mbsupportkit.provider

import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.model.SupportVehicle

/**
 * The app's user and vehicles as the kit needs them; the app implements it.
 */
interface UserInformationProvider {
    fun fetchVehicles(callback: SupportDataProviderCallback<List<SupportVehicle>>)
    fun isLoggedIn(): Boolean
    fun loadUser(callback: SupportDataProviderCallback<SupportUser>)
    fun selectedFinOrVin(): String?
}
