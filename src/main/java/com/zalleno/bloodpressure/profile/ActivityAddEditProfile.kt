/*
 * Creates or edits a single user profile. onCreate reads the intent extras "profileid",
 * "startmode" and "comesfrommainactivity", and fills the form from MyDB when the start mode is
 * "edit". The save button builds a ProfileModel from the fields, writes it on an IO coroutine and
 * finishes. The fields model, photo, imageexists, heightchecked, weightchecked and
 * selectedspinnerevent carry the form state between handlers. Listeners set in initSTuff keep them
 * current, so initSTuff must run before onCreate sets the spinner. A picked image goes to
 * SaveImageTask, and its path comes back through onSavedImage for the next save; profile delete,
 * photo delete and photo sharing run from the options menu.
 */
package com.zalleno.bloodpressure.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat

import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.contractresult.ContractsForResults
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.databinding.ActivityAddeditProfileBinding
import com.zalleno.bloodpressure.dateutils.DateUtil
import com.zalleno.bloodpressure.dialogtools.DialogTools
import com.zalleno.bloodpressure.imagetools.ImageSavedInterface
import com.zalleno.bloodpressure.imagetools.SaveImageTask
import com.zalleno.bloodpressure.model.ProfileModel
import com.zalleno.bloodpressure.utilskotlin.Prefs
import com.bumptech.glide.Glide

import es.dmoral.toasty.Toasty

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ImageSavedInterface so SaveImageTask can hand the stored image path back through
 * onSavedImage.
 */
class ActivityAddEditProfile : AppCompatActivity(), ImageSavedInterface {

    /**
     * Codes shared with other screens; the results this class sets itself use Activity.RESULT_OK
     * plus a "profile" string extra.
     */
    companion object {
        const val RESULT_PROFILE_DELETED = 598
        const val RESULT_PROFILE_SAVED = 599
        const val PICTURE_CHOOSE_GALLERY = 75
        const val REQUEST_OPEN_PROFILE = 597
    }

    private lateinit var binding: ActivityAddeditProfileBinding
    private lateinit var mContext: Context
    /**
     * Set to this in onCreate and passed to SaveImageTask as the target of its callback.
     */
    private lateinit var imageSavedInterface: ImageSavedInterface
    private lateinit var prefs: Prefs

    /**
     * Looked up in onCreateOptionsMenu and made visible only when the start mode is "edit".
     */
    private var delete: MenuItem? = null

    var db: MyDB? = null
    /**
     * Loaded in onCreate before initSTuff builds the spinner adapter from it; the position picked
     * in this array is what gets stored as gender.
     */
    lateinit var genderitems: Array<String>

    private var activity_profile: RelativeLayout? = null

    private var value = 0
    var profile: List<ProfileModel>? = null
    /**
     * Stays -1 when the intent has no "profileid"; it is only used to load the profile in edit
     * mode.
     */
    private var profileid = 0
    /**
     * Only the exact value "edit" switches to edit mode; null or any other string means a new
     * profile is added.
     */
    private var thestartmode: String? = null

    /*Switch*/
    private var inches: RadioButton? = null
    private var centimeter: RadioButton? = null
    private var kilogramm: RadioButton? = null
    private var pounds: RadioButton? = null
    /**
     * 1 means centimeter, 0 means inches; copied into heightswitch on save.
     */
    private var heightchecked = 0
    /**
     * 1 means kilogramm, 0 means pounds; copied into weightswitch on save.
     */
    private var weightchecked = 0

    var t = 0
    /**
     * Profile loaded in edit mode; when it is null the save button inserts a new row instead of
     * updating one.
     */
    var model: ProfileModel? = null

    /**
     * Becomes true only after onSavedImage finds the saved file; save then stores photo instead of
     * keeping the model's existing picture.
     */
    private var imageexists = false
    /**
     * File path of the most recently saved image, or empty when there is none.
     */
    private var photo = ""

    /**
     * Spinner position kept by the listener from initSTuff and stored as the profile's gender.
     */
    private var selectedspinnerevent = 0


