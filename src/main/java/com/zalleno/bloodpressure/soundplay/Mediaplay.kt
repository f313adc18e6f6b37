/*
 * Plays one sound resource at a time through the shared player in mp: each call stops and releases
 * any previous player, creates and starts a new one, and a completion listener releases it once
 * playback ends.
 */
package com.zalleno.bloodpressure.soundplay

import android.content.Context
import android.media.MediaPlayer

//Holds a single shared media player reference
object Mediaplay {
    var mp: MediaPlayer? = null

    fun playSound(
        context: Context,
        id: Int
    ) {
        mp?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mp = MediaPlayer.create(context, id)
        try {
            if (mp!!.isPlaying) {
                mp!!.stop()
                mp!!.release()
                mp = MediaPlayer.create(context, id)
            }
            mp!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mp!!.setOnCompletionListener { mp1: MediaPlayer? ->
            if (mp1!!.isPlaying) {
                mp1.stop()
            }
            mp1.release()
            // Clears the field only if no later call has replaced this player.
            if (mp === mp1) {
                mp = null
            }
        }
    }
}
