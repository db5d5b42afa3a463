/*
 * A Throwable subtype with no message, which callers can throw or catch by its type.
 */
package com.lorranix.ngtv.mediateka.data.service.exeption

class EmptyListProgramsException : Throwable()
