package com.lorranix.omegatvb2c.domain
