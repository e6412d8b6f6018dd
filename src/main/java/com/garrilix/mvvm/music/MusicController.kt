/*
 * A process-wide holder for at most one MusicBinder, whose isPlaying and stop go straight to the
 * MediaPlayer it wraps; a later setBinder replaces the earlier binder.
 */
package com.garrilix.mvvm.music

import android.media.MediaPlayer
import android.os.Binder

/**
 * 音乐播放控制：播放音乐的组件在开始播放时交出它的 binder，结束时交回 null
 */
object MusicController {
    private var binder: MusicBinder? = null

    fun getBinder(): MusicBinder? = binder

    fun setBinder(binder: MusicBinder?) {
        this.binder = binder
    }

    class MusicBinder(private val player: MediaPlayer) : Binder() {
        fun isPlaying(): Boolean = player.isPlaying

        fun stop() {
            player.stop()
        }
    }
}
