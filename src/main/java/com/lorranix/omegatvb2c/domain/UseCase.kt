/*
 * Empty abstract base whose subclasses take input type P and yield R.
 */
package com.lorranix.omegatvb2c.domain

abstract class UseCase<in P, out R>
