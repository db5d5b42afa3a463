package com.lorranix.ngtv.domain.helpers
