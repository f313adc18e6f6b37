/*
 * Shows twenty-one integer thresholds kept in Prefs as editable text fields, lets the user save
 * edits or reset them to fixed defaults, and hosts an adaptive banner ad. onCreate builds the view
 * binding, creates Prefs and the ad helper, then copies each stored value into its field. The save
 * button runs savevalues, which checks all fields before writing any, so one bad entry leaves
 * every stored value as it was. The restore button opens a confirmation dialog and only a yes
 * answer runs restoreallvalues, which writes the defaults to Prefs and then back into the fields.
 * Prefs is the shared state: it is read at start-up and written by both save and restore.
 */
package com.zalleno.bloodpressure.changevalues

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.admobstuff.AdmobAdsAdaptive
import com.zalleno.bloodpressure.databinding.ActivityBlooddataBinding
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

/**
 * All state is set up in onCreate, so the lateinit fields below throw
 * UninitializedPropertyAccessException if read before it runs.
 */
class BloodActivity : AppCompatActivity() {

    /**
     * Generated binding for activity_blooddata; every text field, button and the toolbar are
     * reached through it.
     */
    private lateinit var binding: ActivityBlooddataBinding
    /**
     * Holds the activity itself and is passed to Prefs, the ad helper and every toast.
     */
    private lateinit var mContext: Context
    /**
     * The one store of the thresholds: read when the screen opens and written by save and restore.
     */
    private lateinit var prefs: Prefs


    /**
     * Its pause and resume calls are driven by onPause and onResume, which always run after
     * onCreate has assigned it.
     */
    private lateinit var  admobAdsAdaptive: AdmobAdsAdaptive
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access; it inflates the layout and makes it the content view
        // in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blooddata)
        mContext = this

        // Created before the setText calls below, which read every threshold from it.
        prefs = Prefs(mContext)




        //Admob Ads
        val adViewContainer: FrameLayout = binding.adViewContainer
        // The banner is placed in the layout's container, so the ad helper needs both the context
        // and that view.
        admobAdsAdaptive = AdmobAdsAdaptive(mContext, adViewContainer)
        admobAdsAdaptive.prepareAdmobBanner()


        // After the toolbar is installed as the action bar, supportActionBar refers to it.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.change_values_for_colors)
        try {
            // The icon is optional decoration; a NullPointerException here is only logged and
            // setup continues.
            this.supportActionBar!!.setIcon(R.mipmap.ic_launcher)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)



        // Nothing is stored until this button is pressed; edits left unsaved are lost when the
        // activity is recreated, because onCreate reloads every field from Prefs.
        binding.savebutton.setOnClickListener {
            savevalues()
        }

        // Goes through a confirmation dialog rather than resetting at once.
        binding.restorebutton.setOnClickListener {
            restorevalues()
        }




        // Each stored Int is shown as its decimal text, for example 139 becomes "139", which is
        // the same form savevalues parses back.
        binding.normalsystolevalue.setText(prefs.normalSystoleValue.toString())
        binding.normaldiastolevalue.setText(prefs.normalDiastoleValue.toString())
        binding.systolehighpressurelightvalue.setText(prefs.systoleHighpressureLightValue.toString())
        binding.systolehighpressurelightvalue2.setText(prefs.systoleHighpressureLightValueTwo.toString())
        binding.diastolehighpressurelightvalue.setText(prefs.diastoleHighpressureLightValue.toString())
        binding.diastolehighpressurelightvalue2.setText(prefs.diastoleHighpressureLightValueTwo.toString())

        binding.diastolemiddlepressurevalue.setText(prefs.diastoleMiddlePressureValue.toString())
        binding.diastolemiddlepressurevalue2.setText(prefs.diastoleMiddlePressureValueTwo.toString())
        binding.systolemiddlepressurevalue.setText(prefs.systoleMiddlePressureValue.toString())
        binding.systolemidddlepressurevalue2.setText(prefs.systoleMiddlePressureValueTwo.toString())
        binding.criticalsystolevalue.setText(prefs.systoleCriticalPressureValue.toString())
        binding.criticaldiastolevalue.setText(prefs.diastoleCriticalPressureValue.toString())

