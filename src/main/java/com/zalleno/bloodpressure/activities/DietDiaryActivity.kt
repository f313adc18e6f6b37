/*
 * Shows a screen whose toolbar acts as the action bar and whose button opens a store listing,
 * first as a market: link and then over https when nothing on the device handles that link. The
 * toolbar's up arrow acts like Back. The companion turns an HTML string into styled text with
 * whichever framework call the running SDK level offers.
 */
package com.zalleno.bloodpressure.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.databinding.ActivityDietdiaryBinding
import com.zalleno.bloodpressure.utils.Tools

class DietDiaryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDietdiaryBinding
    private lateinit var actionBar: ActionBar
    private lateinit var menu: Menu
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dietdiary)
        setSupportActionBar(binding.toolbar)
        // The !! holds only because setSupportActionBar has just installed the bound toolbar, so
        // this line must stay after that call.
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.title = getString(R.string.title_dietdiary)
        Tools.systemBarLolipop(this)
        binding.getfiledude.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=com.ernaehrungstagebuch.dietdiaryapp")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Thrown when nothing on the device resolves the market: scheme; the https
                    // form of the same listing can be opened by a browser instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=com.ernaehrungstagebuch.dietdiaryapp")
                        )
                    )
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept for later use; because it is lateinit, reading it before the system has called this
        // method throws.
        this.menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_newsactivity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Up is handled like Back, and the item still goes to super, so the return value is
            // whatever the base class reports.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun fromHtml(html: String): Spanned {
            val result: Spanned
            // The two-argument overload exists only from API 24; legacy mode keeps the parsing
            // that the one-argument call gives on older devices.
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
            return result
        }
    }
}
