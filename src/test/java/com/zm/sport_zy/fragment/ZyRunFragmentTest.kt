/*
 * Runs the run tab against a local HTTP server that serves the stubs' home.json. It checks the two
 * lists the data fills, play and pause of the snapped page, and the fragments opened by
 * categories, bottom texts, the back press and the hw_run router paths. Each test waits for the
 * data first.
 */
package com.zm.sport_zy.fragment

import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.LauncherActivity
import app.awaitHomeData
import app.idle
import app.launchHome
import com.mediamain.android.t6.MusicPlayer
import com.sun.net.httpserver.HttpServer
import com.whjby.xlyb.R
import com.zm.sport_zy.adapter.XlybHomeAdapter
import com.zm.sport_zy.adapter.XlybHomeBottomAdapter
import com.zm.sport_zy.modle.XlybViewModel

import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZyRunFragmentTest {

    /**
     * Port 0 lets the system pick a free port, which is read back to build homeUrl.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private lateinit var activity: LauncherActivity

    @Before
    fun launchOnTheStubsData() {
        val body = File("stubs/server/home.json").readBytes()
        // The headers give the exact body length before the bytes are written.
        server.createContext("/home.json") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        server.start()
        XlybViewModel.homeUrl = "http://localhost:${server.address.port}/home.json"
        // Pausing first makes every play test start from not playing.
        MusicPlayer.get().pause()
        activity = launchHome().first
        awaitHomeData(activity)
    }

    @After
    fun stopServer() = server.stop(0)

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)
    private fun pages() = (list(R.id.rv_home).adapter as XlybHomeAdapter).data
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
    private fun icon() = shadowOf(activity.findViewById<ImageView>(R.id.iv_home_play).drawable).createdFromResId
    private fun pushed() = activity.supportFragmentManager.fragments.last()

    @Test
    fun homeDataFromTheServerFillsBothListsTheTopOneCutToFive() {
        assertEquals(5, pages().size)
        assertEquals(listOf(1, 2, 3), (list(R.id.rv_home_bottom).adapter as XlybHomeBottomAdapter).data.map { it.cid })
    }

    @Test
    fun playPlaysTheSnappedPageAndAPageChangePauses() {
        // The first play plays page 0's media URL and shows the pause icon. The second click
        // pauses and brings back the play icon.
        click(R.id.iv_home_play)
        assertEquals(pages()[0].media_url to true, MusicPlayer.get().url to MusicPlayer.get().isPlaying())
        assertEquals(R.drawable.xlyb_svg_detail_pause, icon())
        click(R.id.iv_home_play)
        assertEquals(false to R.drawable.xlyb_svg_detail_play, MusicPlayer.get().isPlaying() to icon())

        click(R.id.iv_home_play)
        list(R.id.rv_home).smoothScrollToPosition(1)
        // Three seconds of looper time let the smooth scroll finish. The page change alone is
        // expected to pause the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false to R.drawable.xlyb_svg_detail_play, MusicPlayer.get().isPlaying() to icon())
        click(R.id.iv_home_play)
        // Play now takes the URL of page 1, the page snapped into view.
        assertEquals(pages()[1].media_url, MusicPlayer.get().url)
    }

    @Test
    fun playWithNoPagesPlaysNothing() {
        // Empties the adapter's list in place, so the play click finds no page.
        pages().clear()
        click(R.id.iv_home_play)
        assertFalse(MusicPlayer.get().isPlaying())
    }

    @Test
    fun categoriesBottomTextsAndEachHwRunPathOpenTheirFragments() {
        list(R.id.rv_home_bottom).getChildAt(1).performClick()
        idle()
        // Child 1 is the second category, so its cid of 2 arrives as the argument.
        assertEquals(XlybDetailFragment::class to 2, pushed()::class to pushed().requireArguments().getInt("cid"))
        // type is the index, so tv_bottom1 to tv_bottom3 pass 0, 1 and 2.
        listOf(R.id.tv_bottom1, R.id.tv_bottom2, R.id.tv_bottom3).forEachIndexed { type, id ->
            click(id)
            assertEquals(XlybAttentionFragment::class to type, pushed()::class to pushed().requireArguments().getInt("type"))
        }
        // Back pops only the last push, which leaves the type-1 fragment on top.
        activity.onBackPressed()
        idle()
        assertEquals(1, pushed().requireArguments().getInt("type"))

        val main = activity.supportFragmentManager.fragments[0] as ZyMainFragment
        // These paths reach their fragments through the hw_run route group that MyApplication
        // adds.
        listOf("music_sel" to XlybMusicSelFragment::class, "play" to XlybPlayFragment::class).forEach { (name, type) ->
            main.router.push("/hw_run/xlyb_$name")
            idle()
            assertEquals(type, pushed()::class)
        }
    }
}
