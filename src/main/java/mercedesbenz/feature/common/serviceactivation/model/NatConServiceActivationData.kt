/*
 * Carries a list of service status desires and a force-all flag that defaults to false, and is
 * Parcelable so it can be passed in a Bundle or Intent.
 */
package mercedesbenz.feature.common.serviceactivation.model

import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import kotlinx.parcelize.Parcelize

@Parcelize
data class NatConServiceActivationData(
  val desires: List<ServiceStatusDesire>,
  val forceActivateAll: Boolean = false,
) : Parcelable
