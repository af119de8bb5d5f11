/*
 * Radio wavebands, each paired with an integer code that MyAIWavebandSerializer writes and reads
 * in place of the name. Names map back to entries through from, and codes map back through the
 * serializer. Both fall back to UNKNOWN_DEFAULT_API when nothing matches.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIWavebandSerializer::class)
enum class MyAIWaveband(val value: Int) {
    UNKNOWN(0),
    FM(1),
    FM_DAB(2),
    FM_HD(3),
    AM_HD(4),
    SAT(5),
    AM(6),
    DAB(7),
    DRM(8),
    AM_TI(9),
    TV(16),

    // Fallback for names and values that match no other entry
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches exact, case-sensitive names only, so "fm" or "UNKNOWN_DEFAULT_API" itself yields
         * UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIWaveband {
            return when (status) {
                "AM" -> AM
                "FM" -> FM
                "TV" -> TV
                "DAB" -> DAB
                "DRM" -> DRM
                "SAT" -> SAT
                "AM_HD" -> AM_HD
                "AM_TI" -> AM_TI
                "FM_HD" -> FM_HD
                "UNKNOWN" -> UNKNOWN
                "FM_DAB" -> FM_DAB
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
