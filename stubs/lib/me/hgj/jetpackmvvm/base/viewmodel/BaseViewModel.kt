// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): base of the app's view models.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
