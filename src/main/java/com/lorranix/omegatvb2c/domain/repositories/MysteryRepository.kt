package com.lorranix.omegatvb2c.domain.repositories

/**
 * Declares no members, so this type adds no operations.
 */
interface MysteryRepository
