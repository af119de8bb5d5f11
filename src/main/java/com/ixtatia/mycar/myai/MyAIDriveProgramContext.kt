package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The drive program that triggers the context; absent input leaves it null.
 */
@Serializable
data class MyAIDriveProgramContext(
    val driveProgram: MyAIDriveProgramName? = null,
)
