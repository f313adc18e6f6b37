/*
 * Settings screen that inflates a toolbar layout, loads SettingsFragment into the content
 * container and, only when Prefs reports no purchase, shows an adaptive AdMob banner. The banner
 * object is paused and resumed along with the activity. Because it is created only for
 * non-purchasers, it stays null for purchasers, and the lifecycle calls then skip it.
 */
package com.zalleno.bloodpressure

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.databinding.ActivitySettingsToolbarBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs

class SetPreferenceActivity : AppCompatActivity() {
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private lateinit var binding: ActivitySettingsToolbarBinding
    private lateinit var prefs: Prefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        prefs = Prefs(this)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (!prefs!!.isPurchased())
            prepareAdmobBanner()
        // Uses replace rather than add, so a recreated activity still holds a single fragment
        // under this tag.
        openFragment(SettingsFragment.Companion.newInstance("", ""), "SettingsFragment")
    }

    /**
     * A null fragment throws before commit, so callers must pass a real instance.
     */
    fun openFragment(fragment: Fragment?, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment!!, tag)
        transaction.commit()
    }

    /**
     * The up arrow finishes the activity instead of navigating to a parent, other items fall to
     * default handling, and an exception returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            if (item.itemId == android.R.id.home) {
                finish()
                return true
            }
            return super.onOptionsItemSelected(item)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun prepareAdmobBanner() {
        admobAdsAdaptive = AdmobAdsAdaptive(this, binding.adViewContainer)
        admobAdsAdaptive!!.prepareAdmobBanner()
    }

    override fun onPause() {
        super.onPause()
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.pause()
    }

    override fun onResume() {
        super.onResume()
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.resume()
        Log.e("Bloodpressurediary", "Setpref on resume called")
    }

}
