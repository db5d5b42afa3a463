package com.lorranix.core

/**
 * Источник данных пользователя для ContentHolder
 */
enum class SourceType {
    /**
     * Gson stores enums by name, so renaming a constant breaks saved ContentHolder data.
     */
    DEFAULT,
    OPERATOR,
    FIRMWARE,
    CUSTOM
}
