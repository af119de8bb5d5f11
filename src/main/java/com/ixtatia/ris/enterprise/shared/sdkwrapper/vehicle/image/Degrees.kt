/*
 * Wraps the vehicle-image viewing angles, in 10-degree steps from 0 to 350, as this layer's own
 * enum. Each constant carries a three-digit string and converts one-to-one to the SDK enum of the
 * same name through mapDegrees. rtlAware mirrors an angle for right-to-left layouts by rebuilding
 * a constant name from the mirrored number.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.Degrees as MBDegrees
import kotlin.math.abs

/**
 * value is always zero-padded to three digits, while constant names use the unpadded number, so
 * "010" belongs to DEGREES_10.
 */
public enum class Degrees(public val value: String) {
    DEGREES_0("000"),
    DEGREES_10("010"),
    DEGREES_20("020"),
    DEGREES_30("030"),
    DEGREES_40("040"),
    DEGREES_50("050"),
    DEGREES_60("060"),
    DEGREES_70("070"),
    DEGREES_80("080"),
    DEGREES_90("090"),
    DEGREES_100("100"),
    DEGREES_110("110"),
    DEGREES_120("120"),
    DEGREES_130("130"),
    DEGREES_140("140"),
    DEGREES_150("150"),
    DEGREES_160("160"),
    DEGREES_170("170"),
    DEGREES_180("180"),
    DEGREES_190("190"),
    DEGREES_200("200"),
    DEGREES_210("210"),
    DEGREES_220("220"),
    DEGREES_230("230"),
    DEGREES_240("240"),
    DEGREES_250("250"),
    DEGREES_260("260"),
    DEGREES_270("270"),
    DEGREES_280("280"),
    DEGREES_290("290"),
    DEGREES_300("300"),
    DEGREES_310("310"),
    DEGREES_320("320"),
    DEGREES_330("330"),
    DEGREES_340("340"),
    DEGREES_350("350");

    /**
     * The when has no else branch, so a new constant will not compile until it gets its own branch
     * here; each constant returns the SDK constant of the same name.
     */
    internal fun mapDegrees() = when (this) {
        DEGREES_0 -> MBDegrees.DEGREES_0
        DEGREES_10 -> MBDegrees.DEGREES_10
        DEGREES_20 -> MBDegrees.DEGREES_20
        DEGREES_30 -> MBDegrees.DEGREES_30
        DEGREES_40 -> MBDegrees.DEGREES_40
        DEGREES_50 -> MBDegrees.DEGREES_50
        DEGREES_60 -> MBDegrees.DEGREES_60
        DEGREES_70 -> MBDegrees.DEGREES_70
        DEGREES_80 -> MBDegrees.DEGREES_80
        DEGREES_90 -> MBDegrees.DEGREES_90
        DEGREES_100 -> MBDegrees.DEGREES_100
        DEGREES_110 -> MBDegrees.DEGREES_110
        DEGREES_120 -> MBDegrees.DEGREES_120
        DEGREES_130 -> MBDegrees.DEGREES_130
        DEGREES_140 -> MBDegrees.DEGREES_140
        DEGREES_150 -> MBDegrees.DEGREES_150
        DEGREES_160 -> MBDegrees.DEGREES_160
        DEGREES_170 -> MBDegrees.DEGREES_170
        DEGREES_180 -> MBDegrees.DEGREES_180
        DEGREES_190 -> MBDegrees.DEGREES_190
        DEGREES_200 -> MBDegrees.DEGREES_200
        DEGREES_210 -> MBDegrees.DEGREES_210
        DEGREES_220 -> MBDegrees.DEGREES_220
        DEGREES_230 -> MBDegrees.DEGREES_230
        DEGREES_240 -> MBDegrees.DEGREES_240
        DEGREES_250 -> MBDegrees.DEGREES_250
        DEGREES_260 -> MBDegrees.DEGREES_260
        DEGREES_270 -> MBDegrees.DEGREES_270
        DEGREES_280 -> MBDegrees.DEGREES_280
        DEGREES_290 -> MBDegrees.DEGREES_290
        DEGREES_300 -> MBDegrees.DEGREES_300
        DEGREES_310 -> MBDegrees.DEGREES_310
        DEGREES_320 -> MBDegrees.DEGREES_320
        DEGREES_330 -> MBDegrees.DEGREES_330
        DEGREES_340 -> MBDegrees.DEGREES_340
        DEGREES_350 -> MBDegrees.DEGREES_350
    }

    /**
     * Returns this unchanged when isRtl is false; otherwise it returns the angle mirrored around
     * 0, so DEGREES_180 maps to itself.
     */
    public fun rtlAware(isRtl: Boolean): Degrees {
        // DEGREES_0 is excluded because 0 - 360 gives 360, and there is no DEGREES_360 for valueOf
        // to find, so it would throw IllegalArgumentException.
        return if (!isRtl || this == DEGREES_0) this else {
            // Mirror the angle for right-to-left layouts
            val degrees = abs(Integer.parseInt(this.value) - 360)
            // Builds the name "DEGREES_" plus the number, for example DEGREES_350, and resolves it
            // with the enum's valueOf.
            valueOf("${Degrees::class.simpleName?.uppercase()}_$degrees")
        }
    }
}
