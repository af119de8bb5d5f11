package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking

/**
 * From where the departure time page was opened, passed to it as [value] in its arguments.
 */
enum class DepartureTimeEntrance(val value: String) {
    PRECONDITIONING("preconditioning"),
    UNASSIGNED("unassigned"),
    ;

    companion object {
        /** The entrance with [value]; UNASSIGNED for any other. */
        fun getEntranceByValue(value: String): DepartureTimeEntrance = entries.find { it.value == value } ?: UNASSIGNED
    }
}
