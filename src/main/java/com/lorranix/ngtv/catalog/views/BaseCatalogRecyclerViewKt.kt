package com.lorranix.ngtv.catalog.views
