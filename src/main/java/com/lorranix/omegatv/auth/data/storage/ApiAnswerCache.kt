/*
 * Persists the last ApiAnswer through a PreferenceStoreStrategy under the "ApiAnswerCache" name,
 * using ApiAnswer's own Serializer to turn it into stored text.
 */
package com.lorranix.omegatv.auth.data.storage

import com.lorranix.common.persistence.PreferenceStore
import com.lorranix.common.persistence.PreferenceStoreStrategy
import com.lorranix.omegatv.auth.data.api.response.ApiAnswer

class ApiAnswerCache(preferenceStore: PreferenceStore) {

    companion object {
        private const val FILE_NAME = "ApiAnswerCache"
    }

    private val answerStore: PreferenceStoreStrategy<ApiAnswer> =
        PreferenceStoreStrategy(preferenceStore, ApiAnswer.Serializer(), FILE_NAME)

    fun getApiAnswer(): ApiAnswer = answerStore.load()

    /**
     * Loads and deserializes the stored answer just to test for presence; null from load means
     * nothing was saved.
     */
    fun hasApiAnswer() = answerStore.load() != null

    fun saveApiAnswer(apiAnswer: ApiAnswer) {
        answerStore.save(apiAnswer)
    }
}
