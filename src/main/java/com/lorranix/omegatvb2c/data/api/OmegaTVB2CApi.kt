/*
 * Picks the API base URL once, when the companion loads, from the current endpoint environment.
 */
package com.lorranix.omegatvb2c.data.api

import com.lorranix.common.EndpointType

class OmegaTVB2CApi {

    companion object {
        private val baseUrl: String =
            if (EndpointType.environment == EndpointType.PROD) "https://api.tv-service.example" else "https://api-b2c.stream-host.example"
    }
}
