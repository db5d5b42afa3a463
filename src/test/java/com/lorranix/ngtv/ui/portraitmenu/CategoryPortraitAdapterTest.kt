package com.lorranix.ngtv.ui.portraitmenu

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.AllCategory
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.omegatv.auth.ui.databinding.ItemTariffHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Layout v is the portrait category row in the app's R and the tariff header in the auth module's R. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryPortraitAdapterTest {
    @Test
    fun categoryRowBindsAndItsButtonPicksTheCategory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<Category>()
        val adapter = CategoryPortraitAdapter { picked += it }
        val all = AllCategory("All")
        adapter.addItems(listOf(all))
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("All", holder.itemView.findViewById<TextView>(R.id.I1).text.toString())
        holder.itemView.findViewById<View>(R.id.F1).performClick()
        assertEquals(listOf<Category>(all), picked)
        val header = ItemTariffHeaderBinding.inflate(activity.layoutInflater, parent, false)
        assertNotEquals(holder.itemView.javaClass, header.root.javaClass)
    }
}
