package com.ixtatia.mycar.app

/**
 * The app family setup steps that SDKInitializer.execute runs, in its order.
 */
interface AppFamilyInitializer {

    fun setupLogging()

    fun execute()

    fun initZalriDexIntegrator()
}
