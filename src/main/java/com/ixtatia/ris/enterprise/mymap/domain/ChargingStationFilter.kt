/*
 * Names charging station filter options. The shown code gives them no fields or behavior, so only
 * their names and declaration order tell them apart.
 */
package com.ixtatia.ris.enterprise.mymap.domain

enum class ChargingStationFilter {
    PLUGANDCHARGE,
    POWERLEVEL_BETWEEN50AND150,
    POWERLEVEL_LESSTHAN50,
    POWERLEVEL_MORETHANEQUALS150,
    MERCEDESMEANDMBUX,
    IONITY,
    AVAILABLE,
    MERCEDESMBUX,
    MBBRANDED,
    INTELLIGENTFINDER,
    MERCEDESMECHARGECARD,
    IONITYUNLIMITED,
    MBRECOMMENDED,
    MERCEDESME,
    FREECHARGING,
    ELAMBOOKED,
    ELECTRIFYAMERICA,
    RATING,
    MB_CHARGE_NETWORK
}
