package com.lorranix.omegatv.auth;

public final class R {
	public static final class string {
	}

}
