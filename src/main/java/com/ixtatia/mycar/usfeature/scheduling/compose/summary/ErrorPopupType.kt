/*
 * Kinds of error popup: none, reschedule or cancellation.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

enum class ErrorPopupType {
    NONE,
    RESCHEDULE,
    CANCELLATION
}
