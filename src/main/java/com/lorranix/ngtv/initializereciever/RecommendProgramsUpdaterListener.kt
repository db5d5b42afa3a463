/*
 * Declares an interface with no members, so implementing it adds no behavior.
 */
package com.lorranix.ngtv.initializereciever

interface RecommendProgramsUpdaterListener
