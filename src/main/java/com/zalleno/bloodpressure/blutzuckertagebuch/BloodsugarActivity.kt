/*
 * Shows an insulin diary screen whose getfiledude view sends the user to a store listing for a
 * separate app. onCreate inflates the data-bound layout, makes its toolbar the action bar with an
 * up arrow, and applies Tools.systemBarLolipop. onOptionsItemSelected maps that up arrow to the
 * back action. The companion fromHtml turns an HTML string into styled text on old and new API
 * levels.
 */
package com.zalleno.bloodpressure.blutzuckertagebuch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.databinding.ActivityBloodsugarBinding
import com.zalleno.bloodpressure.utils.Tools

class BloodsugarActivity : AppCompatActivity() {
    private var binding: ActivityBloodsugarBinding? = null
    private var actionBar: ActionBar? = null
    private var menu: Menu? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = this
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_bloodsugar)
        setSupportActionBar(binding!!.toolbar)
        actionBar = supportActionBar
        // The !! calls rely on supportActionBar being non-null, which holds because
        // setSupportActionBar was just given the toolbar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setHomeButtonEnabled(true)
        actionBar!!.title = getString(R.string.insulin_diary)

        Tools.systemBarLolipop(activity)
        binding!!.getfiledude.setOnClickListener {
            // Prefer the Play Store app, fall back to the web store page
            try {
                val uriUrl: Uri = Uri.parse("market://details?id=com.insulindiary.glucosenotes")
                val intent = Intent(Intent.ACTION_VIEW, uriUrl)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val uriUrl: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.insulindiary.glucosenotes")
                val intent = Intent(Intent.ACTION_VIEW, uriUrl)
                startActivity(intent)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_newsactivity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> {}
        }
        // Even after going back on home, the call still falls through to the superclass, so the
        // item is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }
    companion object {
        fun fromHtml(html: String): Spanned {
            // FROM_HTML_MODE_LEGACY only exists from API 24 (N); older releases use the
            // one-argument overload instead.
            val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
            return result
        }
    }

}
