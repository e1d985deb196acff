package com.zm.sport_zy.modle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zm.common.util.LogUtils
import com.zm.sport_zy.bean.XlybHomeData

import java.net.URL

import kotlin.concurrent.thread

class XlybViewModel : ViewModel() {

    private val homeData = MutableLiveData<XlybHomeData>()

    fun getHomeData(): LiveData<XlybHomeData> = homeData

    /** Fetches the home data off the main thread; a failed request leaves it unset. */
    fun requestHomeData() {
        thread {
            try {
                homeData.postValue(Gson().fromJson(URL(homeUrl).readText(), XlybHomeData::class.java))
            } catch (e: Exception) {
                LogUtils.debug("XlybViewModel", "home data request failed: $e")
            }
        }
    }

    companion object {
        /** The app server's home data; stubs/server serves it on this machine. */
        var homeUrl = "http://localhost:8765/home.json"
    }
}
