/*
 * Shows a horizontally snapping list of up to five items with one play button that plays the
 * snapped item's media_url, plus a category strip and three shortcuts that open routed pages. All
 * wiring happens once in onFragmentFirstVisible: the player-state observer is attached first, then
 * both lists are set up, then the data request is made, then the click handlers are added. The
 * field position is shared state: the scroll listener writes the snapped index and the play button
 * reads it. Player state changes swap the play and pause icons, and a settled swipe pauses
 * playback.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.MyApplication

import com.mediamain.android.t6.MusicPlayer
import com.whjby.xlyb.R
import com.zm.common.BaseFragment
import com.zm.sport_zy.adapter.XlybHomeAdapter
import com.zm.sport_zy.adapter.XlybHomeBottomAdapter
import com.zm.sport_zy.bean.Category
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.modle.XlybViewModel

class ZyRunFragment : BaseFragment() {

    /**
     * Index of the item currently snapped in rv_home. It stays 0 until the first settled scroll,
     * so the play button starts with the first item.
     */
    private var position = 0

    private val viewModel by lazy { XlybViewModel() }

    private val homeAdapter by lazy { XlybHomeAdapter() }
    private val homeBottomAdapter by lazy { XlybHomeBottomAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hw_run_fragment, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        observePlayState()

        val rvHome: RecyclerView? = view?.findViewById(R.id.rv_home)
        // PagerSnapHelper makes each fling stop on a single item, which is what lets one position
        // describe the item in view.
        val snapHelper = PagerSnapHelper()
        rvHome?.layoutManager = LinearLayoutManager(rvHome?.context, LinearLayoutManager.HORIZONTAL, false)
        rvHome?.let { snapHelper.attachToRecyclerView(it) }
        rvHome?.adapter = homeAdapter

        // When scrolling settles, remember the snapped item and reset the play state
        rvHome?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so position updates once per swipe rather than
                // on every scroll frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(rvHome.layoutManager)?.let {
                        // Example: swiping from item 0 to item 2 while playing sets position to 2,
                        // pauses playback and shows the play icon; the next tap then plays item
                        // 2's media.
                        position = rvHome.layoutManager?.getPosition(it) ?: 0
                        view?.findViewById<AppCompatImageView>(R.id.iv_home_play)?.setImageResource(R.drawable.xlyb_svg_detail_play)
                        MusicPlayer.get().pause()
                    }
                }
            }
        })

        val rvHomeBottom: RecyclerView? = view?.findViewById(R.id.rv_home_bottom)
        rvHomeBottom?.layoutManager = LinearLayoutManager(rvHomeBottom?.context, LinearLayoutManager.HORIZONTAL, false)
        rvHomeBottom?.adapter = homeBottomAdapter

        // The lambda's position parameter is the tapped category index and shadows the field
        // position, so the detail route receives the cid of the tapped category rather than the
        // snapped item.
        homeBottomAdapter.setOnItemClickListener { adapter, view, position ->
            router.push(
                path = "/hw_run/xlyb_detail",
                params = mapOf("cid" to homeBottomAdapter.data[position].cid)
            )
        }

        observeHomeData()

        view?.findViewById<AppCompatImageView>(R.id.iv_home_play)?.setOnClickListener {
            if (MusicPlayer.get().isPlaying()) {
                MusicPlayer.get().pause()
            } else if (position < homeAdapter.data.size) {
                MusicPlayer.get()
                    .play(homeAdapter.data[position].media_url)
                MusicPlayer.get().m0(200, true)
            }
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_bottom1)?.setOnClickListener {
            router.push(
                path = "/hw_run/xlyb_attention",
                params = mapOf("type" to 0)
            )
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_bottom2)?.setOnClickListener {
            router.push(
                path = "/hw_run/xlyb_attention",
                params = mapOf("type" to 1)
            )
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_bottom3)?.setOnClickListener {
            router.push(
                path = "/hw_run/xlyb_attention",
                params = mapOf("type" to 2)
            )
        }


    }

    private fun observeHomeData() {
        // The request starts before the observer is attached; LiveData delivers its latest value
        // to a newly attached observer, so an early result still reaches the adapters.
        viewModel.requestHomeData()
        viewModel.getHomeData().observe(this, Observer {
            with(homeAdapter) {
                // Only the first five items are kept, so the snapped position never exceeds 4.
                setNewData(it.category_item.take(5) as MutableList<CategoryItem>)
            }
            with(homeBottomAdapter) {
                setNewData(it.categories as MutableList<Category>)
            }
        })
    }

    private fun observePlayState() {
        // The player is initialised only when the application instance is available.
        MyApplication.getInstance()?.let {
            MusicPlayer.init(it).o0(false).E()
        }
        MusicPlayer.get().state().observe(this, {
            // States are matched by name, so any state other than PLAYING and PAUSE leaves the
            // icon unchanged.
            when (it.name) {
                "PLAYING" -> {
                    view?.findViewById<AppCompatImageView>(R.id.iv_home_play)
                        ?.setImageResource(R.drawable.xlyb_svg_detail_pause)
                }
                "PAUSE" -> {
                    view?.findViewById<AppCompatImageView>(R.id.iv_home_play)
                        ?.setImageResource(R.drawable.xlyb_svg_detail_play)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
