package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** Where the vehicle is seen from: outside at an angle, or one of the interior views. */
sealed class ImagePerspective(val keyPart: String) {
    data class PerspectiveExterior(val degrees: Degrees) : ImagePerspective("EXT${degrees.value}")
    data class PerspectiveInterior(val view: InteriorView) : ImagePerspective("INT${view.value}")
}
