/*
 * Loads the user from the repository on the IO scheduler; getUserInfo also caches the user and its
 * current tariff as JSON in AppStorage and fills the account id from stored profile data, while
 * getPaymentPromotion makes its own fetch without any caching.
 */
package com.lorranix.omegatvb2c.domain.usecases

import com.google.gson.Gson
import com.lorranix.common.SchedulerProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatvb2c.data.api.response.ProfileInfo
import com.lorranix.omegatvb2c.domain.model.PaymentPromotionType
import com.lorranix.omegatvb2c.domain.model.User
import com.lorranix.omegatvb2c.domain.repositories.UserRepository
import io.reactivex.Single
import timber.log.Timber

class GetUserInfoUseCase(
    private val userRepository: UserRepository,
    private val appStorage: AppStorage,
    private val rxSchedulerProvider: SchedulerProvider
) {

    fun getPaymentPromotion(): Single<PaymentPromotionType> {
        return userRepository.getUserInfo()
            .subscribeOn(rxSchedulerProvider.ioScheduler)
            .map { user -> user.getPromotionPaymentType() }
    }

    fun getUserInfo(): Single<User> {
        val gson = Gson()
        return userRepository.getUserInfo()
            .subscribeOn(rxSchedulerProvider.ioScheduler)
            .map { user ->
                appStorage.putString("user_info", gson.toJson(user))
                // Gson returns null when no profile_info string is stored, so the account id then
                // becomes null.
                val profileInfo: ProfileInfo? =
                    gson.fromJson<ProfileInfo>(
                        appStorage.getString("profile_info"),
                        ProfileInfo::class.java
                    )
                user.userUIInfo?.accountId = profileInfo?.response?.uid
                user
            }
            .doOnSuccess {
                // Runs after the map step, so the tariff is saved only when the whole chain
                // succeeded.
                appStorage.putString(AppStorage.currentTariff, gson.toJson(it.currentTariff))
                Timber.d("onSuccess: $it")
            }

    }
}
