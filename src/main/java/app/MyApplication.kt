package app

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`
import com.zm.common.Kue

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Kue.kue.context = this
        ARouter.init(this)
        // There are no dex files for ARouter to scan for route groups here, so the group is handed in.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$hw_run`())
    }

    companion object {
        private var instance: MyApplication? = null

        fun getInstance(): MyApplication? = instance
    }
}