    /**
     * True unless the caller passed "comesfrommainactivity"; result intents are set before finish
     * only in that case.
     */
    private var callresult = false

    /**
     * Authority that FileProvider.getUriForFile uses when it turns a picture file into a shareable
     * content URI.
     */
    val AUTHORITY = "com.zalleno.bloodpressure.fileprovider"

    /**
     * Shared by the three picker dialogs to hold the chosen date or time; when null, each picker
     * starts from the current date and time.
     */
    private var calendar: Calendar? = null
    private var ownuserdatestringset: Long = 0

    /**
     * Order matters: the binding must be inflated before initSTuff and the edit branch touch
     * views, and genderitems must be loaded before initSTuff builds the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        /*View Binding*/
        binding = ActivityAddeditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        imageSavedInterface = this
        // Must be filled before initSTuff, which passes this array to the spinner's ArrayAdapter.
        genderitems = resources.getStringArray(R.array.gender)

        prefs = Prefs(this)


        val intent = intent
        /*Database open*/
        db = MyDB(this)

        // show the personal data notice for the first few openings
        val logininfo = prefs.personalDataInfo
        // The stored counter rises by one each time the notice is shown. Starting from 0, it
        // appears on openings where the counter is 0, 1 and 2, then stops at 3.
        if (logininfo <= 2) {
            val title = getString(R.string.personal_title)
            val message = getString(R.string.personal_info)
            DialogTools.showOKDialog(mContext, title, message)
            prefs.personalDataInfo = prefs.personalDataInfo + 1
        }
        // Sets up the spinner adapter and the listeners before the edit branch below calls
        // setSelection, so the loaded gender can reach selectedspinnerevent.
        initSTuff()

        profileid = if (intent.hasExtra("profileid")) intent.extras!!.getInt("profileid") else -1


