/*
 * Wraps a mutable ArrayList of Program entries as one response object.
 */
package com.lorranix.ngtv.data.models.epg.response

import com.lorranix.ngtv.data.models.epg.Program

data class ProgramResponse(val programList: ArrayList<Program>)
