package com.ixtatia.ris.enterprise.shared.sdkwrapper.spacontainer

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo

internal object SpaContainerRepo: BaseRepo {

	/*
	 * Call this to obtain the token for spa-container
	 */

	suspend fun getToken(): MBResult<String> {
		// The token request runs as a block inside doInBackground; its outcome reaches the caller
		// as MBResult<String>.
		return doInBackground {
			getTokenRequest()
		}
	}
}
