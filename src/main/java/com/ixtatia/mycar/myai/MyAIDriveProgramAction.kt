package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The drive program to switch to; absent input leaves it null.
 */
@Serializable
data class MyAIDriveProgramAction(
    val driveProgram: MyAIDriveProgramName? = null,
)
