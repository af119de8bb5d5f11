package com.ixtatia.mbidentityproviderkit.entities.network

/** The backend region, sent as the X-Region header. */
enum class Region(val code: String) { ECE("ece"), AMAP("amap"), NA("na"), CN("cn") }

/** The backend stage, sent as the X-Environment header. */
enum class Stage(val code: String) { INT("int"), PROD("prod") }

/** The region of an app family region name; an unknown name is ECE. */
fun fromAppFamilyRegion(regionName: String): Region =
    Region.entries.firstOrNull { it.name.equals(regionName, ignoreCase = true) } ?: Region.ECE

/** The stage of an app family stage name: PROD for "prod" and "production", INT otherwise. */
fun fromAppFamilyStage(stageName: String): Stage =
    if (stageName.lowercase() in setOf("prod", "production")) Stage.PROD else Stage.INT
