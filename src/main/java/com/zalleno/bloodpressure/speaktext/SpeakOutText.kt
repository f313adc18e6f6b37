package com.zalleno.bloodpressure.speaktext

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log

import com.zalleno.bloodpressure.R

import java.util.Locale

class SpeakOutText
// Initilize the TextToSpeech with the help of this constructor
    (private val mContext: Context) :
    TextToSpeech.OnInitListener {
    private var spokenText: String? = null

    // engine used for all speech output
    var tts: TextToSpeech = TextToSpeech(mContext, this)

    // boolean for checking the status is Language is supported or not
    private var lansupported = false

    // this method will speak the given text,
    // or a fallback message when the text is empty
    fun speakOut(gettext: String) {
        // The four-argument speak overload exists only from API 21, so older devices use the
        // three-argument form.
        if (Build.VERSION.SDK_INT < 21) {
            // Empty text speaks the fallback string whether or not lansupported has been set.
            if (gettext.isEmpty()) {
                tts.speak(
                    mContext.resources.getString(R.string.speaknotext),
                    TextToSpeech.QUEUE_FLUSH, null
                )
            } else if (lansupported) {
                // Non-empty text is spoken only after onInit has set lansupported; calls made
                // before that do nothing.
                tts.speak(gettext, TextToSpeech.QUEUE_FLUSH, null)
            }
        } else {
            if (gettext.isEmpty()) {
                tts.speak(
                    mContext.resources.getString(R.string.speaknotext),
                    TextToSpeech.QUEUE_FLUSH, null, null
                )
            } else if (lansupported) {
                // QUEUE_FLUSH drops any speech still queued, so each call cuts off the previous
                // one.
                tts.speak(gettext, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }
    }

    // this function will be called when
    // the TextToSpeech engine has initialised
    override fun onInit(status: Int) {

        // this if condition will be satisified when
        // our status is successful
        if (status == TextToSpeech.SUCCESS) {

            // inside this we are checking the language
            // in which we want to speak out  text
            try {
                val result = tts.isLanguageAvailable(
                    Locale.getDefault()
                )

                // this if condition will check for the
                // available of the language that we are running in
                // our smartphone
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED
                ) {
                    Log.e("TTS", "TTS Language not supported")
                }
                lansupported = true
            } catch (e: Exception) {
            }
        } else {
            Log.e("TTS", "Initilization Failed")
        }
    }

    // this method will stop
    // speaking the data
    // and shut down the engine
    fun destroy() {
        // After shutdown this engine cannot speak again, so a new SpeakOutText is needed.
        tts.stop()
        tts.shutdown()
    }
}
