/*
 * Reduces a checkout URL response to just its url field.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.CheckoutUrlResponse

object CheckoutUrlMapper {
    operator fun invoke(it: CheckoutUrlResponse) = it.url
}
