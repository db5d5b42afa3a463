package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.PaymentRepository

/**
 * Written from its only user, UseVoucherUseCase_Factory: it holds the payment repository, which
 * declares no operations; vouchers are applied through SetPromocodeUseCase.
 */
class UseVoucherUseCase(private val paymentRepository: PaymentRepository)
