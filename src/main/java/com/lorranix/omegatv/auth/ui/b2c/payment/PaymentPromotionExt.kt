package com.lorranix.omegatv.auth.ui.b2c.payment
