package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImagePerspective as DomainImagePerspective

/**
 * Where the vehicle is seen from: outside at an angle, or one of the interior views.
 */
sealed class ImagePerspective {
    data class PerspectiveExterior(val degrees: Degrees) : ImagePerspective()
    data class PerspectiveInterior(val view: InteriorView) : ImagePerspective()

    internal fun mapImagePerspective(): DomainImagePerspective = when (this) {
        is PerspectiveExterior -> DomainImagePerspective.PerspectiveExterior(degrees.mapDegrees())
        is PerspectiveInterior -> DomainImagePerspective.PerspectiveInterior(view.mapInteriorView())
    }
}
