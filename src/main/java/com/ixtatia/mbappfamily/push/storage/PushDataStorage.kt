package com.ixtatia.mbappfamily.push.storage

/** Where the family keeps push data (MBAppFamily.pushDataStorage()); nothing reads it yet. */
interface PushDataStorage
