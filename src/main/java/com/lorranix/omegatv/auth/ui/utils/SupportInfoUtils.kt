package com.lorranix.omegatv.auth.ui.utils

import android.content.Context
import com.google.gson.Gson
import com.lorranix.common.ui.AppStorage
import com.lorranix.omegatv.auth.ui.b2c.welcome.SupportInfo

/**
 * Утилиты для работы с информацией о саппорте
 */
class SupportInfoUtils {
  companion object {
    /**
     * Получение информации о саппорте. Для отдельного пакета приложения возвращается пустой номер телефона
     */
    fun getSupportInfo(appStorage: AppStorage, context: Context): SupportInfo {
      val support =
          Gson().fromJson(
              appStorage.getString(AppStorage.supportInfo),
              SupportInfo::class.java
          )
      val packageName = context.packageName
      // This is a substring match, so any package name containing the fragment gets a blank phone.
      // The name is kept.
      return if (packageName.contains("tv.mystery.android")) {
        SupportInfo(name = support.name, phone = "", email = support.email)
      } else support
    }

    /**
     * Сохранение информации о саппорте
     */
    fun saveSupportInfo(appStorage: AppStorage, support: SupportInfo) {
      // The JSON written here is the format getSupportInfo parses, so both must change together.
      appStorage.putString(AppStorage.supportInfo, Gson().toJson(support))
    }
  }
}
