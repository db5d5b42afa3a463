/*
 * Declares MockApiAnswer as an empty public class with no members.
 */
package com.lorranix.omegatv.auth.domain;

public class MockApiAnswer {
}
