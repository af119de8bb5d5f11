/*
 * Lists the three display states a scheduling progress step can be in.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

enum class StepStatus { Active, Completed, Unavailable }
