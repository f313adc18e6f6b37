/*
 * Collects name, age, sex, height and weight for one profile, computes a BMI and saves it as a new
 * row through MyDB. onCreateView does all the wiring. It reads the profile id from the arguments
 * that NewInstance sets and restores the metric or imperial choice from shared preferences. It
 * prefills the form from the profile's latest stored record, or else from the profile name, and
 * installs the listeners. The unit radios keep ismetric and the preference in step, and the sex
 * buttons set t. The calculate button parses the inputs, converts imperial values to cm and kg,
 * stores the result and returns the pager to its first page.
 */
package com.zalleno.bloodpressure.bmicalcneu

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.ProfileModel
import com.google.android.material.button.MaterialButton
import es.dmoral.toasty.Toasty
import kotlin.math.pow

class SettingsFragment : Fragment() {
    /**
     * Whether height and weight are read as cm and kg. It is loaded from the metricactive
     * preference and rewritten by both unit radio listeners.
     */
    private var ismetric: Boolean = false
    private var nameEdit: EditText? = null
    private lateinit var ageEdit: EditText
    private lateinit var heightEdit: EditText
    private lateinit var weightEdit: EditText
    private lateinit var radioMale: RadioButton
    private lateinit var radioFemale: RadioButton
    /**
     * Selected sex as a flag: 1 for male, 0 for female. It starts at 0, so a save with neither sex
     * button touched and no prior record is stored as Female.
     */
    var t = 0
    private var cal_btn: MaterialButton? = null
    private var cancel_btn: MaterialButton? = null
    private var userName: String? = null
    private var userAge: String? = null
    private var userSex: String? = null
    private var userHeight: String? = null
    private var userWeight: String? = null
    private var bmi_result = 0.0
    var db: MyDB? = null
    /**
     * Id of the newest stored record for this profile, used to fetch model for prefilling.
     */
    private var lastID = 0
    var model: InfoModel? = null
    private var viewPager: ViewPager? = null
    private var profile_name_model: ProfileModel? = null
    private var profilid = 0
    private var btn_metric: RadioButton? = null
    private var btn_imperial: RadioButton? = null
    private var heighttext: TextView? = null
    private var weighttext: TextView? = null
    private var value = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment has no arguments, so it has to be created through NewInstance or
        // given arguments. A missing key yields profile id 0.
        profilid = arguments!!.getInt(ARG_VALUE, 0)
        Log.e("Bloodpressure", " received fragment value is $profilid")
        val rootView: View = inflater.inflate(R.layout.bmi_frag_setting, container, false)
        viewPager = activity!!.findViewById<ViewPager>(R.id.custom_viewpager)

        nameEdit = rootView.findViewById(R.id.user_name_setting)
        ageEdit = rootView.findViewById<EditText>(R.id.user_age_setting)
        weightEdit = rootView.findViewById<EditText>(R.id.user_weight_setting)
        heightEdit = rootView.findViewById<EditText>(R.id.user_height_setting)
        radioMale = rootView.findViewById<RadioButton>(R.id.radio_male_setting)
        radioFemale = rootView.findViewById<RadioButton>(R.id.radio_female_setting)
        cal_btn = rootView.findViewById(R.id.calculate_btn)
        btn_metric = rootView.findViewById(R.id.btn_metric)
        btn_imperial = rootView.findViewById(R.id.btn_imperial)
        heighttext = rootView.findViewById(R.id.heighttext)
        weighttext = rootView.findViewById(R.id.weighttext)
        val sharedPreferences =
            context!!.getSharedPreferences("PREF_USER_AGE_SEX", Context.MODE_PRIVATE)
        val prefeditor = sharedPreferences.edit()
        // Each time the view is built, the USER_AGE_EDITOR entry is overwritten with the literal
        // text null.
        prefeditor.putString("USER_AGE_EDITOR", "null")
        prefeditor.apply()
        // An absent preference defaults to metric.
        ismetric = sharedPreferences.getBoolean("metricactive", true)
        if (ismetric == true) {
            btn_metric?.isChecked = true
            heighttext?.text = resources.getString(R.string.enter_height)
            weighttext?.text = resources.getString(R.string.enter_weight)
        } else {
            btn_imperial?.isChecked = true

            heighttext?.setText(R.string.height_inches)
            weighttext?.setText(R.string.weight_pounds)
        }

