/*
 * Hosts a BMI screen whose home, history and settings fragments, each built for the profile id
 * loaded from SharedPreference, are pages of a ViewPager tied to a TabLayout with custom tab
 * views. When the app has not been purchased, it creates an interstitial helper and a banner ad in
 * the layout's container, and pauses and resumes that banner with the activity. Every page switch
 * advances a counter kept in Prefs, which controls when an interstitial appears. The toolbar's up
 * arrow acts as back.
 */
package com.zalleno.bloodpressure.bmicalcneu

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.SharedPreference
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.databinding.BmiActivityHomeBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.material.tabs.TabLayout

class HomeActivity : AppCompatActivity() {

    private var mViewPagerAdapter: ViewPagerAdapter? = null
    private lateinit var fragments: Array<Fragment>
    private lateinit var pageTitle: Array<String>
    private var mViewPager: ViewPager? = null
    private lateinit var mTabLayout: TabLayout
    private lateinit var binding: BmiActivityHomeBinding

    private lateinit var mContext: Context
    private var profilid = 0
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private var interstitAdvertising: InterstitAdvertising? = null
    private lateinit var prefs: Prefs
    /**
     * Tab icons in the same sequence as the fragments array: home, history, settings.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_home_selector,
        R.drawable.ic_history_selector, R.drawable.ic_settings_selector
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BmiActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        mContext = this
        profilid = SharedPreference.LoadID(mContext)
        prefs = Prefs(mContext)
        val settingsFragment = SettingsFragment.NewInstance(profilid)
        val historyFragment = HistoryFragment.NewInstance(profilid)
        val homeFragment = HomeFragment.NewInstance(profilid)
        // This order sets the tab order, and tabIcons lists its icons in the same sequence.
        fragments = arrayOf(homeFragment, historyFragment, settingsFragment)
        pageTitle = resources.getStringArray(R.array.frag_items)
        mViewPager = findViewById(R.id.custom_viewpager)
        mTabLayout = findViewById(R.id.tab_layout)
        mViewPagerAdapter = ViewPagerAdapter(mContext, supportFragmentManager, fragments, pageTitle, tabIcons)
        if (mViewPager != null) {
            mViewPager!!.adapter = mViewPagerAdapter
        }
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views below can
        // only be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager)
        // When purchased, both ad fields stay null, which is why the page listener and the
        // lifecycle methods check them before use.
        if (!prefs.isPurchased) {
            interstitAdvertising = InterstitAdvertising(this@HomeActivity, mContext)
            admobAdsAdaptive = AdmobAdsAdaptive(mContext, binding.adViewContainer)
            admobAdsAdaptive!!.prepareAdmobBanner()
        }
        if (mViewPager != null) {
            mViewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    Log.e("Bloodpressure", " BMI Fragment switched $position")
                    // The counter lives in Prefs, so it carries over between sessions. Starting
                    // from 1, switches one to five raise it to 6, and the sixth switch shows an ad
                    // and resets it to 1. The count also advances when purchased, with no
                    // interstitial to show.
                    if (prefs.getInterstitCount() >= 6) {
                        if (interstitAdvertising != null) interstitAdvertising!!.showInterstitial()
                        prefs.setInterstitCount(1)
                    } else {
                        prefs.setInterstitCount(prefs.getInterstitCount() + 1)
                    }
                }
            })
        }
        // getTabAt returns null for an index without a tab, and the null check skips that case.
        var i = 0
        val n = mViewPagerAdapter!!.count
        while (i < n) {
            val tab = mTabLayout.getTabAt(i)
            if (tab != null) tab.customView = mViewPagerAdapter!!.getTabView(i)
            i++
        }
    }

    override fun onPause() {
        super.onPause()
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.pause()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Resumes the banner paused in onPause; onPostResume runs once the activity has fully
        // resumed.
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.resume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bmi_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed()
            // Returning true marks the up action as consumed, so the superclass does not handle it
            // too.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
