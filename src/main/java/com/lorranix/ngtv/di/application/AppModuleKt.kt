package com.lorranix.ngtv.di.application
