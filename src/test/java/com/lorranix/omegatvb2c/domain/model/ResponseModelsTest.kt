/*
 * Parses sample JSON with Gson into response classes and checks the values their conversions keep.
 */
package com.lorranix.omegatvb2c.domain.model

import com.google.gson.Gson
import com.lorranix.omegatvb2c.data.api.response.UserInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the account's answers become: a balance change with the balance after it, an action with its prices. */
class ResponseModelsTest {
    @Test
    fun aBalanceChangeKeepsTheBalanceAfterIt() {
        val info = Gson().fromJson("""{"fin_log":[{"sum_add":50,"sum_before":100,"sum_after":150,"datetime":"2026-12-21 10:00:00"}]}""", UserInfoResponse::class.java)
        // Only sumAfter is checked: 100 plus 50 gives 150, and the value is carried over as is.
        assertEquals(150f, info.finLogs.single().toMoneyTransaction().sumAfter)
    }

    @Test
    fun aPriceWithADecimalPartStillGivesItsAction() {
        val actions = Gson().fromJson("""{"data":[{"attributes":{"name":"Gift","price_old":"1 200","price_new":"99.50"}}]}""", ActionResponse::class.java)
        val model = actions.convertToListModels().single()
        // "1 200", with its space, yields 1200, and "99.50" yields 99, so the decimal part is
        // dropped and the single action is still produced.
        assertEquals(1200 to 99, model.priceOld to model.priceNew)
    }
}
