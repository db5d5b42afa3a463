package com.lorranix.omegatvb2c.domain.usecases

import com.lorranix.core.AuthConfig
import com.lorranix.omegatvb2c.domain.model.ChannelInfo
import com.lorranix.omegatvb2c.domain.repositories.TariffRepository
import io.reactivex.Single

/**
 * Built with the tariff repository it depends on; the company's channel list is read for the
 * configured company.
 */
class GetListChannelsForTariffUseCase(
    private val tariffRepository: TariffRepository,
    private val authConfig: AuthConfig
) {
    fun getChannelList(tariffId: Int): Single<List<ChannelInfo>> =
        tariffRepository.getChannelsByTariff(authConfig.companyId, tariffId)
}
