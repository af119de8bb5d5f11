/*
 * Defines a fixed set of PNG image sizes, each named by width and height and carrying an internal
 * string value, and converts each one to the same-sized constant of the SDK's own vehicle-image
 * size enum. The wrapper's callers choose a size here and never touch the SDK type directly.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

/**
 * Each constant keeps its own value string, but the mapping below goes by constant identity, so
 * editing a value string does not change which SDK size it maps to.
 */
enum class VehicleImagePngSize(internal val value: String) {
  SIZE_71_71("26"),
  SIZE_142_142("29"),
  SIZE_272_153("36"),
  SIZE_590_332("37"),
  SIZE_696_392("38"),
  SIZE_710_710("35"),
  SIZE_804_350("51"),
  SIZE_1000_295("4"),
  SIZE_1180_430("50"),
  SIZE_1920_1080("27"),
  SIZE_1600_900("39"),
  ;

  /**
   * The when covers all eleven constants with no else branch, so adding a constant without a
   * matching branch stops compilation. It matches by constant, not by declaration order, so
   * SIZE_1600_900 listed after SIZE_1920_1080 maps correctly.
   */
  internal fun mapVehicleImagePngSize() = when (this) {
    SIZE_71_71 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_71x71
    SIZE_142_142 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_142x142
    SIZE_272_153 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_272x153
    SIZE_590_332 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_590x332
    SIZE_696_392 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_696x392
    SIZE_710_710 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_710x710
    SIZE_804_350 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_804x350
    SIZE_1000_295 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_1000x295
    SIZE_1180_430 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_1180x430
    SIZE_1920_1080 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_1920x1080
    SIZE_1600_900 -> com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize.SIZE_1600x900
  }
}
