/*
 * Shows a list of TariffInfo rows and pairs each row by position with a start/end color pair that
 * TarrifItemHolder uses for the name gradient.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.omegatv.auth.ui.databinding.AuthTariffItemBinding
import com.lorranix.omegatvb2c.domain.model.TariffInfo

class TariffAuthAdapter: RecyclerView.Adapter<TarrifItemHolder>() {

    /**
     * Both lists start empty, so the list shows no tariffs until its owner assigns them.
     */
    var tariffInfos: List<TariffInfo> = emptyList()
    /**
     * Entry i holds the gradient colors for row i, and this list may be shorter than tariffInfos;
     * assigning either list does not notify the RecyclerView.
     */
    var colorPairs: List<Pair<Int, Int>> = emptyList()

    override fun getItemCount(): Int = tariffInfos.size

    override fun onBindViewHolder(holder: TarrifItemHolder, position: Int) {
        val tariffInfo = tariffInfos[position]

        // A row with no matching pair gets (-1, -1), so with 3 tariffs and 2 pairs, row 2 receives
        // (-1, -1).
        holder.bind(tariffInfo,
            if (position in 0..colorPairs.lastIndex) colorPairs[position]
            else Pair(-1, -1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarrifItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AuthTariffItemBinding.inflate(inflater, parent, false)
        return TarrifItemHolder(binding)
    }

}
