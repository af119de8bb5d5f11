/*
 * Names the three beta program pages: main, sundown and feedback.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

enum class BetaProgramPage {
    BETA_PROGRAM,
    BETA_PROGRAM_SUNDOWN,
    BETA_PROGRAM_FEEDBACK
}
