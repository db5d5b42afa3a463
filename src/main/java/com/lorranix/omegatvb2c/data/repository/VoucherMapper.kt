/*
 * Maps a voucher response to VoucherResult, carrying over its balance and value fields.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.response.VoucherResponse
import com.lorranix.omegatvb2c.domain.model.VoucherResult

object VoucherMapper {
    operator fun invoke(it: VoucherResponse) = VoucherResult(it.balance, it.value)
}
