package com.lorranix.common.extensions
