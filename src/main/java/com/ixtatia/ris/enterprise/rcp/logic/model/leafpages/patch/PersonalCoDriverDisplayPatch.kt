package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

/**
 * The co-driver display's images are uploaded and deleted one by one; its patch carries nothing.
 */
class PersonalCoDriverDisplayPatch
