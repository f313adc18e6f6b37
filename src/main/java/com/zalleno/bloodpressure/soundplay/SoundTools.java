/*
 * Plays one raw sound resource. Each call builds a new SoundPool with media attributes, registers
 * a listener that plays the sample once loading finishes, and then starts the load.
 */
package com.zalleno.bloodpressure.soundplay;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

public class SoundTools {
	AudioAttributes audioAttributes;
	SoundPool sp;


    public static void playSound(int sound, Context context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build();
        SoundPool sp = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                Log.e("Bloodpressurediary"," Soundpool successfully loaded");
                // i is the sample ID that load returned; full left and right volume, priority 1,
                // loop 0 (play once), rate 1f (normal speed).
                sp.play(i,1,1,1,0,1f);
            }
        });
        // The listener is registered before load is called, so the completion callback cannot fire
        // before anything is listening.
        sp.load(context,sound,1);

    }







}
