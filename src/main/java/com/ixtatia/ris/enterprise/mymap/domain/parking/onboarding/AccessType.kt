/*
 * Kinds of parking access, converted both ways to library card types.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

enum class AccessType {
    UHF, LICENSE
}
