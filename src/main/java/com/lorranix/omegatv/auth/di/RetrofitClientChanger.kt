package com.lorranix.omegatv.auth.di

import com.lorranix.core.EndpointConfig
import com.lorranix.omegatv.auth.data.api.service.AuthCustomService
import com.lorranix.omegatv.auth.data.api.service.AuthService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Класс для управления Retrofit клиентом, с возможностью смены базового URL и создания кастомного сервиса.
 * Предоставлет удобный механизм для работы с различными базовыми URL и настройки взаимодействия с API.
 */
class RetrofitClientChanger(
    private val okHttpClient: OkHttpClient,
    private val endpointConfig: EndpointConfig
) {
    // Список возможных базовых URL (по умолчанию содержит базовый URL из конфигурации)
    private var baseUrls = mutableListOf(endpointConfig.baseUrl)
    // Индекс текущего базового URL в списке
    private var currentIndex = 0
    // Текущий сервис AuthService, создаваемый с использованием Retrofit
    private var _authService: AuthService = createAuthService()
    /**
     * Each read builds a new Retrofit from the current URL, so rotateBaseUrl and setBaseUrls apply
     * on the next read. An instance a caller already holds keeps its old URL.
     */
    val authService: AuthService
        get() = createAuthService() // Пересоздание экземпляра сервиса при каждом вызове

    /**
     * Создает и возвращает экземпляр AuthService, используя текущий базовый URL.
     */
    private fun createAuthService(): AuthService {
        return Retrofit.Builder()
            .baseUrl(baseUrls[currentIndex]) // Используем текущий базовый URL
            .client(okHttpClient) // Устанавливаем OkHttpClient
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AuthService::class.java)
    }

    /**
     * Создает и возвращает кастомный сервис с переданным базовым URL.
     *
     * @param newBaseUrl Базовый URL для кастомного сервиса
     * @return Экземпляр AuthCustomService с новым базовым URL
     */
    fun createCustomAuthService(newBaseUrl: String): AuthCustomService {
        // This shares the same OkHttpClient, so the auth interceptor and timeouts apply as well.
        // Retrofit rejects a base URL whose path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(newBaseUrl) // Используем новый базовый URL
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AuthCustomService::class.java)
    }

    /**
     * Изменяет базовый URL на следующий в списке. Если достигнут конец списка, возвращается к первому.
     */
    fun rotateBaseUrl() {
        // Wraps around. With three URLs the index goes 0, 1, 2, 0, and with one URL it stays 0.
        currentIndex++
        if (currentIndex > baseUrls.size-1) {
            currentIndex = 0 // Сбрасываем индекс на начало списка
        }
    }

    /**
     * Устанавливает новый список базовых URL.
     *
     * @param list Новый список базовых URL
     */
    fun setBaseUrls(list: MutableList<String>){
        // The list reference is kept as given, and currentIndex goes back to 0 if it falls outside
        // the new list. The list must be non-empty before authService is read.
        baseUrls = list
        if (currentIndex >= list.size) {
            currentIndex = 0
        }
    }
}
