/*
 * Defines the fixed set of ambient light colour programs, each carrying an integer code, and gives
 * two ways to turn outside data back into a constant: from() matches the constant's name as a
 * string, while the serializer named on the enum matches the integer code. Both paths fall back to
 * UNKNOWN_DEFAULT_API instead of failing, so callers always get a constant and must handle that
 * fallback themselves.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Routes kotlinx.serialization through the custom serializer, so a constant is written as its
 * integer value rather than its name; for example COLOR_PROGRAM_10 is encoded as 9, and OFF as
 * 255.
 */
@Serializable(with = MyAIAmbientLightColorProgramSerializer::class)
enum class  MyAIAmbientLightColorProgram(val value: Int) {
    /**
     * Numbering of codes starts at 0 here, not 1.
     */
    COLOR_PROGRAM_1(0),
    COLOR_PROGRAM_2(1),
    COLOR_PROGRAM_3(2),
    COLOR_PROGRAM_4(3),
    COLOR_PROGRAM_5(4),
    COLOR_PROGRAM_6(5),
    COLOR_PROGRAM_7(6),
    COLOR_PROGRAM_8(7),
    COLOR_PROGRAM_9(8),
    COLOR_PROGRAM_10(9),
    COLOR_PROGRAM_11(10),
    COLOR_PROGRAM_12(11),
    COLOR_PROGRAM_13(12),
    COLOR_PROGRAM_14(13),
    COLOR_PROGRAM_15(14),
    COLOR_PROGRAM_16(15),
    COLOR_PROGRAM_17(16),
    COLOR_PROGRAM_18(17),
    COLOR_PROGRAM_19(18),
    COLOR_PROGRAM_20(19),
    COLOR_PROGRAM_21(20),
    COLOR_PROGRAM_22(21),
    COLOR_PROGRAM_23(22),
    COLOR_PROGRAM_24(23),
    COLOR_PROGRAM_25(24),
    COLOR_PROGRAM_26(25),
    COLOR_PROGRAM_27(26),
    COLOR_PROGRAM_28(27),
    COLOR_PROGRAM_29(28),
    COLOR_PROGRAM_30(29),
    COLOR_PROGRAM_31(30),
    COLOR_PROGRAM_32(31),
    COLOR_PROGRAM_33(32),
    COLOR_PROGRAM_34(33),
    COLOR_PROGRAM_35(34),
    COLOR_PROGRAM_36(35),
    COLOR_PROGRAM_37(36),
    COLOR_PROGRAM_38(37),
    COLOR_PROGRAM_39(38),
    COLOR_PROGRAM_40(39),
    COLOR_PROGRAM_41(40),
    COLOR_PROGRAM_42(41),
    COLOR_PROGRAM_43(42),
    COLOR_PROGRAM_44(43),
    COLOR_PROGRAM_45(44),
    COLOR_PROGRAM_46(45),
    COLOR_PROGRAM_47(46),
    COLOR_PROGRAM_48(47),
    COLOR_PROGRAM_49(48),
    COLOR_PROGRAM_50(49),
    COLOR_PROGRAM_51(50),
    COLOR_PROGRAM_52(51),
    COLOR_PROGRAM_53(52),
    COLOR_PROGRAM_54(53),
    COLOR_PROGRAM_55(54),
    COLOR_PROGRAM_56(55),
    COLOR_PROGRAM_57(56),
    COLOR_PROGRAM_58(57),
    COLOR_PROGRAM_59(58),
    COLOR_PROGRAM_60(59),
    COLOR_PROGRAM_61(60),
    COLOR_PROGRAM_62(61),
    COLOR_PROGRAM_63(62),
    COLOR_PROGRAM_64(63),
    /**
     * OFF sits apart from the contiguous 0 to 63 block at 255, so code that assumes the numbered
     * range must treat it separately.
     */
    OFF(255),
    /**
     * Fallback for unmatched input on both lookup paths; its code of -1 is outside every other
     * code, and encoding it writes -1, which the serializer decodes back to this same constant.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Looks up a constant by its exact, case-sensitive name, so "color_program_1" or " OFF"
         * return UNKNOWN_DEFAULT_API; unmatched input never throws here.
         */
        fun from(status: String): MyAIAmbientLightColorProgram {
            // No branch names UNKNOWN_DEFAULT_API, so the string "UNKNOWN_DEFAULT_API" reaches it
            // only through else; adding a constant needs a matching branch here as well, or its
            // name will map to the fallback.
            return when (status) {
                "COLOR_PROGRAM_1" -> COLOR_PROGRAM_1
                "COLOR_PROGRAM_2" -> COLOR_PROGRAM_2
                "COLOR_PROGRAM_3" -> COLOR_PROGRAM_3
                "COLOR_PROGRAM_4" -> COLOR_PROGRAM_4
                "COLOR_PROGRAM_5" -> COLOR_PROGRAM_5
                "COLOR_PROGRAM_6" -> COLOR_PROGRAM_6
                "COLOR_PROGRAM_7" -> COLOR_PROGRAM_7
                "COLOR_PROGRAM_8" -> COLOR_PROGRAM_8
                "COLOR_PROGRAM_9" -> COLOR_PROGRAM_9
                "COLOR_PROGRAM_10" -> COLOR_PROGRAM_10
                "COLOR_PROGRAM_11" -> COLOR_PROGRAM_11
                "COLOR_PROGRAM_12" -> COLOR_PROGRAM_12
                "COLOR_PROGRAM_13" -> COLOR_PROGRAM_13
                "COLOR_PROGRAM_14" -> COLOR_PROGRAM_14
                "COLOR_PROGRAM_15" -> COLOR_PROGRAM_15
                "COLOR_PROGRAM_16" -> COLOR_PROGRAM_16
                "COLOR_PROGRAM_17" -> COLOR_PROGRAM_17
                "COLOR_PROGRAM_18" -> COLOR_PROGRAM_18
                "COLOR_PROGRAM_19" -> COLOR_PROGRAM_19
                "COLOR_PROGRAM_20" -> COLOR_PROGRAM_20
                "COLOR_PROGRAM_21" -> COLOR_PROGRAM_21
                "COLOR_PROGRAM_22" -> COLOR_PROGRAM_22
                "COLOR_PROGRAM_23" -> COLOR_PROGRAM_23
                "COLOR_PROGRAM_24" -> COLOR_PROGRAM_24
                "COLOR_PROGRAM_25" -> COLOR_PROGRAM_25
                "COLOR_PROGRAM_26" -> COLOR_PROGRAM_26
                "COLOR_PROGRAM_27" -> COLOR_PROGRAM_27
                "COLOR_PROGRAM_28" -> COLOR_PROGRAM_28
                "COLOR_PROGRAM_29" -> COLOR_PROGRAM_29
                "COLOR_PROGRAM_30" -> COLOR_PROGRAM_30
                "COLOR_PROGRAM_31" -> COLOR_PROGRAM_31
                "COLOR_PROGRAM_32" -> COLOR_PROGRAM_32
                "COLOR_PROGRAM_33" -> COLOR_PROGRAM_33
                "COLOR_PROGRAM_34" -> COLOR_PROGRAM_34
                "COLOR_PROGRAM_35" -> COLOR_PROGRAM_35
                "COLOR_PROGRAM_36" -> COLOR_PROGRAM_36
                "COLOR_PROGRAM_37" -> COLOR_PROGRAM_37
                "COLOR_PROGRAM_38" -> COLOR_PROGRAM_38
                "COLOR_PROGRAM_39" -> COLOR_PROGRAM_39
                "COLOR_PROGRAM_40" -> COLOR_PROGRAM_40
                "COLOR_PROGRAM_41" -> COLOR_PROGRAM_41
                "COLOR_PROGRAM_42" -> COLOR_PROGRAM_42
                "COLOR_PROGRAM_43" -> COLOR_PROGRAM_43
                "COLOR_PROGRAM_44" -> COLOR_PROGRAM_44
                "COLOR_PROGRAM_45" -> COLOR_PROGRAM_45
                "COLOR_PROGRAM_46" -> COLOR_PROGRAM_46
                "COLOR_PROGRAM_47" -> COLOR_PROGRAM_47
                "COLOR_PROGRAM_48" -> COLOR_PROGRAM_48
                "COLOR_PROGRAM_49" -> COLOR_PROGRAM_49
                "COLOR_PROGRAM_50" -> COLOR_PROGRAM_50
                "COLOR_PROGRAM_51" -> COLOR_PROGRAM_51
                "COLOR_PROGRAM_52" -> COLOR_PROGRAM_52
                "COLOR_PROGRAM_53" -> COLOR_PROGRAM_53
                "COLOR_PROGRAM_54" -> COLOR_PROGRAM_54
                "COLOR_PROGRAM_55" -> COLOR_PROGRAM_55
                "COLOR_PROGRAM_56" -> COLOR_PROGRAM_56
                "COLOR_PROGRAM_57" -> COLOR_PROGRAM_57
                "COLOR_PROGRAM_58" -> COLOR_PROGRAM_58
                "COLOR_PROGRAM_59" -> COLOR_PROGRAM_59
                "COLOR_PROGRAM_60" -> COLOR_PROGRAM_60
                "COLOR_PROGRAM_61" -> COLOR_PROGRAM_61
                "COLOR_PROGRAM_62" -> COLOR_PROGRAM_62
                "COLOR_PROGRAM_63" -> COLOR_PROGRAM_63
                "COLOR_PROGRAM_64" -> COLOR_PROGRAM_64
                "OFF" -> OFF
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