        if (intent.hasExtra("startmode")) {
            thestartmode = intent.extras!!.getString("startmode")
        }
        // A missing extra means another screen started this one and expects a result, so result
        // intents are only set in that case.
        callresult = !intent.hasExtra("comesfrommainactivity")

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // Below API 23 the email drawable is wrapped and tinted in code before it is set as the
        // field's start drawable.
        if (Build.VERSION.SDK_INT < 23) {
            val emailIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_baseline_email_24)
            val wrappedIcon = DrawableCompat.wrap(emailIcon!!)
            DrawableCompat.setTint(wrappedIcon, ContextCompat.getColor(mContext, R.color.tintdrawable))
            DrawableCompat.setTintMode(wrappedIcon, PorterDuff.Mode.SRC_IN)
            binding.emailvalue.setCompoundDrawablesWithIntrinsicBounds(wrappedIcon, null, null, null)
        }

        // The birthdate field opens the date picker when it gains focus; the picker's callback
        // writes the formatted date back into this field.
        binding.birthdatevalue.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showDatePickerDialogTittle(v)
            }
        }

        // In edit mode every form field is filled from the stored profile. In add mode only the
        // defaults are set.
        if (thestartmode == "edit") {
            model = db?.getProfilebyUserID(profileid)
            Log.e("Bloodpressurediary", " name is " + model?.name)
            if (model != null) {
                binding.namevalue.setText(model!!.name)
                // model.gender must be non-null here, because it is used directly as the spinner
                // position.
                binding.genderspinnervalue.setSelection(model!!.gender!!)
                binding.descriptionvalue.setText(model!!.email)
                binding.genderspinnervalue.setSelection(model!!.gender!!)
                binding.birthdatevalue.setText(model!!.birthdate)
                // "%.2f" follows the default locale, so a comma decimal separator is swapped for a
                // dot. For example, 72.5 formatted as "72,50" becomes "72.50", which the save
                // parser reads back unchanged.
                binding.weightvalue.setText(String.format("%.2f", model!!.weight).replace(",".toRegex(), "."))
                binding.agevalue.setText(model!!.age.toString())
                binding.heightvalue.setText(model!!.height.toString())
                binding.emailvalue.setText(model!!.emailtwo)
                // Any heightswitch other than 1 checks inches. Setting isChecked in code does not
                // fire the click listeners, so heightchecked is set here too.
                if (model!!.heightswitch == 1) {
                    binding.centimeter.isChecked = true
                    heightchecked = 1
                } else {
                    binding.inches.isChecked = true
                    heightchecked = 0
                }
                // Same rule for weight: 1 checks kilogramm, and any other value checks pounds.
                if (model!!.weightswitch == 1) {
                    binding.kilogramm.isChecked = true
                    weightchecked = 1
                } else {
                    binding.pounds.isChecked = true
                    weightchecked = 0
                }
                binding.insurancevalue.setText(model!!.insurance)
                binding.insurancenumbervalue.setText(model!!.insurancenumber)
                binding.streetvalue.setText(model!!.street)
                binding.postcodevalue.setText(model!!.postalcode)
                binding.cityvalue.setText(model!!.city)
                binding.phonevalue.setText(model!!.phonenumber)


                // A stored picture path is shown with Glide. photo stays empty and imageexists
                // stays false, so a save without a new image keeps model.picture.
                if (model!!.picture != null) {
                if (model!!.picture!!.isNotEmpty()) {
                    Glide.with(this)
                        .load(File(model!!.picture!!))
                        .into(binding.profileimage)
                } else {
                    photo = ""
                }
                } else {
                    photo = ""
                }
            }
        } else {
            // Add mode defaults to centimeter and kilogramm. The flags are set to match by hand,
            // because isChecked does not trigger the click listeners.
            model = null
            /*set defaults*/binding.centimeter.isChecked = true
            binding.kilogramm.isChecked = true
            heightchecked = 1
            weightchecked = 1

            binding.genderspinnervalue.setSelection(0)
        }


        // A profile name is required. With an empty name, a toast is shown and the activity stays
        // open.
        binding.saveBtn.setOnClickListener {
            if (binding.namevalue.text.toString().isEmpty()) {
                Toasty.info(this, getString(R.string.enter_profile_name), Toasty.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (model != null) {
                if (binding.namevalue.text.toString().isEmpty()) {
                    Toasty.info(this, getString(R.string.enter_profile_name), Toasty.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Built as a new object that only carries over model.id, so every column is
                // rewritten from the form on update.
                val editprofile = ProfileModel()
                editprofile.id = model!!.id
                editprofile.name = binding.namevalue.text.toString()
                editprofile.email = binding.descriptionvalue.text.toString()
                editprofile.gender = selectedspinnerevent
                editprofile.birthdate = binding.birthdatevalue.text.toString()

                // The comma is replaced, the text is parsed as a double, then truncated: "42,7"
                // becomes 42.7, which becomes 42. An empty field stores 0.
                if (binding.agevalue.text.toString().trim().isNotEmpty()) {
                    editprofile.age = binding.agevalue.text.toString().trim().replace(",".toRegex(), ".").toDouble().toInt()
                } else {
                    editprofile.age = 0
                }
                if (binding.heightvalue.text.toString().trim().isNotEmpty()) {
                    editprofile.height = binding.heightvalue.text.toString().trim().replace(",".toRegex(), ".").toDouble().toInt()
                } else {
                    editprofile.height = 0
                }

                // Text that is not a number marks the weight field with an error and leaves
                // without saving, so the activity stays open for correction.
                if (binding.weightvalue.text.toString().trim().isNotEmpty()) {
                    try {
                        editprofile.weight =
                            binding.weightvalue.text.toString().trim().replace(",".toRegex(), ".").toDouble()
                    } catch (e: Exception) {
                        binding.weightvalue.error = getString(R.string.wrong_value)
                        return@setOnClickListener
                    }
                } else {
                    editprofile.weight = 0.0
                }
                editprofile.emailtwo = binding.emailvalue.text.toString()
                editprofile.heightswitch = heightchecked
                editprofile.weightswitch = weightchecked
                editprofile.insurance = binding.insurancevalue.text.toString()
                editprofile.insurancenumber = binding.insurancenumbervalue.text.toString()
                editprofile.street = binding.streetvalue.text.toString()
                editprofile.postalcode = binding.postcodevalue.text.toString()
                editprofile.city = binding.cityvalue.text.toString()
                editprofile.phonenumber = binding.phonevalue.text.toString()
                // The three option columns are always stored as empty strings from this form.
                editprofile.option = ""
                editprofile.optiontwo = ""
                editprofile.optionthree = ""
                editprofile.picture = ""
                editprofile.lastedit = System.currentTimeMillis()
                // The email and description columns both take their text from descriptionvalue.
                editprofile.description = binding.descriptionvalue.text.toString()

                // A newly saved image replaces the picture; otherwise the path already in the
                // model is kept. deletePhoto and onSavedImage also update that path.
                if (imageexists) {
                    editprofile.picture = photo
                    Log.e("Bloodpressurediary", "Profile saving image")
                    Log.e("Bloodpressurediary", "Profile saving image is $photo")
                } else {
                    editprofile.picture = model!!.picture
                }
                // The update runs on an IO coroutine. Exceptions are only printed, and finish()
                // below does not wait for the write to complete.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val userid = db?.updateProfile(editprofile)
                        Log.e("Bloodpressurediary", "The inserted userid is $userid")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    withContext(Dispatchers.Main) {}
                }
                if (callresult) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("profile", "profileupdated")
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                finish()
            } else {
                if (binding.namevalue.text.toString().isEmpty()) {

                    Toasty.info(this, getString(R.string.enter_profile_name), Toasty.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // A new model with its id left unset is passed to addProfile.
                val addprofile = ProfileModel()
                addprofile.name = binding.namevalue.text.toString()
                addprofile.email = binding.descriptionvalue.text.toString()
                addprofile.gender = selectedspinnerevent
                addprofile.birthdate = binding.birthdatevalue.text.toString()
                if (binding.agevalue.text.toString().trim().isNotEmpty()) {
                    addprofile.age = binding.agevalue.text.toString().trim().replace(",".toRegex(), ".").toDouble().toInt()
                } else {
                    addprofile.age = 0
                }
                if (binding.heightvalue.text.toString().trim().isNotEmpty()) {
                    addprofile.height = binding.heightvalue.text.toString().trim().replace(",".toRegex(), ".").toDouble().toInt()
                } else {
                    addprofile.height = 0
                }
                if (binding.weightvalue.text.toString().trim().isNotEmpty()) {
                    try {
                        addprofile.weight =
                            binding.weightvalue.text.toString().trim().replace(",".toRegex(), ".").toDouble()
                    } catch (e: Exception) {
                        binding.weightvalue.error = getString(R.string.wrong_value)
                        return@setOnClickListener
                    }
                } else {
                    addprofile.weight = 0.0
                }
                addprofile.emailtwo = binding.emailvalue.text.toString()
                addprofile.heightswitch = heightchecked
                addprofile.weightswitch = weightchecked
                addprofile.insurance = binding.insurancevalue.text.toString()
                addprofile.insurancenumber = binding.insurancenumbervalue.text.toString()
                addprofile.street = binding.streetvalue.text.toString()
                addprofile.postalcode = binding.postcodevalue.text.toString()
                addprofile.city = binding.cityvalue.text.toString()
                addprofile.phonenumber = binding.phonevalue.text.toString()
                //pocket for the options
                addprofile.option = ""
                addprofile.optiontwo = ""
                addprofile.optionthree = ""
                addprofile.picture = ""
                addprofile.description = binding.descriptionvalue.text.toString()


                addprofile.lastedit = System.currentTimeMillis()
                // Without a freshly saved image, a new profile gets an empty picture path.
                if (imageexists) {
                    addprofile.picture = photo
                } else {
                    addprofile.picture = ""
                }
                // The insert runs on an IO coroutine, and the activity finishes without waiting
                // for it.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val userid = db?.addProfile(addprofile)
                        Log.e("Bloodpressurediary", "The inserted userid is $userid")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    withContext(Dispatchers.Main) {}
                }
            }
            // Reached after either branch, so this toast follows a successful save in both add and
            // edit mode.
            Toasty.info(this, resources.getString(R.string.profile_saved), Toasty.LENGTH_SHORT).show()
            if (callresult) {
                val returnIntent = Intent()
                returnIntent.putExtra("profile", "profileadded")
                setResult(Activity.RESULT_OK, returnIntent)
            }
            finish()
        }
    }

    /**
     * Swaps commas for dots and parses the text. "1,5" gives 1.5, while empty or non-numeric text
     * gives 0.0 instead of throwing.
     */
    private fun getTextAsDouble(et: EditText): Double {
        val value = et.text.toString().replace(',', '.')
        return try {
            value.toDouble()
        } catch (nfe: NumberFormatException) {
            0.0
        }
    }

    /**
     * Divides v by m twice, scales by 10000, and rounds to two decimals through the ×100 and /100
     * steps. With m=180 and v=81: 81/180/180×10000 = 25.0, ×100 = 2500, rounded and divided by 100
     * gives 25.0.
     */
    private fun kalcBmi(m: Double, v: Double): Double {
        val bmi: Double = Math.round(v / m / m * 10000 * 100).toDouble()
        return bmi / 100
    }

    /**
     * Keeps a reference to the delete item and shows it only in edit mode, since add mode has no
     * stored profile to remove.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_profile, menu)
        delete = menu.findItem(R.id.action_delete)
        if (thestartmode != "edit") {
            delete!!.isVisible = false
        } else {
            delete!!.isVisible = true
        }
        return true
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The profile with id 1 cannot be deleted and only gets a toast; any other id goes
            // through the confirmation dialog.
            R.id.action_delete -> if (model!!.id == 1) {
                Toasty.info(this, resources.getString(R.string.standart_profile_no_delete), Toasty.LENGTH_SHORT).show()
            } else {
                showDeleteDialog()
            }
            // Starts the image picker registered in picktheImage; the chosen URI is handled in
            // manageTheImage.
            R.id.action_addfoto -> picktheImage.launch(null)
            R.id.action_deletefoto -> deletePhoto()
            R.id.action_sharepicture -> {
                try {
                    // A null model or picture throws inside this try and is caught. So a missing
                    // model, a missing path and a missing file all end the handler without
                    // sharing.
                    if (!File(model!!.picture!!).exists()) {
                        return true
                    }
                } catch (e: Exception) {
                    return true
                }
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    // Lets the receiving app read the content URI that FileProvider creates below.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    sharingIntent.type = "image/jpeg"
                    val pictureShareUri: Uri = if (!model!!.picture!!.contains("content://")) {
                        val file = File(model!!.picture!!)
                        // FileProvider maps the picture file to a content URI under AUTHORITY; a
                        // plain file path cannot be handed to another app this way.
                        val pictureUri = FileProvider.getUriForFile(
                            this,
                            AUTHORITY,
                            file
                        )
                        Log.e("Pictureurifile is", " $pictureUri")
                        pictureUri
                    } else {
                        val file = File(model!!.picture!!)
                        FileProvider.getUriForFile(
                            this, AUTHORITY,
                            file
                        )
                    }
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, pictureShareUri)
                    try {
                        // The URI is also placed in ClipData so the read grant covers it. A
                        // failure here is only printed, and EXTRA_STREAM still carries the URI.
                        sharingIntent.clipData = ClipData.newUri(contentResolver, getString(R.string.app_name), pictureShareUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Any error while building or starting the share intent is logged, and the
                    // menu still reports the item as handled.
                    startActivity(Intent.createChooser(sharingIntent, ""))
                } catch (e: Exception) {
                    Log.e("Picturefile ex", " $e")
                }
            }
            // The up button finishes without saving, and no result intent is set.
            android.R.id.home -> {
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * In edit mode this removes the file, resets the image and clears both paths. It then clicks
     * save, which stores the empty picture and closes the activity. In add mode it only deletes an
     * unsaved image file.
     */
    fun deletePhoto() {
        Log.e("Bloodpressurediary", "Deleting picture")
        if (model != null) {

            if (model!!.picture!!.isNotEmpty()) {
                val imagefile = File(model!!.picture!!)
                imagefile.delete()
                Log.e("Bloodpressurediary", "Picture deleted")
            }
            // The background and bitmap are cleared before Glide loads the placeholder thumbnail
            // into the same view.
            binding.profileimage.background = null
            binding.profileimage.setImageBitmap(null)
            imageexists = false
            Glide.with(this)
                .load(R.drawable.ic_thumbnail)
                .into(binding.profileimage)

            model!!.picture = ""
            photo = ""
            // Runs the full save handler, so the empty picture is written to the database and the
            // activity finishes.
            binding.saveBtn.callOnClick()
        } else if (photo.isNotEmpty()) {
            val imagefile = File(photo)
            imagefile.delete()
            Log.e("Bloodpressurediary", "Picture deleted")
            binding.profileimage.background = null
            binding.profileimage.setImageBitmap(null)
            imageexists = false
            Glide.with(this)
                .load(R.drawable.ic_thumbnail)
                .into(binding.profileimage)
            photo = ""
        }
    }

    /*Get the image as bytearray*/
    private fun profileImage(b: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.PNG, 0, baos)
        return baos.toByteArray()
    }


    /*Confirmation dialog before deleting the profile*/
    private fun showDeleteDialog() {
        // The dialog cannot be dismissed by tapping outside or pressing back, so only Yes or No
        // closes it.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_profile_title)).setMessage(getString(R.string.delete_profile_summary))
            .setIcon(R.drawable.alert_icon).setCancelable(false)
        builder.setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
            try {
                // Both deletes run on a background thread. The finally block sets the result and
                // finishes right away, without waiting for them.
                AsyncTask.execute {
                    // The profile row and the rows that emptyDataBaseStat clears are both keyed by
                    // the same model.id.
                    db?.delProfile(model!!.id)
                    db?.emptyDataBaseStat(model!!.id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (callresult) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("profile", "profiledeleted")
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                finish()
            }
        }
        // No cancels the dialog and leaves the profile and the activity as they are.
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Opens the database again if db is null, so the save and delete handlers find a connection
     * after the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        if (db == null) {
            db = MyDB(mContext)
        }
    }

    /**
     * Callback from SaveImageTask with the stored file path. If the file exists, it is shown and
     * recorded in photo, imageexists and model.picture, so the next save or share uses it.
     */
    override fun onSavedImage(theimagestring: String) {
        val imagefile = File(theimagestring)
        if (imagefile.exists()) {
            try {
                Glide.with(this)
                    .load(imagefile)
                    .into(binding.profileimage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            imageexists = true
            photo = theimagestring
            if (model != null) {
                model!!.picture = theimagestring
            }
            Log.e("Bloodpressurediary", " The imagestring is $theimagestring")
        } else {
            // If no file is at the path, deletePhoto resets the image; in edit mode that also
            // saves the profile and finishes.
            photo = ""
            deletePhoto()
        }
    }

    /**
     * Tries to grant this package read and write access to the picked URI, and only prints a
     * failure. SaveImageTask then stores the image and reports back through onSavedImage.
     */
    fun manageTheImage(imageUri: Uri) {
        try {
            grantUriPermission(
                mContext.packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SaveImageTask(imageSavedInterface, mContext, imageUri, "", true, false).execute()
    }

    /**
     * Registered in a property initializer, so it is in place before onCreate, which the Activity
     * Result API requires. A null URI, when the picker is cancelled, just clears photo.
     */
    var picktheImage = registerForActivityResult(ContractsForResults.PickImageUri()) { uri: Uri? ->
        if (uri != null) {
            manageTheImage(uri)
        } else {
            photo = ""
        }
    }


    /**
     * Starts from the shared calendar, or from the current time when it is null. On confirm, it
     * writes hour and minute into this.calendar and keeps the result in milliseconds in
     * ownuserdatestringset.
     */
    fun showTimePickerDialog(v: View) {
        var calendar = calendar
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        val timePickerDialog = TimePickerDialog(
            this,
            { timePicker: TimePicker?, h: Int, m: Int ->
                if (this.calendar == null) {
                    this.calendar = Calendar.getInstance()
                }
                this.calendar!!.apply {
                    set(Calendar.HOUR_OF_DAY, h)
                    set(Calendar.MINUTE, m)
                }
                ownuserdatestringset = this.calendar!!.timeInMillis
            },
            calendar!!.get(Calendar.HOUR_OF_DAY),
            calendar[Calendar.MINUTE],
            prefs.is24HourModus()
        )
        timePickerDialog.show()
        // The dialog buttons exist only after show(), so their text colour can be set only after
        // this call.
        val negativeButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
        val positiveButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
    }

    /**
     * Like the time picker, but writes year, month and day into the shared calendar and keeps it,
     * so the next picker opens on that date.
     */
    fun showDatePickerDialog(v: View) {
        var calendar = calendar
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                if (this.calendar == null) {
                    this.calendar = Calendar.getInstance()
                }
                this.calendar!!.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                ownuserdatestringset = this.calendar!!.timeInMillis
            },
            calendar!!.get(Calendar.YEAR),
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
        val negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
        val positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
    }


    /**
     * Birthdate picker. After a date is confirmed, updateTime writes it into the field, and the
     * shared calendar is reset to null so the next opening starts at today.
     */
    fun showDatePickerDialogTittle(v: View) {
        var calendar = calendar
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        val datePickerDialog = DatePickerDialog(
            this,
            { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                if (this.calendar == null) {
                    this.calendar = Calendar.getInstance()
                }
                // DatePicker months start at 0, so picking 5 March gives month 2, which
                // Calendar.MONTH takes as it is.
                this.calendar!!.set(Calendar.YEAR, year)
                this.calendar!![Calendar.MONTH] = month
                this.calendar!![Calendar.DAY_OF_MONTH] = day
                updateTime()
                ownuserdatestringset = 0
                this.calendar = null
            },
            calendar!!.get(Calendar.YEAR),
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
        val negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
        val positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(mContext, R.color.textcolordaynight))
    }

    /**
     * Formats the shared calendar without a time part into the birthdate field, and clears the
     * field when no calendar is set.
     */
    fun updateTime() {
        if (calendar != null) {
            val dateUtil = DateUtil(this)
            binding.birthdatevalue.setText(dateUtil.parseNoTime(calendar!!.time))
        } else {
            binding.birthdatevalue.setText("")
        }
    }

    /**
     * For an ArrayAdapter, the item id equals the item's position, so this returns the selected
     * gender index.
     */
    fun getSpinnerId(): Int {
        return binding.genderspinnervalue.selectedItemId.toInt()
    }

    /*Gender spinner and unit switches*/
    fun initSTuff() {
        val adapter = ArrayAdapter(this, R.layout.spinner_item, genderitems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.genderspinnervalue.adapter = adapter
        binding.genderspinnervalue.setSelection(0)

        binding.genderspinnervalue.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedspinnerevent = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedspinnerevent = 0
            }
        }
        // Only user clicks reach these listeners. Code that sets isChecked must also set the
        // matching flag, as onCreate does.
        binding.centimeter.setOnClickListener { heightchecked = 1 }
        binding.inches.setOnClickListener { heightchecked = 0 }
        binding.kilogramm.setOnClickListener { weightchecked = 1 }
        binding.pounds.setOnClickListener { weightchecked = 0 }
    }
}
