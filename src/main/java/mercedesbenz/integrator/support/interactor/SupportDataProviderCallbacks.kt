package mercedesbenz.integrator.support.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.provider.SupportDataProviderCallback

/** Hands the support kit the user's vehicles, as the kit knows vehicles. */
internal fun SupportDataProviderCallback<List<SupportVehicle>>.notifyVehicles(
    provider: SupportUserInformationProviderImpl,
    vehicles: Vehicles
) = onDataLoaded(provider.convertVehicles(vehicles))

/** Tells the support kit that its data could not be loaded. */
internal fun SupportDataProviderCallback<*>.notifyError() = onDataLoadedFailed()

/** Hands the support kit the signed-in user, as the kit knows users (by the user id). */
internal fun SupportDataProviderCallback<SupportUser>.notifyUser(user: User) = onDataLoaded(SupportUser(user.ciamId))