        // The extra group has seven fields; extraDiastolelightHighValue has no second partner,
        // unlike the other extra values.
        binding.extrasystolelighthighvalue.setText(prefs.extraSystolelightHighValue.toString())
        binding.extrasystolelighthighvalue2.setText(prefs.extraSystolelightHighValue2.toString())
        binding.extradiastolelighthighvalue.setText(prefs.extraDiastolelightHighValue.toString())
        binding.extrasystolemiddlehighvalue.setText(prefs.extraSystolemiddleHighValue.toString())
        binding.extrasystolemiddlehighvalue2.setText(prefs.extraSystolemiddleHighValuetwo.toString())
        binding.extradiastolemiddlehighvalue.setText(prefs.extraDiastolemiddleHighValue.toString())
        binding.extradiastolemiddlehighvalue2.setText(prefs.extraDiastolemiddleHighValuetwo.toString())
        binding.nostandardsystolevalue.setText(prefs.noStandardSystole.toString())
        binding.nostandarddiastolevalue.setText(prefs.noStandardDiastole.toString())

    }




    /**
     * Validates all twenty-one fields in two passes and only then writes them, so a rejected entry
     * anywhere leaves Prefs untouched. Each failure shows one toast and returns at once, so later
     * fields are not checked.
     */
    fun savevalues() {



        // Trimming drops leading and trailing characters up to the space character, so " 120 "
        // becomes "120" and passes, while "12a" or "-5" fails the digit pattern and stops the
        // save.
        if (!binding.normalsystolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.normaldiastolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.systolehighpressurelightvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.systolehighpressurelightvalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.diastolehighpressurelightvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.diastolehighpressurelightvalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.systolemiddlepressurevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.systolemidddlepressurevalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.diastolemiddlepressurevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.diastolemiddlepressurevalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.criticalsystolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.criticaldiastolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }


        // The same trim-and-pattern check repeats for the seven extra fields, in the order they
        // appear in the list below.
        if (!binding.extrasystolelighthighvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extrasystolelighthighvalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extradiastolelighthighvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extrasystolemiddlehighvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extrasystolemiddlehighvalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extradiastolemiddlehighvalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.extradiastolemiddlehighvalue2.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        // The last two checks cover the no-standard pair; passing them only means each field holds
        // digits or nothing.
        if (!binding.nostandardsystolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }

        if (!binding.nostandarddiastolevalue.text.toString().trim { it <= ' ' }.matches("^[0-9]*\$".toRegex())) {

            showerror()

            return

        }






        // The digit pattern also lets an empty field or a number too large for an Int through,
        // which toInt() below cannot read.
        if (listOf(binding.normalsystolevalue, binding.normaldiastolevalue, binding.systolehighpressurelightvalue, binding.systolehighpressurelightvalue2,
                binding.diastolehighpressurelightvalue, binding.diastolehighpressurelightvalue2, binding.systolemiddlepressurevalue, binding.systolemidddlepressurevalue2,
                binding.diastolemiddlepressurevalue, binding.diastolemiddlepressurevalue2, binding.criticalsystolevalue, binding.criticaldiastolevalue,
                binding.extrasystolelighthighvalue, binding.extrasystolelighthighvalue2, binding.extradiastolelighthighvalue, binding.extrasystolemiddlehighvalue,
                binding.extrasystolemiddlehighvalue2, binding.extradiastolemiddlehighvalue, binding.extradiastolemiddlehighvalue2, binding.nostandardsystolevalue,
                binding.nostandarddiastolevalue).any { it.text.toString().trim { c -> c <= ' ' }.toIntOrNull() == null }) {
            // Returning here comes before the first assignment below, so no value is stored when
            // any field cannot be read as an Int.
            showerror()
            return
        }

        // Every trimmed text has already passed toIntOrNull, so toInt cannot throw here; leading
        // zeros are accepted, so "0139" is stored as 139.
        prefs.normalSystoleValue = binding.normalsystolevalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.normalDiastoleValue = binding.normaldiastolevalue.text.toString().trim { it <= ' ' }.toInt()

        prefs.systoleHighpressureLightValue = binding.systolehighpressurelightvalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.systoleHighpressureLightValueTwo = binding.systolehighpressurelightvalue2.text.toString().trim { it <= ' ' }.toInt()

        prefs.diastoleHighpressureLightValue = binding.diastolehighpressurelightvalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.diastoleHighpressureLightValueTwo = binding.diastolehighpressurelightvalue2.text.toString().trim { it <= ' ' }.toInt()

        prefs.systoleMiddlePressureValue = binding.systolemiddlepressurevalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.systoleMiddlePressureValueTwo = binding.systolemidddlepressurevalue2.text.toString().trim { it <= ' ' }.toInt()
        prefs.diastoleMiddlePressureValue = binding.diastolemiddlepressurevalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.diastoleMiddlePressureValueTwo = binding.diastolemiddlepressurevalue2.text.toString().trim { it <= ' ' }.toInt()

        prefs.systoleCriticalPressureValue = binding.criticalsystolevalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.diastoleCriticalPressureValue = binding.criticaldiastolevalue.text.toString().trim { it <= ' ' }.toInt()


        // Each extra field is written to the Prefs property of the matching name, the same pairing
        // onCreate uses to fill the fields.
        prefs.extraSystolelightHighValue = binding.extrasystolelighthighvalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.extraSystolelightHighValue2 = binding.extrasystolelighthighvalue2.text.toString().trim { it <= ' ' }.toInt()

        prefs.extraDiastolelightHighValue= binding.extradiastolelighthighvalue.text.toString().trim { it <= ' ' }.toInt()

        prefs.extraSystolemiddleHighValue= binding.extrasystolemiddlehighvalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.extraSystolemiddleHighValuetwo= binding.extrasystolemiddlehighvalue2.text.toString().trim { it <= ' ' }.toInt()

        prefs.extraDiastolemiddleHighValue= binding.extradiastolemiddlehighvalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.extraDiastolemiddleHighValuetwo= binding.extradiastolemiddlehighvalue2.text.toString().trim { it <= ' ' }.toInt()

        // The no-standard pair is written last; all twenty-one writes happen before the
        // confirmation toast.
        prefs.noStandardSystole = binding.nostandardsystolevalue.text.toString().trim { it <= ' ' }.toInt()
        prefs.noStandardDiastole= binding.nostandarddiastolevalue.text.toString().trim { it <= ' ' }.toInt()




        // Reached only after all writes, so this toast means the whole set was stored.
        Toasty.success(mContext, getString(R.string.values_saved), Toast.LENGTH_LONG).show()








    }

    /**
     * Shared by every failed check in savevalues; it shows an info-style toast and changes
     * nothing.
     */
    fun showerror(){

        Toasty.info(mContext, getString(R.string.only_numbers_allowed), Toast.LENGTH_LONG).show()

    }











    /**
     * Only builds and shows the dialog; the reset itself runs later, from the positive button's
     * callback.
     */
    fun restorevalues() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(getString(R.string.reset_values))
        builder.setMessage(getString(R.string.reset_all_values_default))

        // Choosing yes calls restoreallvalues, which overwrites both Prefs and the fields.
        builder.setPositiveButton(resources.getString(R.string.yes)){dialog, which ->
            run { restoreallvalues() }
        }


        // Choosing no closes the dialog and leaves stored values and current field text as they
        // are.
        builder.setNegativeButton(resources.getString(R.string.no)){dialog,which ->
            run { dialog.dismiss() }
        }

        // show is not blocking; this method returns while the dialog is still open.
        val dialog: AlertDialog = builder.create()
        dialog.show()








    }

    /**
     * Writes fixed defaults to all twenty-one Prefs properties, each followed by copying the
     * stored value back into its field, so the screen shows exactly what Prefs now holds.
     */
    fun restoreallvalues()
    {
        // For example normalSystoleValue becomes 139 and the field then reads "139", replacing any
        // unsaved text in it.
        prefs.normalSystoleValue = 139
        binding.normalsystolevalue.setText(prefs.normalSystoleValue.toString())
        prefs.normalDiastoleValue = 89
        binding.normaldiastolevalue.setText(prefs.normalDiastoleValue.toString())

        // The high-light systole pair becomes 140 and 159, and the middle systole pair set below
        // starts at 160.
        prefs.systoleHighpressureLightValue = 140
        binding.systolehighpressurelightvalue.setText(prefs.systoleHighpressureLightValue.toString())
        prefs.systoleHighpressureLightValueTwo = 159
        binding.systolehighpressurelightvalue2.setText(prefs.systoleHighpressureLightValueTwo.toString())

        prefs.diastoleHighpressureLightValue = 90
        binding.diastolehighpressurelightvalue.setText(prefs.diastoleHighpressureLightValue.toString())
        prefs.diastoleHighpressureLightValueTwo = 99
        binding.diastolehighpressurelightvalue2.setText(prefs.diastoleHighpressureLightValueTwo.toString())

        prefs.systoleMiddlePressureValue = 160
        binding.systolemiddlepressurevalue.setText(prefs.systoleMiddlePressureValue.toString())
        prefs.systoleMiddlePressureValueTwo = 179
        binding.systolemidddlepressurevalue2.setText(prefs.systoleMiddlePressureValueTwo.toString())

        prefs.diastoleMiddlePressureValue = 100
        binding.diastolemiddlepressurevalue.setText(prefs.diastoleMiddlePressureValue.toString())
        prefs.diastoleMiddlePressureValueTwo = 109
        binding.diastolemiddlepressurevalue2.setText(prefs.diastoleMiddlePressureValueTwo.toString())

        prefs.systoleCriticalPressureValue = 179
        binding.criticalsystolevalue.setText(prefs.systoleCriticalPressureValue.toString())
        prefs.diastoleCriticalPressureValue = 109
        binding.criticaldiastolevalue.setText(prefs.diastoleCriticalPressureValue.toString())

        // The extra group gets its own defaults, independent of the matching standard values
        // above.
        prefs.extraSystolelightHighValue= 140
        binding.extrasystolelighthighvalue.setText(prefs.extraSystolelightHighValue.toString())
        prefs.extraSystolelightHighValue2= 159
        binding.extrasystolelighthighvalue2.setText(prefs.extraSystolelightHighValue2.toString())
        prefs.extraDiastolelightHighValue= 99
        binding.extradiastolelighthighvalue.setText(prefs.extraDiastolelightHighValue.toString())
        prefs.extraSystolemiddleHighValue= 160
        binding.extrasystolemiddlehighvalue.setText(prefs.extraSystolemiddleHighValue.toString())
        prefs.extraSystolemiddleHighValuetwo = 179
        binding.extrasystolemiddlehighvalue2.setText(prefs.extraSystolemiddleHighValuetwo.toString())
        prefs.extraDiastolemiddleHighValue = 90
        binding.extradiastolemiddlehighvalue.setText(prefs.extraDiastolemiddleHighValue.toString())
        prefs.extraDiastolemiddleHighValuetwo = 109
        binding.extradiastolemiddlehighvalue2.setText(prefs.extraDiastolemiddleHighValuetwo.toString())

        // The no-standard pair is reset last, with 139 and 90.
        prefs.noStandardSystole = 139
        binding.nostandardsystolevalue.setText(prefs.noStandardSystole.toString())
        prefs.noStandardDiastole = 90
        binding.nostandarddiastolevalue.setText(prefs.noStandardDiastole.toString())

        // Shown after every default has been written and displayed.
        Toasty.info(mContext, getString(R.string.values_have_been_reset), Toast.LENGTH_LONG).show()


    }


    /**
     * Only the up arrow is handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        if (id == android.R.id.home) {
            // The up arrow acts like the back button, and returning true marks the press as
            // consumed.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards the pause to the ad helper after the superclass handles it.
     */
    override fun onPause() {
        super.onPause()
        admobAdsAdaptive.pause()
    }

    /**
     * Forwards the resume to the ad helper after the superclass handles it.
     */
    override fun onResume() {
        super.onResume()
        admobAdsAdaptive.resume()

    }

    /**
     * No items are inflated here; returning true still lets the options menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }






}
