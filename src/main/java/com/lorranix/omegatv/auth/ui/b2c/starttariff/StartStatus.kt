package com.lorranix.omegatv.auth.ui.b2c.starttariff

/**
 * Written from its only user, StartTariffFragment: which offer text the first-run screen shows.
 * MYSTERY_FIRST is followed by MYSTERY_INFO on the next press. Kept in the saved state.
 */
enum class StartStatus {
    FIRST_ENTER,
    MYSTERY_FIRST,
    MYSTERY_INFO
}
