/*
 * Displays one image file full screen: onCreate decodes the path from the intent into a bitmap for
 * imageViewFull, and the toolbar's up arrow finishes the activity.
 */
package com.zalleno.bloodpressure.imagetools

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.databinding.ActivityImageFullBinding

/**
 * Shows the picture whose path comes in the PictureTools.EXTRA_IMAGEPATH extra full screen, to be
 * zoomed with two fingers. Started by PictureTools.saveimageToZoom.
 */
class ImageFullActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageFullBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageFullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Without the extra the view stays empty; decodeFile returns null for a missing or
        // unreadable file, which likewise leaves no picture.
        val imagepath = intent.getStringExtra(PictureTools.EXTRA_IMAGEPATH)
        if (imagepath != null) {
            binding.imageViewFull.setImageBitmap(BitmapFactory.decodeFile(imagepath))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to whatever
        // screen started this one.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
