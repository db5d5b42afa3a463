/*
 * Recycler config that adds a span count, 0 by default.
 */
package com.lorranix.ngtv.mediateka.ui.programs.grid

import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.RecyclerConfig

class GridRecyclerConfig : RecyclerConfig() {

    var spanCount: Int = 0
        private set

}
