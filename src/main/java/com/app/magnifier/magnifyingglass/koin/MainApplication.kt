package com.app.magnifier.magnifyingglass.koin

import android.app.Application
import app.lambdas.SwitchLambda
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // SwitchLambda case 1 declares this Application as the Android context and loads appModule.
        @Suppress("UNCHECKED_CAST")
        startKoin(SwitchLambda(1, this) as KoinApplication.() -> Unit)
    }
}
