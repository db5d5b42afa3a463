package com.lorranix.omegatvb2c.data.api.response.error

/**
 * These are the integer values of the "code" field in WrapperResponse, also seen as
 * ServerInternalError.statusCode. They are grouped by request stage, not by numeric range: the
 * activation-code group uses 17xx and 19xx, while the other groups use 40xx. The same number can
 * mean different things, because SUMM_NEGATIVE and PAY_CHECKOUT_SUM_IS_NEGATIVE_OR_ZERO share
 * 4051. A `when` over a code matches the first of those two branches and never reaches the second.
 * APIUA_2_ERROR (4004) is a catch-all code, so a match on it says nothing about the cause. The
 * constants are const vals, so they can be used directly as `when` branch conditions. Before
 * adding a constant, check that its value is not already taken, or give it a distinct meaning at
 * the call site.
 */
object ServerErrorConst {
  /* Auth Stage Errors */
  /** ошибка - превышено кол-во авторизаций по номеру телефона  */
  const val AUTH_TO_MANY = 4001
  /** ошибка - пользователь не найден  */
  const val USER_NOT_FOUND = 4000
  /** ошибка - пустой или неверный номер телефона  */
  const val AUTH_PHONE_IS_EMPTY_OR_WRONG_NUMBER = 4002
  /** ошибка - не корректный код авторизации (при вводе кода авторизации)  */
  const val AUTH_WHRONG_CODE = 4003
  /** ошибка - в формате номера телефона не целое число  */
  const val AUTH_PHONE_IS_NOT_INT = 4023
  /** ошибка - в формате кода авторизации не целое число  */
  const val AUTH_CODE_IS_NOT_INT = 4044

  /* ChangeTariff Stage Errors */
  /** ошибка - ужк подключена идентичная опция  */
  const val CHANGE_TARIFF_SAME_IS_ALREADY_SET = 4013
  /** ошибка - смена тарифа на промо недоступна  */
  const val CHANGE_TARIFF_TO_PROMO_NOT_ALLOWED = 4012
  /** ошибка -  отрицательный баланс не позволяет сменить тариф  */
  const val CHANGE_TARIFF_NEGATIVE_BALANCE = 4055

  /* ActivationCode Stage Errors */
  /** Reached maximum number of devices  */
  const val MAX_DEVICES = 1704
  /** ошибка - неверное устройство абонента  */
  const val WRONG_DEVICE_CUSTOMER = 1907
  /** ошибка - абонент заблокирован  */
  const val CUSTOMER_BLOCKED = 1706
  /** ошибка - необходимо для подключения пакета быть участником акции  */
  const val CUSTOMER_PROMO = 1707

  /* CheckPayment Stage Errors */
  /** ошибка - сумма оплаты отрицательная или нулевая  */
  const val PAY_CHECKOUT_SUM_IS_NEGATIVE_OR_ZERO = 4051
  /** ошибка - в формате вышей оплаты не целое число  */
  const val PAY_CHECKOUT_SUM_NOT_INT = 4052
  /** ошибка - не корректный код платежной системы  */
  const val PAY_CHECKOUT_IPAY_WRONG_RESPONSE = 4053
  /** ошибка - отрицательная сумма  */
  const val SUMM_NEGATIVE = 4051

  /* SetPromocode Stage Errors */
  /** ошибка- не верный код карты ваучера  */
  const val VOUCHER_WRONG_CARD_CODE = 4009
  /** ошибка - Ползователь отправил слишком много запросов, нужно каждые 10 сек.  */
  const val VOUCHER_WAIT_10_SEC = 4006
  /** ошибка - код карты ваучера не передан.  */
  const val VOUCHER_NO_CARD_CODE = 4005
  /** ошибка - Не корректный код ваучера  */
  const val VOUCHER_CARD_CODE_NOT_INT = 4046
  /** ошибка - Срок действия карты ваучера истек  */
  const val VOUCHER_CARD_EXPIRED = 4007
  /** ошибка - карта ваучера уже использована  */
  const val VOUCHER_CARD_ALREADY_USED = 4008

  /* Apiua2 Stage Errors */
  /** обобщающий ответ на любую ошибку  */
  const val APIUA_2_ERROR = 4004

  /* getTariffs Stage Errors */
  /** ошибка - Идентификатор тарифа не передан или не валиден  */
  const val TARIFF_NOT_FOUND = 4010

  /* changeTariff Stage Errors*/
  /** ошибка - Значение поля attribute=value должно быть числом  */
  const val TARIFF_NOT_INT = 4045

  /* CheckToken Stage Errors */
  /** ошибка - не корректный токен  */
  const val TOKEN_EXPIRED = 4011

  /* SignInHash Stage Errors */
  /** ошибка - обобщающий ответ на любой не корректный хеш  */
  const val PHONE_HASH_FAIL = 4080

  /** ошибка - к абонентскому номеру уже привязан этот пакет  */
  const val SUBSCRIPTION_ALREADY_EXIST = 4062

  /* first Personal Stage Errors */
  /** ошибка - некорректное поле Имя.  */
  const val PERSONAL_DATA_FIRST_NAME_WRONG_FORMAT = 4041
  /** ошибка - не заполнено поле Имя.  */
  const val PERSONAL_DATA_FIRST_NAME_IS_EMPTY = 4033
  /** ошибка - слишком короткое поле Имя.  */
  const val PERSONAL_DATA_FIRST_NAME_IS_SHORT = 4032
  /** ошибка - слишком длинное поле Имя.  */
  const val PERSONAL_DATA_FIRST_NAME_IS_LONG = 4031
  /** ошибка - некорректное поле Фамилия.  */
  const val PERSONAL_DATA_LAST_NAME_WRONG_FORMAT = 4042
  /** ошибка - не заполнено поле Фамилия.  */
  const val PERSONAL_DATA_LAST_NAME_IS_EMPTY = 4030
  /** ошибка - слишком короткое поле Фамилия.  */
  const val PERSONAL_DATA_LAST_NAME_IS_SHORT = 4029
  /** ошибка - слишком длинное поле Фамилия.  */
  const val PERSONAL_DATA_LAST_NAME_IS_LONG = 4028
  /** ошибка - некорректный формат поля e-mail.  */
  const val PERSONAL_DATA_EMAIL_WRONG_FORMAT = 4016
  /** ошибка - поле e-mail не заполнено.  */
  const val PERSONAL_DATA_EMAIL_IS_EMPTY = 4025
  /** ошибка - некорректный формат поля Дата рождения.  */
  const val PERSONAL_DATA_BIRTHDATE_WRONG_FORMAT = 4039
  /** ошибка - не заполнено поле Дата рождения.  */
  const val PERSONAL_DATA_BIRTHDATE_IS_EMPTY = 4038
  /** ошибка - слишком большой возраст.  */
  const val PERSONAL_DATA_BIRTHDATE_IS_OLD = 4037
  /** ошибка - слишком маленький возраст.  */
  const val PERSONAL_DATA_BIRTHDATE_IS_YOUNG = 4036
  /** ошибка - некорректно заполнено поле Пол.  */
  const val PERSONAL_DATA_GENDER_WRONG_FORMAT = 4034
  /** ошибка - не заполнено поле Пол.  */
  const val PERSONAL_DATA_GENDER_IS_EMPTY = 4035
}
