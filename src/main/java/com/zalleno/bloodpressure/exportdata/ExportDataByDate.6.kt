package com.zalleno.bloodpressure.exportdata

import android.content.Intent
import android.net.Uri
import android.print.PrintHTMLPdf
import android.util.Log
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.database.MyDB
import com.zalleno.bloodpressure.model.BloodPressureItem
import com.zalleno.bloodpressure.utilskotlin.Prefs
import es.dmoral.toasty.Toasty
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.util.ArrayList
import java.util.Date
import org.apache.poi.util.Units
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFRun
import org.apache.poi.xwpf.usermodel.XWPFTable
import org.apache.poi.xwpf.usermodel.XWPFTableCell
import org.apache.poi.xwpf.usermodel.XWPFTableRow
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc

// Exports the blood pressure readings of a chosen date range as a Word document.
class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {
    private var valueone: Date? = null
    private var valuetwo: Date? = null
    private var db: MyDB? = null
    private var profileid = 0
    private lateinit var prefs: Prefs
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private var saveTheDocResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data != null) {
            // Get the Uri of the selected file
            val uri = result.data!!.data
            // Throws if the returned intent carries no Uri.
            saveTheDoc(uri!!)
        } else {
            Toasty.info(
                this@ExportDataByDate,
                resources.getString(R.string.no_docs_canceled),
                Toasty.LENGTH_SHORT
            ).show()
        }
    }
    private fun saveTheDoc(theFolder: Uri?) {
        // Both ends of the date range must be set. Otherwise the user is asked to pick them and
        // nothing is written.
        if (valueone != null && valuetwo != null) {
            try {
                // Any failure to grant the permission is swallowed, and writing still proceeds.
                grantUriPermission(
                    packageName,
                    theFolder,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.stackTrace
            }
            val genderarray = resources.getStringArray(R.array.gender)
            var person = ""
            if(prefs.isPrintPersonalData){
                person = "\n" + resources.getString(R.string.birthdate) + ": " + profile_name_model!!.birthdate!! +
                            " \n" +
                            resources.getString(R.string.my_medicaments) + ":\n" +
                            profile_name_model!!.email + "\n" +
                            resources.getString(R.string.gender) + ": " + genderarray[profile_name_model!!
                            .gender!!] +
                             "\n" +
                            resources.getString(R.string.height) + ": " + profile_name_model!!.height.toString()
                        .trim { it <= ' ' } + " \n" +
                            resources.getString(R.string.weight) + ": " + profile_name_model!!.weight.toString()
                        .trim { it <= ' ' } + " \n" +
                            resources.getString(R.string.insurance) + ": " + profile_name_model!!.insurance + "\n" +
                            resources.getString(R.string.insurance_number) + ": " + profile_name_model!!.insurancenumber + "\n\n" +
                            resources.getString(R.string.phonenumber) + ": " + profile_name_model!!.phonenumber + "\n" +
                            resources.getString(R.string.email) + ": " + profile_name_model!!.emailtwo + "\n" +
                            resources.getString(R.string.theaddress) + ":\n" +
                            profile_name_model!!.street + "\n" +
                            profile_name_model!!.postalcode + " " +
                            profile_name_model!!.city + "\n" +
                            "\n"
            }
            val header = profile_name_model!!.name
            val info: MutableList<BloodPressureItem> = ArrayList()
            // A null result throws here. An empty list skips document creation and shows the
            // no-data message.
            val rowdata = db!!.getAllStatItemsByDateRange(profileid, valueone, valuetwo)!!
            val nodata = getString(R.string.no_data_to_print)
            if (rowdata.isNotEmpty() ) {
                val rowC = rowdata.size
                Log.e("Bloodpressurediary", " Rowcount is " + rowdata.size)
                val document = XWPFDocument()
                // Opened in "w" mode, so the chosen file receives the new document.
                val the_parcel = contentResolver.openFileDescriptor(
                    theFolder!!,
                    "w"
                )
                val parcel_desc: FileDescriptor = the_parcel!!.fileDescriptor
                val foutput = FileOutputStream(parcel_desc)
                // The header policy needs section properties on the body to attach the default
                // header to.
                val sectPr: CTSectPr = document.document.body.addNewSectPr()
                var policy = XWPFHeaderFooterPolicy(document, sectPr)
                val header2 = policy.createHeader(XWPFHeaderFooterPolicy.DEFAULT)
                val pHeader = header2.createParagraph()
                pHeader.alignment = ParagraphAlignment.LEFT
                val tab: CTTabStop = pHeader.ctp.pPr.addNewTabs().addNewTab()
                tab.setVal(STTabJc.RIGHT)
                // Tab positions are in twips (1440 per inch), so 6 * 1440 = 8640 twips, or 6
                // inches. The right-aligned tab pushes the picture run after it to the right edge
                // of the header.
                tab.pos = BigInteger.valueOf(6 * 1440.toLong())
                val headerName: XWPFRun = pHeader.createRun()
                headerName.setText(resources.getString(R.string.app_name))
                headerName.addTab()
                val ins: InputStream = resources.openRawResource(R.raw.alert_icon)
                val run2: XWPFRun = pHeader.createRun()
                run2.addPicture(
                    ins, Document.PICTURE_TYPE_JPEG, "my pic",
                    Units.toEMU(50.0), Units.toEMU(50.0)
                )
                val p1 = document.createParagraph()
                p1.alignment = ParagraphAlignment.CENTER
                val paragraphOneRunOne = p1.createRun()
                paragraphOneRunOne.fontSize = 18
                paragraphOneRunOne.isBold = true
                paragraphOneRunOne.isItalic = true
                paragraphOneRunOne.setText(header)
                paragraphOneRunOne.addBreak()
                // One header row plus one row per reading, with six columns matching header cells
                // 0 to 5. For example, 3 readings give a 4 by 6 table.
                val rows: XWPFTable = document.createTable(rowC + 1, 6)
                setTableAlign(rows, ParagraphAlignment.CENTER)
                var rowone: XWPFTableRow = rows.getRow(0)
                setRunNew(rowone,0,12,resources.getString(R.string.export_date),
                            true,false)
                val ro0cellTwo: XWPFTableCell = rowone.getCell(1)
                setRunNew(rowone,1,12,resources.getString(R.string.export_time),
                            true,false)
                val ro0cellthree: XWPFTableCell = rowone.getCell(2)
                setRunNew(rowone,2,12,resources.getString(R.string.export_systole_diastole),
                            true,false)
                val ro0cellfour: XWPFTableCell = rowone.getCell(3)
                setRunNew(rowone,3,12,resources.getString(R.string.export_pulse),
                            true,false)
                val ro0cellfive: XWPFTableCell = rowone.getCell(4)
                setRunNew(rowone,4,12,resources.getString(R.string.export_color),
                            true,false)
                val ro0cellsix: XWPFTableCell = rowone.getCell(5)
                setRunNew(rowone,5,12,resources.getString(R.string.export_note),
                            true,false)
                for(i in rowdata.indices ){
                    val amount = rowdata[i].syspressure +
                            "/" + rowdata[i].diaspressure
                    val hour = rowdata[i].date
                    val minutes = rowdata[i].time
                    val pulse = rowdata[i].pulse
                    val notes = rowdata[i].shortnote + "\n"
                    Log.e("Bloodpressurediary", " Insulin units not visible")
                    rowone = rows.getRow(i + 1)
                    setRunNew(rowone,0,10,hour!!, false,false)
                    setRunNew(rowone,1,10,minutes!!,false,false)
                    setRunNew(rowone,2,10,amount, false,false )
                    setRunNew(rowone,3,10,pulse!!, false,false )
                    // Both pressures are trimmed and parsed as integers. A blank or non-numeric
                    // value throws NumberFormatException, which nothing here catches.
                    val color = getColorCode(
                        rowdata[i].syspressure!!.trim { it <= ' ' }.toInt(),
                        rowdata[i].diaspressure!!.trim { it <= ' ' }.toInt()
                    )
                    // The colour column holds a single space so the cell gets a run. Its meaning
                    // is carried only by the shading.
                    setRunNewWithBackgroundColor(rowone,4,10," ",
                            false, false,color )
                    setRunNew(rowone,5,10,notes,false,false )
                }
                // Checks the same preference that decided whether person was built, so an empty
                // person string is never printed.
                if(prefs.isPrintPersonalData){
                    val paragraph = document.createParagraph()
                    paragraph.alignment = ParagraphAlignment.LEFT
                    val doknameone = paragraph.createRun()
                    doknameone.fontSize = 10
                    // Because person begins with "\n", parts[0] is empty. The block therefore
                    // starts with a break, and every later line is preceded by one.
                    if (person.contains("\n")) {
                        val parts = person.split("\n")
                        // Position 0 replaces any text at the run's start. Later parts are
                        // appended after their breaks.
                        doknameone.setText(parts[0], 0)
                        for (k in 1 until parts.size) {
                            doknameone.addBreak()
                            doknameone.setText(parts[k])
                        }
                    } else {
                        doknameone.setText(person, 0)
                    }
                }

                document.write(foutput)
                foutput.close()
                Toasty.success(
                    this,
                    resources.getString(R.string.doc_success),
                    Toasty.LENGTH_SHORT
                ).show()
            } else {
                Toasty.info(
                    this,
                    resources.getString(R.string.no_data_to_print),
                    Toasty.LENGTH_SHORT
                ).show()
            }
        } else {
            Toasty.info(this, getString(R.string.setstart_enddate), Toasty.LENGTH_LONG)
                .show()
        }
    }

    override fun onError(exception: Exception?) {}
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    fun setRun(
        run: XWPFRun,
        fontFamily: String,
        fontSize: Int,
        colorRGB: String,
        text: String,
        bold: Boolean,
        addBreak: Boolean
    ) {
        run.fontFamily = fontFamily
        run.fontSize = fontSize
        run.color = colorRGB
        run.setText(text)
        run.isBold = bold
        if (addBreak) run.addBreak()
    }

    fun setRunNew(
        therow: XWPFTableRow, cellnumber: Int, fontSize: Int,
        text: String, bold: Boolean, addBreak: Boolean
    ) {
        // Writes one text run into the given cell, replacing the cell's initial empty paragraph.
        val myParagraph = therow.getCell(cellnumber).addParagraph()
        val myRun = myParagraph.createRun()
        myRun.fontSize = fontSize
        myRun.setText(text)
        myRun.isBold = bold
        if (addBreak) myRun.addBreak()
        // A freshly created table cell already holds one empty paragraph. The new paragraph is
        // added first and index 0 is then removed, so only the new text stays. Calling this twice
        // on the same cell would remove the text written by the first call.
        therow.getCell(cellnumber).removeParagraph(0)
    }

    fun setRunNewWithBackgroundColor(
        therow: XWPFTableRow, cellnumber: Int, fontSize: Int,
        text: String, bold: Boolean, addBreak: Boolean, colorcode: String
    ) {
        // Same as setRunNew, but also shades the cell with the given colour code.
        val myParagraph = therow.getCell(cellnumber).addParagraph()
        val myRun = myParagraph.createRun()
        val myCell = therow.getCell(cellnumber)
        val cellStyle: CTShd = myCell.ctTc.addNewTcPr().addNewShd()
        // The shading fill takes a bare hex value, so "#FF0000" is written as "FF0000".
        cellStyle.setFill(colorcode.replace("#", ""))
        myRun.fontSize = fontSize
        myRun.setText(text)
        myRun.isBold = bold
        if (addBreak) myRun.addBreak()
        therow.getCell(cellnumber).removeParagraph(0)
    }

    fun setTableAlign(table: XWPFTable, align: ParagraphAlignment) {
        val tblPr = table.ctTbl.tblPr
        // Reuses an existing justification element instead of adding a second one when called
        // again on the same table.
        val jc = if (tblPr.isSetJc) tblPr.jc else tblPr.addNewJc()
        // Maps the alignment to the schema enum by its integer value.
        val enumValue = STJc.Enum.forInt(align.value)
        jc.setVal(enumValue)
    }
}
