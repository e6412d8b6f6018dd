// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): holds the Application, set by the app at start.
package me.hgj.jetpackmvvm.base

import android.app.Application

object Ktx {
    lateinit var app: Application
}
