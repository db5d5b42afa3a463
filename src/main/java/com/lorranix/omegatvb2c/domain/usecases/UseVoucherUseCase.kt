package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository

/**
 * Its only user is UseVoucherUseCase_Factory. It holds the payment repository, which
 * declares no operations; vouchers are applied through SetPromocodeUseCase.
 */
class UseVoucherUseCase(private val paymentRepository: PaymentRepository)
