package com.ixtatia.ris.enterprise.shared.appwidget.api

/**
 * The remote controls that the home screen widgets offer; handed to the app in the opening intent
 * (so it is Serializable, as enums are).
 */
enum class WidgetControl {
    DOOR_LOCK,
    WINDOWS,
    SUNROOF,
    ENGINE,
    AUXHEAT,
    PRECOND,
    HORN,
    FLASH,
}
