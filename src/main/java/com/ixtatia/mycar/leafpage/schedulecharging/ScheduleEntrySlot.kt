package com.ixtatia.mycar.leafpage.schedulecharging

/**
 * The place of a charging schedule in the car's list of up to seven; the ordinal is the index in
 * that list.
 */
enum class ScheduleEntrySlot {
    SLOT_1,
    SLOT_2,
    SLOT_3,
    SLOT_4,
    SLOT_5,
    SLOT_6,
    SLOT_7,
    ;

    companion object {
        /** The slot at [index] of the list (0 gives SLOT_1). */
        fun getSlotByIndex(index: Int): ScheduleEntrySlot = entries[index]
    }
}
