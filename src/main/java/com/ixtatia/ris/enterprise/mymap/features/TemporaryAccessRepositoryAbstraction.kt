package com.ixtatia.ris.enterprise.mymap.features

/** Whether the signed-in user uses the vehicle with a temporary access (then its position is not shown). */
interface TemporaryAccessRepositoryAbstraction {
    val isTemporaryUserActive: Boolean
}
