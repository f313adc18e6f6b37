package com.zalleno.bloodpressure.exportdata

import android.app.ProgressDialog
import android.net.Uri
import android.os.AsyncTask
import android.print.PrintHTMLPdf
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalleno.bloodpressure.R
import es.dmoral.toasty.Toasty
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType

class ExportDataByDate : AppCompatActivity(), PrintHTMLPdf.OnPDFPrintListenerBoolean {


    private var xlsattach:Boolean=false

    /**
     * Reads the semicolon-separated export file from the app's external files folder. It writes
     * the rows as one .xls sheet to a caller-chosen document.
     */
    inner class CSVToExcelConverter(private val createUri: Uri) : AsyncTask<String, Void, Boolean>() {
        var dialogconvert: ProgressDialog? = null

        /**
         * ProgressDialog.show can throw if the activity cannot show a window. Conversion then runs
         * with dialogconvert still null, which is why the dismiss is also guarded.
         */
        override fun onPreExecute() {
            try {
                dialogconvert = ProgressDialog.show(this@ExportDataByDate, "Excel", "Exporting to Excel...")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }



        /**
         * Runs off the main thread. Every path returns true, so onPostExecute always takes the
         * success branch, even when reading or writing failed.
         */
        override fun doInBackground(vararg params: String): Boolean {

            // Removes any previous workbook for this profile before a new one is built.
            var file = File(getExternalFilesDir("Bloodpressure/"),profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file)))
            if (file.exists())
                file.delete()



            file = File(getExternalFilesDir("Bloodpressure/"), resources.getString(R.string.export_convert_csv_file))
            file!!.exists().toString()
            Log.e("CSVFILE"," exists"+file.absolutePath)
            val inputFilePath =  getExternalFilesDir("Bloodpressure/").toString() + File.separator+ resources.getString(R.string.export_convert_csv_file)
            val outputFilePath = getExternalFilesDir("Bloodpressure/").toString() + File.separator+ profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file))
            var list: ArrayList<ArrayList<String>>? = null
            var `is`: FileInputStream? = null
            try {

                `is` = FileInputStream(inputFilePath)

                val dis = DataInputStream(`is`)

                var strLine: String = ""
                list = ArrayList()

                // DataInputStream.readLine turns each byte into one char without decoding. UTF-8
                // text therefore arrives as Latin-1 characters, which convertUTF8ToString
                // reassembles further down.
                while (dis.readLine().also { strLine = it } != null) {


                    val line:ArrayList<String> = ArrayList()


                    // Fields are split on every semicolon. Quotes are stripped rather than parsed,
                    // so a semicolon inside quotes still starts a new cell. Empty fields,
                    // including a trailing one, become empty text cells.
                    val tokens = strLine.split(";".toRegex()).toTypedArray()


                    //Read the contents
                    for(a in 0..tokens.size-1){
                        line.add(tokens.get(a))
                    }
                    list.add(line)
                    System.out.println()
                }
            } catch (e: Exception) {
                System.out.println("shit")
            }




            try {
                //Create Workbook instance holding reference to .xls file
                val workbook = HSSFWorkbook()

                //Create a blank sheet
                val sheet = workbook.createSheet(resources.getString(R.string.export_excel_sheet_name))

                //Iterate over data and write to sheet
                val rownum = 0 + 0
                for (j in 0 until list!!.size) {
                    val linedata = list.get(j)
                    //Create a new row in current sheet
                    val row = sheet.createRow(j + rownum)
                    //Iterate over data and write to sheet
                    val colnum = 0
                    for (i in 0 until linedata.size) {
                        val cell =row.createCell(i + colnum)

                        val line = linedata.get(i).toString()
                        Log.e("Excelexport"," data line is "+ line+"\n")

                        // A leading "=" would make the value look like a formula. All quotes and
                        // equals signs are dropped and the rest is stored as text, e.g. ="08"
                        // becomes 08.
                        if (line.startsWith("=")) {


                            // The cell type is set before the value in every branch, so each
                            // cell's type is fixed before it is filled.
                            cell.setCellType(CellType.STRING);
                            cell.setCellValue((line?.replace("\"","")?.replace("=","")))

                        } else if (line.startsWith("\"")) {


                            var excelinput: String = line.replace("\"","")

                            cell.setCellType(CellType.STRING);
                            cell.setCellValue(convertUTF8ToString(excelinput))

                        } else {
                            if (line != null) {
                                val line = line.replace("\"","")
                                // Only one or two digits, optionally followed by a comma or dot
                                // and one or two more, count as numeric. "7,5" and "12.75" match.
                                // "120" has three digits and falls through to text.
                                if (line.trim { it <= ' ' }.matches("^[0-9]{1,2}([,.][0-9]{1,2})?$".toRegex()) && line.isNotEmpty()) {
                                    Log.e("Excelexport"," using numeric data")
                                    cell.setCellType(CellType.NUMERIC);
                                    cell.setCellValue(String.format(line.trim { it <= ' ' }))
                                } else {
                                    cell.setCellType(CellType.STRING);
                                    cell.setCellValue(convertUTF8ToString((line)))

                                }
                            }
                        }


                    }

                    println()
                }
                // The workbook goes to the URI supplied to the constructor, not to the local
                // output path built above.
                val dest = contentResolver.openOutputStream(createUri,"w")
                workbook.write(dest)
                dest!!.close()
                val successmessage = resources.getString(R.string.export_excel_file_generated)
                println(successmessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true

        }

        override fun onPostExecute(success: Boolean) {
            try {
                dialogconvert!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (success) {
                Toasty.success(this@ExportDataByDate, resources.getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show()
                // The flag is cleared before sending, so a later conversion does not send the
                // attachment again unless the flag is set anew.
                if (xlsattach) {
                    val fileincsv = getExternalFilesDir("Bloodpressure/").toString() + resources.getString(R.string.export_convert_csv_file)
                    val a=File(fileincsv)
                    if (a.exists())
                        a.delete()
                    xlsattach = false
                    sendXlsAttachment()
                }
            } else {
                Toasty.error(this@ExportDataByDate, resources.getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show()
            }
        }
    }




    /**
     * Same conversion as CSVToExcelConverter. The .xls is written to the profile-named file in the
     * app's external files folder, so it can be attached by path.
     */
    inner class CSVToExcelConverterAttachEmail : AsyncTask<String, Void, Boolean>() {
        var dialogconvert: ProgressDialog? = null

        override fun onPreExecute() {
            try {
                dialogconvert = ProgressDialog.show(this@ExportDataByDate, "Excel", "Exporting to Excel...")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }



        override fun doInBackground(vararg params: String): Boolean {

            var file = File(getExternalFilesDir("Bloodpressure/"),profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file)))
            if (file.exists())
                file.delete()



                val inputFilePath =  getExternalFilesDir("Bloodpressure/").toString() + File.separator+ resources.getString(R.string.export_convert_csv_file)
                val outputFilePath = getExternalFilesDir("Bloodpressure/").toString() + File.separator+ profile_name_model.name+"-"+(resources.getString(R.string.export_target_excel_file))
                var list: ArrayList<ArrayList<String>>? = null
                var `is`: FileInputStream? = null
                try {

                    `is` = FileInputStream(inputFilePath)

                    val dis = DataInputStream(`is`)

                    var strLine: String = ""
                    list = ArrayList()

                    while (dis.readLine().also { strLine = it } != null) {


                        val line:ArrayList<String> = ArrayList()


                        val tokens = strLine.split(";".toRegex()).toTypedArray()


                        //Read the contents
                        for(a in 0..tokens.size-1){
                            line.add(tokens.get(a))
                        }
                        list.add(line)
                        System.out.println()
                    }


                } catch (e: Exception) {
                    System.out.println("shit")
                }




            try {
                //Create Workbook instance holding reference to .xls file
                val workbook = HSSFWorkbook()

                //Create a blank sheet
                val sheet = workbook.createSheet(resources.getString(R.string.export_excel_sheet_name))

                //Iterate over data and write to sheet
                val rownum = 0 + 0
                for (j in 0 until list!!.size) {
                    val linedata = list.get(j)
                    //Create a new row in current sheet
                    val row = sheet.createRow(j + rownum)
                    //Iterate over data and write to sheet
                    val colnum = 0
                    for (i in 0 until linedata.size) {
                        val cell =row.createCell(i + colnum)

                        val line = linedata.get(i).toString()
                        Log.e("Excelexport"," data line is "+ line+"\n")

                        if (line.startsWith("=")) {


                            cell.setCellType(CellType.STRING);
                            cell.setCellValue((line?.replace("\"","")?.replace("=","")))

                        } else if (line.startsWith("\"")) {


                            var excelinput: String = line.replace("\"","")

                            cell.setCellType(CellType.STRING);
                            cell.setCellValue(convertUTF8ToString(excelinput))

                        } else {
                            if (line != null) {
                                val line = line.replace("\"","")
                                if (line.trim { it <= ' ' }.matches("^[0-9]{1,2}([,.][0-9]{1,2})?$".toRegex()) && line.isNotEmpty()) {
                                    Log.e("Excelexport"," using numeric data")
                                    cell.setCellType(CellType.NUMERIC);
                                    cell.setCellValue(String.format(line.trim { it <= ' ' }))
                                } else {
                                    cell.setCellType(CellType.STRING);
                                    cell.setCellValue(convertUTF8ToString((line)))

                                }
                            }
                        }


                    }

                    println()
                }
                // Overwrites the file deleted at the start of doInBackground.
                val outputFile = FileOutputStream(outputFilePath)

                workbook.write(outputFile)
                outputFile.close()
                val successmessage = resources.getString(R.string.export_excel_file_generated)
                println(successmessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true

        }

        override fun onPostExecute(success: Boolean) {
            try {
                dialogconvert!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (success) {
                Toasty.success(this@ExportDataByDate, resources.getString(R.string.export_successfully_build), Toast.LENGTH_LONG).show()
                if (xlsattach) {
                    val fileincsv = getExternalFilesDir("Bloodpressure/").toString() + resources.getString(R.string.export_convert_csv_file)
                    val a=File(fileincsv)
                    if (a.exists())
                        a.delete()
                    xlsattach = false
                    sendXlsAttachment()
                }
            } else {
                Toasty.error(this@ExportDataByDate, resources.getString(R.string.export_failed_to_build_file), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Encodes the chars as ISO-8859-1 bytes and decodes those bytes as UTF-8. For example,
         * "Ã¤" (bytes C3 A4) becomes "ä". Chars outside Latin-1 cannot survive the first step.
         * Returns null only when UnsupportedEncodingException is thrown.
         */
        fun convertUTF8ToString(s: String): String? {
            var out: String? = null
            try {
                out = String((s.toByteArray(charset("ISO-8859-1"))), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return null
            }

            return out
        }
    }
}
