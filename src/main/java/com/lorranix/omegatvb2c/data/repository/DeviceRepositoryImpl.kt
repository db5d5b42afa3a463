/*
 * Exposes device operations of the B2C API: listing devices, deactivating devices and playlists,
 * commenting on a device and getting an activation code. Each call except updateDevice passes its
 * service Single through authenticateSingle from BaseRepository, which receives the session
 * manager and auth repository. The call is then subscribed on the provider's mainScheduler before
 * results are mapped to domain types.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.common.SchedulerProvider
import com.lorranix.omegatvb2c.data.api.response.toDevicesList
import com.lorranix.omegatvb2c.data.api.service.ApiB2CService
import com.lorranix.omegatvb2c.domain.model.Device
import com.lorranix.omegatvb2c.domain.model.DeviceActivationCode
import com.lorranix.omegatvb2c.domain.repositories.AuthRepository
import com.lorranix.omegatvb2c.domain.repositories.BaseRepository
import com.lorranix.omegatvb2c.domain.repositories.DeviceRepository
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import io.reactivex.Completable
import io.reactivex.Single

class DeviceRepositoryImpl(
        b2CSessionManager: B2CSessionManager,
        authRepository: AuthRepository,
        private val apiB2CService: ApiB2CService,
        private val rxSchedulerProvider: SchedulerProvider
) : BaseRepository(b2CSessionManager, authRepository), DeviceRepository {
    /**
     * The service is called with the device's uniq value, not the Device object.
     */
    override fun updateDevice(device: Device, comment: String) =
        apiB2CService.addCommentForDeviceOmega(device.uniq, comment).subscribeOn(rxSchedulerProvider.mainScheduler)

    override fun getDevices(): Single<List<Device>> {
        return authenticateSingle(apiB2CService.getDeviceList())
                .subscribeOn(rxSchedulerProvider.mainScheduler)
                .map { it.toDevicesList() }
    }

    /**
     * ignoreElement drops the response body, so callers only learn about success or the error.
     */
    override fun deactivateDevice(uniq: String): Completable {
        return authenticateSingle(apiB2CService.deactivateDevice(uniq))
                .subscribeOn(rxSchedulerProvider.mainScheduler)
                .ignoreElement()
    }

    override fun deactivatePlaylist(uniq: String): Completable {
        return authenticateSingle(apiB2CService.deactivatePlaylist(uniq))
                .subscribeOn(rxSchedulerProvider.mainScheduler)
                .ignoreElement()
    }

    /**
     * Only the code and customerId fields of the response are copied into DeviceActivationCode.
     */
    override fun getActivationCodeForDevice(): Single<DeviceActivationCode> {
        return authenticateSingle(apiB2CService.getActivationCodeForDevice())
                .subscribeOn(rxSchedulerProvider.mainScheduler)
                .map { DeviceActivationCode(it.code, it.customerId) }
    }
}
