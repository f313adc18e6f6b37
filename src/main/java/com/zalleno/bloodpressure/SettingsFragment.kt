/*
 * Builds the app's settings screen from a preferences XML resource and wires behaviour onto some
 * of its entries. In onCreatePreferences the fragment inflates the XML, looks up preferences by
 * key, sets up interstitial ads unless a purchase flag is set, and registers itself as a
 * shared-preference change listener, which onDetach removes again. Click listeners open a
 * single-choice dialog that writes the chart legend position into Application.legendPos, or send
 * the user to the app store. Changes to list preferences refresh their summaries, and toggling the
 * day/night switch applies the night mode to the whole app.
 */
package com.zalleno.bloodpressure

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zalleno.bloodpressure.admobstuff.InterstitAdvertising
import com.zalleno.bloodpressure.colorpicker.ColorPickerPreference
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.google.android.gms.ads.AdRequest
import java.io.FileNotFoundException

/**
 * A simple [Fragment] subclass.
 * Use the [SettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * References to the colour pickers declared in the settings XML, filled by findPreference in
     * onCreatePreferences; each stays null if its key is missing from the XML.
     */
    var key_colorsystole: ColorPickerPreference? = null
    var key_colordiastole: ColorPickerPreference? = null
    var key_colorpulse: ColorPickerPreference? = null
    var key_colorsystolenormal: ColorPickerPreference? = null
    var key_colordiastolenormal: ColorPickerPreference? = null
    var key_colorsystolehighnormal: ColorPickerPreference? = null
    var key_colordiastolehighnormal: ColorPickerPreference? = null
    var key_colorsystolehiperone: ColorPickerPreference? = null
    var key_colordiastolehiperone: ColorPickerPreference? = null
    var activate_daynight_pref: SwitchPreferenceCompat? = null
    var legend_pref: Preference? = null
    /**
     * Display labels for the legend dialog, read from a string-array resource; their order must
     * match the 1-based positions stored in Application.legendPos.
     */
    lateinit var legend_pos: Array<String>
    private lateinit var toolbar: Toolbar
    var rateapp: Preference? = null
    var moreapps: Preference? = null
    private lateinit var sharedPref: Prefs

    private var prefs: Prefs? = null
    /**
     * Created only when the purchase flag is false, so it stays null for buyers and
     * showInterstitial then does nothing.
     */
    var interstitAdvertising: InterstitAdvertising? = null
    var adRequest: AdRequest? = null
    var dialog: AlertDialog? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        sharedPref = Prefs(activity as Context)
        legend_pos = resources.getStringArray(R.array.legend_position)
        prefs = Prefs(requireActivity())

        // Ads are prepared here, before any click can trigger showInterstitial.
        val purched: Boolean = prefs!!.isPurchased
        if (!purched) {
            prepareinterstitAds()
        }
        key_colorsystole = findPreference("key_colorsystole")
        key_colordiastole = findPreference("key_colordiastole")
        key_colorpulse = findPreference("key_colorpulse")
        key_colorsystolenormal = findPreference("key_colorsystolenormal")
        key_colordiastolenormal = findPreference("key_colordiastolenormal")
        key_colorsystolehighnormal = findPreference("key_colorsystolehighnormal")
        key_colordiastolehighnormal = findPreference("key_colordiastolehighnormal")
        key_colorsystolehiperone = findPreference("key_colorsystolehiperone")
        key_colordiastolehiperone = findPreference("key_colordiastolehiperone")
        legend_pref = findPreference("legend_pref")
        activate_daynight_pref = findPreference("activate_daynight_pref")
        rateapp = findPreference("rateit_pref")
        moreapps = findPreference("getmore_pref")

        val sharedPrefs = preferenceManager.sharedPreferences
        // This registration is paired with the unregister call in onDetach.
        sharedPrefs!!.registerOnSharedPreferenceChangeListener(this)
        legend_pref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setIcon(R.drawable.smalllogo)
                builder.setTitle(resources.getString(R.string.choose_legend_position))
                // Application.legendPos is 1-based and the dialog index is 0-based, so a stored 3
                // pre-selects the third item (index 2).
                val i : Int = (Application.legendPos-1)
                // Each 0-based index maps to the 1-based position, so tapping the first item
                // stores 1. An index outside 0..2 changes nothing.
                builder.setSingleChoiceItems(legend_pos, i) { dialog, which ->
                    when (which) {
                        0 -> {
                            Application.legendPos = 1
                        }

                        1 -> {
                            Application.legendPos = 2
                        }

                        2 -> {
                            Application.legendPos = 3
                        }
                    }
                    // Dismissing on selection lets a single tap both choose and close, with no OK
                    // button.
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
                // Returning true marks the click as handled by this listener.
                true
            }

        rateapp?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                try {
                    // The market scheme opens the installed store app directly. If no app handles
                    // it, startActivity throws ActivityNotFoundException and the catch retries
                    // with a web address.
                    val marketUri = Uri.parse("market://details?id=" + requireActivity().packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                    return@OnPreferenceClickListener true
                } catch (notFound: ActivityNotFoundException) {
                    val otherUri =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, otherUri))
                    return@OnPreferenceClickListener true
                }
            }

        moreapps?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                try {
                    // Uses the same store-app-first, web-fallback pattern as the rate entry, but
                    // with a publisher search instead of the app's own page.
                    val marketUri = Uri.parse("market://search?q=pub:Example Developer")
                    startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                    return@OnPreferenceClickListener true
                } catch (notFound: ActivityNotFoundException) {
                    val otherUri = Uri.parse("http://play.google.com/store/search?q=pub:Example Developer")
                    startActivity(Intent(Intent.ACTION_VIEW, otherUri))
                    return@OnPreferenceClickListener true
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        val sharedPrefs = preferenceManager?.sharedPreferences
        // Unregisters the listener added in onCreatePreferences, so callbacks stop once the
        // fragment leaves its activity.
        sharedPrefs!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onDetach()
    }

    //check on if some preferences data had changed
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Runs for every changed key. Only list preferences get a new summary.
        updatePreference(key!!)
        if (key == "activate_daynight_pref") {
            // Switch on forces night mode. Switch off hands the choice back to the platform, using
            // battery-saver mode on API 28 (P) and below and the system setting on newer releases.
            if (activate_daynight_pref!!.isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
    }
    /**
     * Sets the summary of a ListPreference to the label of its selected entry. Keys that resolve
     * to other preference types are left unchanged.
     */
    private fun updatePreference(key: String) {
        val preference = findPreference<Preference>(key)
        if (preference is ListPreference) {
            val listPref = preference
            preference.setSummary(listPref.getEntry())
        }
    }

    @Throws(FileNotFoundException::class)
    private fun decodeUri(selectedImage: Uri): Bitmap? {
        var bitmap: Bitmap?
        // Decode image size
        val o = BitmapFactory.Options()
        // This first pass only reads the image size into o.outWidth and o.outHeight and allocates
        // no pixels. The stream is opened again below because this pass consumes the first one.
        o.inJustDecodeBounds = true
        BitmapFactory.decodeStream(
            requireActivity().contentResolver.openInputStream(selectedImage),
            null,
            o
        )

// The new decoded bitmap scale, a power of 2
        var scale = 1
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        // Halves the size until one more halving would drop either side below 800. For a 4000x3000
        // image, the first pass leaves 2000x1500 with scale 2, then stops because 1500/2 = 750 is
        // below 800, so scale is 2.
        while (true) {
            if (width_tmp / 2 < 800 || height_tmp / 2 < 800) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }

// Decode with inSampleSize
        val o2 = BitmapFactory.Options()
        // BitmapFactory decodes every scale-th pixel, so a scale of 2 yields about a quarter of
        // the full pixel count.
        o2.inSampleSize = scale
        bitmap = BitmapFactory.decodeStream(
            requireActivity().contentResolver.openInputStream(selectedImage),
            null,
            o2
        )
        return bitmap
    }
    private fun updatePreferences() {
    }
    /**
     * Shows the ad only if prepareinterstitAds ran, which depends on the purchase check in
     * onCreatePreferences.
     */
    fun showInterstitial() {
        // Show the ad if it's ready.

        if (interstitAdvertising!=null) {
            interstitAdvertising?.showInterstitial()
        }
    }
    private fun prepareinterstitAds() {
        // Create the InterstitialAd and set it up.
        interstitAdvertising = InterstitAdvertising(requireActivity() as Activity, requireContext())
    }
    companion object {
        private const val PERMISSION_CAMERA = 115
        private const val SPEECH_REQUEST_CODE = 257
        /**
         * Identifier constant for this fragment, public so other classes can use it.
         */
        const val TAG = "SettingsFragment"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SettingsFragment.
         */
        fun newInstance(param1: String?, param2: String?): SettingsFragment {
            // Stores both values in the fragment's arguments under ARG_PARAM1 and ARG_PARAM2, so
            // they survive the fragment being recreated.
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
