/*
 * Maps a small negative error code to a fixed message name, with shared companion instances for
 * the incorrect-answer, unknown and network-unavailable cases.
 */
package com.lorranix.omegatv.auth.domain.exception

class InternalException(private var errorCode: Int) : Exception() {
    companion object {

        private val ERROR_SERVER_INCORRECT_ANSWER = -3
        private val ERROR_UNKNOWN = -1
        private val ERROR_NETWORK_UNAVAILABLE = 0


        val incorrectAnswerError = InternalException(ERROR_SERVER_INCORRECT_ANSWER)
        val unknownError = InternalException(ERROR_UNKNOWN)
        val networkUnavailableError = InternalException(ERROR_NETWORK_UNAVAILABLE)
    }

    private val messages = arrayOf(
        "ERROR_SERVER_INCORRECT_ANSWER",
        "ERROR_NO_SERVER_ANSWER",
        "ERROR_UNKNOWN",
        "ERROR_NETWORK_UNAVAILABLE"
    )

    /**
     * The code is shifted by 3 to index the array, so -3 gives index 0, -1 gives index 2 and 0
     * gives index 3. Only codes -3 to 0 have an entry.
     */
    override val message: String?
        get() = messages[errorCode + 3]
}