        // The profile supplies the fallback name. The last record id for the profile selects the
        // record that prefills the form, and the code takes model as absent when it is null.
        db = MyDB(requireContext())
        profile_name_model = db!!.getProfilebyUserID(profilid)
        lastID = db!!.GET_LAST_ID(profilid)
        model = db!!.GET_DATA(lastID)


        // For any selection, both listeners derive the same ismetric: metric checked or imperial
        // unchecked both mean metric. So whichever of them runs last stores the same flag. Labels
        // change only for the side that becomes checked.
        btn_metric?.setOnCheckedChangeListener { buttonView, isChecked ->
            ismetric = isChecked
            if (ismetric == true) {
                heighttext?.text = resources.getString(R.string.enter_height)
                weighttext?.text = resources.getString(R.string.enter_weight)
            }
            prefeditor.putBoolean("metricactive", ismetric).apply()
        }

        btn_imperial?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ismetric = false
                heighttext?.setText(R.string.height_inches)
                weighttext?.setText(R.string.weight_pounds)
            } else {
                ismetric = true
            }
            prefeditor.putBoolean("metricactive", ismetric).apply()
        }

        // A previous record takes precedence over the profile and fills every field and the sex
        // buttons. A sex value other than Male or Female leaves t and the icons as they were.
        if (model != null) {
            nameEdit?.setText(model!!.name)
            ageEdit.setText(model!!.age)
            weightEdit.setText(model!!.weight)
            heightEdit.setText(model!!.height)

            if (model!!.sex == "Male") {
                radioMale.isChecked = true
                Log.e("Bloodpressure ", " gender is Male")
                radioMale.setButtonDrawable(R.drawable.ic_male_checked)
                radioFemale.setButtonDrawable(R.drawable.ic_female_unchecked)
                t = 1
            }
            if (model!!.sex == "Female") {
                radioFemale.isChecked = true
                Log.e("Bloodpressure ", " gender is Female")
                radioMale.setButtonDrawable(R.drawable.ic_male_unchecked)
                radioFemale.setButtonDrawable(R.drawable.ic_female_checked)
                t = 0
            }
        } else {
            // With no record, only the name is prefilled, and a toast asks for the BMI details.
            try {
                nameEdit?.setText(profile_name_model?.name)
                Log.e("Bloodpressure", "your name is " + profile_name_model?.name)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            Toasty.info(activity!!, resources.getString(R.string.enter_bmi_details), Toast.LENGTH_SHORT).show()
        }
        // Clicks swap the custom checked and unchecked icons by hand and update t, while the
        // checked state itself is left to the radio button.
        radioMale.setOnClickListener {
            radioMale.setButtonDrawable(R.drawable.ic_male_checked)
            radioFemale.setButtonDrawable(R.drawable.ic_female_unchecked)
            t = 1
        }
        radioFemale.setOnClickListener {
            radioMale.setButtonDrawable(R.drawable.ic_male_unchecked)
            radioFemale.setButtonDrawable(R.drawable.ic_female_checked)
            t = 0
        }

        // Each watcher toggles the calculate button from its own field only, so after an edit the
        // button reflects just that field. The click handler re-checks that all four fields are
        // filled.
        ageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (ageEdit.text.length == 0) {
                    cal_btn?.isEnabled = false
                } else {
                    cal_btn?.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        heightEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (heightEdit.text.length == 0) {
                    cal_btn?.isEnabled = false
                } else {
                    cal_btn?.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        weightEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (weightEdit.text.length == 0) {
                    cal_btn?.isEnabled = false
                } else {
                    cal_btn?.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        cal_btn?.setOnClickListener {
            userName = nameEdit?.text.toString()
            userAge = ageEdit.text.toString()
            // Commas are turned into dots, so decimal-comma input such as 72,5 parses as 72.5.
            userHeight = heightEdit.text.toString().replace(',', '.')
            userWeight = weightEdit.text.toString().replace(',', '.')
            // Empty or non-numeric height or weight stops here with a toast, before the
            // blank-field check below.
            if (userHeight!!.toDoubleOrNull() == null || userWeight!!.toDoubleOrNull() == null) {
                Toasty.info(activity!!, activity!!.resources.getString(R.string.enter_bmi_details), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (nameEdit?.text.toString() != "" && ageEdit.text.toString() != "" && heightEdit.text.toString() != "" && weightEdit.text.toString() != "") {
                if (ismetric) {
                    Log.e("Bloodpressure", " is metric is true")

                    if (t==1) {
                        userSex = "Male";
                    } else if (t==0) {
                        userSex = "Female";
                    }
                    // Metric path: cm and kg go straight into kalcBmi, so 175 and 70 give
                    // 70/175/175*10000 = 22.857, which rounds to 22.86. getTextAsDouble parses the
                    // same text already validated above.
                    bmi_result = kalcBmi(getTextAsDouble(heightEdit), getTextAsDouble(weightEdit))

                    // Stores a new row holding the entered height and weight as floats, together
                    // with the BMI and profile id.
                    db!!.INSERT_INTO_BMI_TABLE(
                        userName,
                        userAge,
                        userSex,
                        userHeight!!.toFloat(),
                        userWeight!!.toFloat(),
                        bmi_result,
                        profilid
                    )
                    Log.e("Bloodpressure", " bmi result is $bmi_result")
                    // Moves the pager back to its first page after saving.
                    viewPager!!.setCurrentItem(0)
                }
                else {
                        Log.e("Bloodpressure", " is metric is false")

                            // Imperial path. For example, 69 in and 154 lb convert below to 175.26
                            // cm and 70 kg, and kalcBmi then returns 22.79.
                            if (t==1) {
                                userSex = "Male";
                            } else if (t==0) {
                                userSex = "Female";
                            }
                             // imperial input: inches to cm, pounds to kg
                             bmi_result = kalcBmi(userHeight!!.toDouble() * 2.54, userWeight!!.toDouble() / 2.2)

                        // The stored height and weight are the inch and pound values as typed;
                        // only the BMI uses the converted units.
                        db!!.INSERT_INTO_BMI_TABLE(
                            userName,
                            userAge,
                            userSex,
                            userHeight!!.toFloat(),
                            userWeight!!.toFloat(),
                            bmi_result,
                            profilid
                        )
                        Log.e("Bloodpressure", " bmi result is $bmi_result")
                        viewPager!!.setCurrentItem(0)
                    }
            }
            else {
                // Height and weight were already required to parse, so this is reached when the
                // name or age is blank.
                Toasty.info(activity!!, activity!!.resources.getString(R.string.enter_bmi_details), Toast.LENGTH_SHORT).show()
            }
        }
        return rootView
    }


    // BMI from height in cm and weight in kg, rounded to two decimals
    private fun kalcBmi(userHeight: Double, userWeight: Double) = Math.round(userWeight/userHeight/userHeight*10000*100)/100.0



    private fun calculateBmiAndCastIfNeeded(heightCm: Double, weightKg: Double): Double {
        var meterHeightCm = heightCm
        var kiloWeightKg= weightKg
        if (!ismetric) {
            meterHeightCm = heightCm / 39.37008
        }
        if (!ismetric) {
            kiloWeightKg = weightKg / 2.204623
        }
        Log.e("Bloodpressure", " bmi weight / height is  $meterHeightCm $kiloWeightKg")
        return calculateBmi(meterHeightCm, kiloWeightKg)
    }

    /**
     * Parses an EditText as a double after turning commas into dots. Any text that does not parse,
     * including an empty field, gives 0.0 instead of throwing.
     */
    private fun getTextAsDouble(editText: EditText): Double {
        val givenstring = editText.text.toString().replace(',','.')
        val returnval: Double
        try {
             returnval = givenstring.toDouble()
        } catch (nfe: NumberFormatException) {
             return 0.0
        }
        return returnval;
    }

    companion object {
        private const val ARG_VALUE = "profileid"

        /**
         * Puts the profile id into the arguments bundle under ARG_VALUE, which onCreateView reads
         * back.
         */
        fun NewInstance(value: Int): SettingsFragment {
            val args = Bundle()
            args.putInt(ARG_VALUE, value)
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Expects height in metres and weight in kilograms and rounds to one decimal, where
         * kalcBmi rounds to two. For example, 1.75 m and 70 kg give 70 / 3.0625 = 22.857, which
         * times 10 rounds to 229, so the result is 22.9. The value is logged and then computed
         * again for the return.
         */
        fun calculateBmi(meterHeightCm: Double, kiloWeightKg: Double): Double {
            Log.e("Bloodpressure", " calculate result is  ${Math.round((kiloWeightKg / (meterHeightCm.pow(2.0))) * 10)/10.0}")
            return Math.round((kiloWeightKg / (meterHeightCm.pow(2.0))) * 10)/10.0
        }
    }
}
