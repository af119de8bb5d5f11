package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Enum for the loading states of different scheduling pages
 */
enum class SchedulingPageLoadingState {Uninitialized, Loading, Success, Error}
