/*
 * Builds the portrait menu's adapters by hand in a Robolectric activity, binding one holder at a
 * time into a RecyclerView parent. It checks the bound texts and what the click lambdas or the
 * ChannelClicker receive. Channel rows read the current programme from an EpgHolder filled with a
 * single Epg, so programme times are set relative to the current clock in seconds. Picasso gets a
 * singleton built from the activity only when Picasso.get() fails.
 */
package com.lorranix.ngtv.ui.portraitmenu

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.data.models.categories.AllCategory
import com.lorranix.ngtv.data.models.categories.Category
import com.lorranix.ngtv.data.models.channel.ChannelItem
import com.lorranix.ngtv.data.models.epg.Epg
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.domain.epg.EpgHolder
import com.lorranix.ngtv.utils.TestSchedulerProvider
import com.lorranix.omegatv.auth.ui.databinding.ItemTariffHeaderBinding
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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
        // The test expects this click, not a click on the row itself, to hand the bound category
        // to the lambda.
        holder.itemView.findViewById<View>(R.id.F1).performClick()
        assertEquals(listOf<Category>(all), picked)
        val header = ItemTariffHeaderBinding.inflate(activity.layoutInflater, parent, false)
        // Different root view classes show that the holder was inflated from this module's layout,
        // not from the auth module's tariff header of the same name.
        assertNotEquals(holder.itemView.javaClass, header.root.javaClass)
    }

    /** Older lists (EpgView itself cannot be built): a channel row shows the EPG's current programme; its detail button picks it. */
    @Test
    fun channelRowShowsItsCurrentProgrammeAndTheProgrammeRowOpensItsDetail() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Picasso accepts setSingletonInstance only once per process, so a singleton is installed
        // only when get() throws.
        if (runCatching { Picasso.get() }.isFailure) Picasso.setSingletonInstance(Picasso.Builder(activity).build())
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // EPG times are epoch seconds, hence the division of milliseconds by 1000.
        val now = System.currentTimeMillis() / 1000
        // The programme started 600 s ago and ends 1200 s from now, so it is current when the row
        // binds.
        val news = Program().apply { id = 7; title = "News"; startAt = now - 600; stopAt = now + 1200; detailUrl = "p/7" }
        // The Epg is tied to id 5, and the channel with id 5 below is expected to find News
        // through it.
        val epg = EpgHolder(TestSchedulerProvider()).apply { replaceEpgs(listOf(Epg(listOf(news), 5))) }
        val picked = mutableListOf<Any>()
        val channels = ChannelPortraitAdapter(object : ChannelClicker {
            override fun onChannelInfoClick(channel: ChannelItem) {}
            override fun onChannelClick(channel: ChannelItem) { picked += channel }
        }, epg)
        val five = ChannelItem().apply { id = 5; name = "Five" }
        channels.addItems(listOf(five))
        val row = channels.onCreateViewHolder(parent, 0).also { channels.onBindViewHolder(it, 0) }.itemView
        // The first text is the row's 1-based position, followed by the channel name and the
        // current programme's title.
        assertEquals(listOf("1", "Five", "News"), listOf(R.id.U1, R.id.T1, R.id.V1).map { row.findViewById<TextView>(it).text.toString() })
        // Progress is expected in seconds since the programme started: 600, plus up to 5 s of
        // slack for time passing between now and the bind.
        assertTrue(row.findViewById<ProgressBar>(R.id.W1).progress in 600..605)
        // A click on the row goes to onChannelClick, which adds five to picked before the
        // programme click adds news.
        row.performClick()
        val programs = ProgramPortraitAdapter { picked += it }
        programs.addItems(listOf(news))
        val programRow = programs.onCreateViewHolder(parent, 0).also { programs.onBindViewHolder(it, 0) }.itemView
        programRow.findViewById<View>(R.id.e8).performClick()
        // The order of entries in picked shows that the row click came before the programme's
        // detail click.
        assertEquals(listOf<Any>(five, news), picked)
    }

    /** A channel row rebound to a channel without EPG no longer shows the previous channel's programme. */
    @Test
    fun aReboundChannelRowDropsTheOldChannelsProgramme() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        if (runCatching { Picasso.get() }.isFailure) Picasso.setSingletonInstance(Picasso.Builder(activity).build())
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val now = System.currentTimeMillis() / 1000
        val news = Program().apply { id = 7; title = "News"; startAt = now - 600; stopAt = now + 1200 }
        val epg = EpgHolder(TestSchedulerProvider()).apply { replaceEpgs(listOf(Epg(listOf(news), 5))) }
        val channels = ChannelPortraitAdapter(object : ChannelClicker {
            override fun onChannelInfoClick(channel: ChannelItem) {}
            override fun onChannelClick(channel: ChannelItem) {}
        }, epg)
        channels.addItems(listOf(ChannelItem().apply { id = 5; name = "Five" }, ChannelItem().apply { id = 6; name = "Six" }))
        // The holder is bound first to Five, which has News, then rebound in place to Six.
        val holder = channels.onCreateViewHolder(parent, 0).also { channels.onBindViewHolder(it, 0) }
        channels.onBindViewHolder(holder, 1)
        // Six has no Epg, so the programme text must be empty rather than still showing News from
        // Five.
        assertEquals(listOf("2", "Six", ""), listOf(R.id.U1, R.id.T1, R.id.V1).map { holder.itemView.findViewById<TextView>(it).text.toString() })
    }
}
