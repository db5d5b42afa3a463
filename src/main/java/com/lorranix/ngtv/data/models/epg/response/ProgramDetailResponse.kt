/*
 * Wraps a single ProgramDetail so it can be passed as one response object.
 */
package com.lorranix.ngtv.data.models.epg.response

import com.lorranix.ngtv.data.models.epg.ProgramDetail

data class ProgramDetailResponse(val detail: ProgramDetail)
