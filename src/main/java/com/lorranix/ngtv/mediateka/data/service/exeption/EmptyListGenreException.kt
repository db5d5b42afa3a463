package com.lorranix.ngtv.mediateka.data.service.exeption

/**
 * The genre list came back empty. Like EmptyListProgramsException, it extends Throwable.
 */
class EmptyListGenreException : Throwable()
