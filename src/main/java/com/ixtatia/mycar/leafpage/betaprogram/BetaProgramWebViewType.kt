/*
 * Kinds of beta-program document the web view dialog can show.
 */
package com.ixtatia.mycar.leafpage.betaprogram

enum class BetaProgramWebViewType {
    TERMS,
    LEGAL_NOTICES,
    DETAILS,
    INVALID
}
