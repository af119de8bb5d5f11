/*
 * Maps the head unit language integer that the backend sends to a named entry; ids run without
 * gaps from 0 to 18, and UNKNOWN takes -1, outside that range.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of a vehicle attribute that the backend sends as an integer.
 */
public enum class LanguageState(override val id: Int) : IndexedEnum {
    GERMAN(0),
    ENGLISH_IMP(1),
    FRENCH(2),
    ITALIAN(3),
    SPANISH(4),
    JAPANESE(5),
    ENGLISH_MET(6),
    DUTCH(7),
    DANISH(8),
    SWEDISH(9),
    NORWEGIAN(10),
    PORTUGUESE(11),
    PORTUGUESE_BRAZIL(12),
    RUSSIAN(13),
    POLISH(14),
    CZECH(15),
    KOREAN(16),
    ARABIC(17),
    ENGLISH_AM(18),
    UNKNOWN(-1);

    /**
     * The companion gets every entry plus UNKNOWN, so each new language needs an id not used by
     * any other entry.
     */
    public companion object : GettableById<LanguageState>(entries, UNKNOWN)
}
