/*
 * Converts raw vehicle readings given as strings into numbers or tire pressure statuses, and
 * scales values between CAN, bar, PSI, kilometres and miles. The parse methods return -1 or
 * UNKNOWN for blank or non-numeric input instead of throwing.
 */
package com.ixtatia.companion.internal.vehicledata

import com.ixtatia.companion.api.vehicledata.model.TirePressureStatus
import kotlin.jvm.JvmStatic

/**
 * Helper for handling vehicle data.
 */
object VehicleDataHelper {
    @JvmStatic
    fun convertRAWtoCAN(rawValue: String?): Int {
        // Null or empty input gives -1 without parsing.
        return if (rawValue != null && rawValue.isNotEmpty()) {
            try {
                var startIndex = 0
                var endIndex = rawValue.length - 1
                var startFound = false
                // Strips leading and then trailing characters with code 32 or below, which covers
                // spaces and control characters, so " 12\n" becomes "12". For an all-blank string,
                // startIndex passes endIndex, the substring is empty, and toInt throws, which
                // gives -1.
                while (startIndex <= endIndex) {
                    val isAsciiSpace =
                        rawValue[if (!startFound) startIndex else endIndex].code <= ' '.code /* <= 32 */
                    if (!startFound) {
                        if (!isAsciiSpace) {
                            startFound = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!isAsciiSpace) {
                            break
                        }
                        endIndex--
                    }
                }

                val number = rawValue.subSequence(startIndex, endIndex + 1).toString()
                return number.toInt()
            } catch (n: NumberFormatException) {
                return -1
            }
        } else {
            -1
        }
    }

    @JvmStatic
    fun parseRawStatusData(rawStatusData: String): TirePressureStatus {
        return if (rawStatusData.trim().isNotEmpty()) {
            try {
                // Zero maps to NORMAL and any other integer, negatives included, maps to LOW.
                if (rawStatusData.trim().toInt() == 0) {
                    TirePressureStatus.NORMAL
                } else {
                    TirePressureStatus.LOW
                }
            } catch (n: NumberFormatException) {
                TirePressureStatus.UNKNOWN
            }
        } else {
            TirePressureStatus.UNKNOWN
        }
    }

    @JvmStatic
    fun convertBARtoPSI(x: Float): Float {
        return x * 14.503774f
    }

    @JvmStatic
    fun convertCANtoBAR(canValue: Int): Float {
        // Only 0 to 253 are valid, so 100 gives about 2.5 bar. Negative values, including the -1
        // from convertRAWtoCAN, and values of 254 or more give -1.0f.
        return if (canValue >= 0 && canValue < 254) {
            canValue * 0.024999999f
        } else {
            -1.0f
        }
    }

    @JvmStatic
    fun convertKMtoMI(km: Float): Float {
        return km * 0.6213712f
    }

    @JvmStatic
    fun convertMItoKM(mi: Float): Float {
        return mi * 1.609344f
    }
}
