package com.ixtatia.ris.enterprise.shared.wearables

/** The operating system of a connected wearable; its name is what tracking reports. */
enum class WearableOsType {
    WEAR_OS,
}
