/*
 * Defines the massage programs as an enum whose constants each carry an integer code, serialized
 * through MyAIMassageProgramSerializer, which writes and reads that code rather than the
 * constant's name. The companion's from maps a program's text name back to its constant, so names
 * and codes are two separate lookups that must both be updated when a program is added. Input that
 * neither lookup recognizes becomes UNKNOWN_DEFAULT_API instead of raising an error.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 *
 * MyAI MassageProgram
 *
 * Values: ClassicMassage,RelaxingMassage,WaveMassage,DeepWaves,DeepWorkout,CalfMassage,HotRelaxingBack,HotRelaxingShoulder,MobilizingMassage,ActivatingMassage,WorkoutBack,WorkoutCushion,ClassicMassage2,RecoveringMassage,WaveMassage2,DeepWaveMassage2,HotStoneMassage,StimulatingMassage,PulsatingMassage,Program1,Program2,Program3,Program4,Program5,Program6,Program7,Program8,Program9,Program10,Unknown
 */

@Serializable(with = MyAIMassageProgramSerializer::class)
enum class MyAIMassageProgram(val value: Int) {

    /**
     * Codes run from 0 to 29 in declaration order with no gaps; the serializer matches on these
     * numbers, so renumbering changes what existing encoded data decodes to.
     */
    ClassicMassage(0),
    RelaxingMassage(1),
    WaveMassage(2),
    DeepWaves(3),
    DeepWorkout(4),
    CalfMassage(5),
    HotRelaxingBack(6),
    HotRelaxingShoulder(7),
    MobilizingMassage(8),
    ActivatingMassage(9),
    WorkoutBack(10),
    WorkoutCushion(11),
    ClassicMassage2(12),
    RecoveringMassage(13),
    WaveMassage2(14),
    DeepWaveMassage2(15),
    HotStoneMassage(16),
    StimulatingMassage(17),
    PulsatingMassage(18),
    Program1(19),
    Program2(20),
    Program3(21),
    Program4(22),
    Program5(23),
    Program6(24),
    Program7(25),
    Program8(26),
    Program9(27),
    Program10(28),
    /**
     * Unknown is a real program with code 29 and its own entry in from, separate from the fallback
     * below.
     */
    Unknown(29),
    /**
     * Fallback for unrecognized input; -1 lies outside the program range, so it cannot collide
     * with a real code.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
          /**
           * Matching is exact and case-sensitive, e.g. "WaveMassage" gives WaveMassage but
           * "wavemassage" gives the fallback.
           */
          fun from(status: String): MyAIMassageProgram {
            return when (status) {
                "ClassicMassage" -> ClassicMassage
                "RelaxingMassage" -> RelaxingMassage
                "WaveMassage" -> WaveMassage
                "DeepWaves" -> DeepWaves
                "DeepWorkout" -> DeepWorkout
                "CalfMassage" -> CalfMassage
                "HotRelaxingBack" -> HotRelaxingBack
                "HotRelaxingShoulder" -> HotRelaxingShoulder
                "MobilizingMassage" -> MobilizingMassage
                "ActivatingMassage" -> ActivatingMassage
                "WorkoutBack" -> WorkoutBack
                "WorkoutCushion" -> WorkoutCushion
                "ClassicMassage2" -> ClassicMassage2
                "RecoveringMassage" -> RecoveringMassage
                "WaveMassage2" -> WaveMassage2
                "DeepWaveMassage2" -> DeepWaveMassage2
                "HotStoneMassage" -> HotStoneMassage
                "StimulatingMassage" -> StimulatingMassage
                "PulsatingMassage" -> PulsatingMassage
                "Program1" -> Program1
                "Program2" -> Program2
                "Program3" -> Program3
                "Program4" -> Program4
                "Program5" -> Program5
                "Program6" -> Program6
                "Program7" -> Program7
                "Program8" -> Program8
                "Program9" -> Program9
                "Program10" -> Program10
                "Unknown" -> Unknown
                else -> {
                    UNKNOWN_DEFAULT_API
                }
            }
        }
    }
}
