/*
 * A stateless singleton RequestError with no fields, usable as a fixed error value.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

internal object ServiceDetailsNotAvailable : RequestError
