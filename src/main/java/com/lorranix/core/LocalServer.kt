package com.lorranix.core

/**
 * Address of the stand-in server on this machine (stubs/server), for the hosts that the code fixes
 * where it has no resources at hand (playlist, EPG, timeshift, VOD and payment bases).
 */
const val LOCAL_SERVER_URL = "http://127.0.0.1:8089"
