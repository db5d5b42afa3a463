package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.omegatvb2c.domain.repositories.TariffRepository

/**
 * Built with the tariff repository it depends on.
 */
class GetListChannelsForTariffUseCase(
    private val tariffRepository: TariffRepository
)
