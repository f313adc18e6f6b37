/*
 * Runs as a WorkManager worker that gathers the app database and the files of the external
 * Bloodpressurediary folder into one zip, optionally AES-256 encrypted with a password. doWork
 * reads the encrypting flag and password from input data. testzip4j then copies the database into
 * the folder and refreshes the preferences backup through PrefsBackup. It lists the folder's
 * top-level files plus the live database and hands them to ZipOutputStreamActivKotlin, writing to
 * a file named by a string resource. doBackupFolderandDatabase is a separate path that copies the
 * database the same way and zips the whole folder tree with java.util.zip into a content URI.
 */
package com.zalleno.bloodpressure.backupszip

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalleno.bloodpressure.R
import com.zalleno.bloodpressure.backuprestoreprefs.PrefsBackup
import com.zalleno.bloodpressure.backups.SyncCheck
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

class BackupNearbyWorkZipDatabasewithpassword(private val mContext: Context, workerParams: WorkerParameters) : Worker(mContext,workerParams)  {
    private var thepassword : String? = null
    private var syncCheck : SyncCheck?= null
    private lateinit var prefsBackup: PrefsBackup
    var mReceivedID: Int = 0
    private var encrypting: Boolean = false
    companion object {
        const val workerDatabaseZipPasswordTag = "BackupNearbyworkerzipPassword"
        /**
         * Lives in the companion, so it is shared by all instances; it is set true after a
         * completed database copy and false when the copy throws IOException or
         * NullPointerException.
         */
        internal var result: Boolean? = false
        private const val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024
    }

    /**
     * Input must contain "thepassword" even when encrypting is false, because testzip4j calls
     * toCharArray on it with !!. A missing value throws, and WorkManager then marks the work
     * failed instead of reaching Result.success().
     */
    override fun doWork(): Result {
        Log.e("Bloodpressurediary", "Worker startet")
        encrypting = inputData.getBoolean("encrypting", false)
        thepassword = inputData.getString("thepassword")
        testzip4j(mContext,encrypting,thepassword)
        return Result.success()
    }
    override fun onStopped() {
        Log.e("Bloodpressurediary", "Worker stopped")
    }
    fun testzip4j(context: Context, encrypting : Boolean, thepassword : String?) {
        prefsBackup = PrefsBackup(context)

        // Any earlier archive at this path is deleted before the stream below opens it; that
        // stream stays open until the end of testzip4j.
        val outpath = File(
            context.getExternalFilesDir(null),
            mContext.resources.getString(R.string.databasezipfile))
        try {
            if (outpath.exists()) {
                outpath.delete()
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        val out = FileOutputStream(outpath)

        // Path of the live database, added to the archive list directly next to the copy made in
        // the external folder.
        val dbChecking = context.getDatabasePath("mydb")
        val folderChecking = context.getExternalFilesDir("Bloodpressurediary/")
            // move the database first to app folder , later that one will get zipped
        try {
            val mydb = File(
                context.getExternalFilesDir("Bloodpressurediary/"),
                "mydb"
            )
            // An older copy in the folder is replaced by an empty file before the fresh bytes are
            // written.
            if (mydb.exists()) { // if an file already exists  ,
                Log.e("Bloodpressurediary", " old database file is deleted in app folder")
                mydb.delete()
                mydb.createNewFile()
            }
            val outStream = FileOutputStream(mydb)
            val pathdatabase = context.getDatabasePath("mydb")
            val iStream = FileInputStream(pathdatabase)

            // Copy the contents of the local file to the new
            // file at outStream
            val buffer = ByteArray(8192 * 1)
            var lengthdatabase : Int
            // read returns -1 at end of file, which ends the loop; each pass writes exactly the
            // bytes read, so a 20000-byte database goes out as 8192 + 8192 + 3616.
            while (iStream.read(buffer).also { lengthdatabase  = it } > 0) {
                outStream.write(buffer, 0, lengthdatabase )
            }
            outStream.flush()
            outStream.close()
            iStream.close()
            result = true

        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }

        // backup  preferences before the actual backup
        try {
            // Writes preferenceBackup.xml into the same external folder before it is listed below,
            // so the preferences snapshot is included in the archive.
            prefsBackup.backupUserPrefs()
        }catch (e : Exception) {
            e.printStackTrace()
        }


        val list: MutableList<File> = ArrayList()
            // get all the files from a directory
        val matchDirectory: Array<File>? = folderChecking?.listFiles()
        if (matchDirectory != null) {
            val dirfiles = folderChecking?.listFiles()
            if (dirfiles != null) {
                for (file in dirfiles) {
                    if (!file.isDirectory) {
                        list.add(file)
                        Log.e("Bloodpressurediary", " file added is$file")
                    }
                }
            }
            list.add(dbChecking)
        }

        // password protection
        val zipOutputStream = ZipOutputStreamActivKotlin()
        val password: CharArray? = thepassword!!.toCharArray()
        // STORE keeps entries uncompressed; the password, AES method and 256-bit key strength are
        // passed along with the encrypting flag.
        val compressionMethod = CompressionMethod.STORE
        val encryptionMethod = EncryptionMethod.AES
        val aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        zipOutputStream.zipOutputStreamExample(
            out,
            list,
            password,
            compressionMethod,
            encrypting,
            encryptionMethod,
            aesKeyStrength
        )
        // The target stream was opened by this method, so it is flushed and closed here after the
        // helper returns.
        out.flush()
        out.close()
    }

    // the zipping with java.util
    @Throws(FileNotFoundException::class)
    fun doBackupFolderandDatabase(context : Context, backupuri : Uri) {

        // First refreshes the database copy in the external folder exactly as testzip4j does. Then
        // it writes every file under that folder, recursively, as unencrypted java.util.zip
        // entries into the document at backupuri.
        try {
            //file paths of the folder and database
            val backupFolder =
                context.getExternalFilesDir("Bloodpressurediary/")
            val externalbackupdbFile = File(backupFolder, "mydb")
            if (externalbackupdbFile.exists()) {
                Log.e("Bloodpressurediary", " old database file is deleted in app folder")
                externalbackupdbFile.delete()
                externalbackupdbFile.createNewFile()
            }
            val outStream = java.io.FileOutputStream(externalbackupdbFile)
            val dbFile = context.getDatabasePath("mydb")
            val fileDatabase = FileInputStream(dbFile)

            // Copy the contents of the local file to the new
            // file at outStream
            val buf = ByteArray(8192 * 1)
            var lengthdatabase: Int
            while (fileDatabase.read(buf).also { lengthdatabase = it} > 0) {
                outStream.write(buf, 0, lengthdatabase)
            }

            // Close the two files
            outStream.flush()
            outStream.close()
            fileDatabase.close()
            result = true

        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        } catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }

        // !! throws if the provider returns no descriptor; this line sits outside any try, so that
        // exception propagates to the caller.
        val pfd: ParcelFileDescriptor = mContext.contentResolver.openFileDescriptor(backupuri, "w")!!
        val fout = FileOutputStream(pfd.fileDescriptor)
        val ztFile = BufferedOutputStream(fout)
        val zt = ZipOutputStream(ztFile)

        // the folder part

        val dir =
            context.getExternalFilesDir("Bloodpressurediary/")!!
        if (dir.exists()) {
            Log.e("Bloodpressurediary", " The directory exists for recipes ")
        }

        try {
            // A plain file becomes one entry named by its last path component, while a directory
            // is walked recursively by zipSubFolder.
            if (!dir.isDirectory) {
                val fileInputStreamObject = java.io.FileInputStream(dir)
                val bufferedInputStreamObject =
                    java.io.BufferedInputStream(fileInputStreamObject, 2048)
                val fileName = dir.toString()
                val fileNameonly = getLastPathComponent(fileName)

                val zipEntryObject = java.util.zip.ZipEntry(fileNameonly)
                zt.putNextEntry(zipEntryObject)
                val fileInputContent2 = java.io.ByteArrayOutputStream()

                val buffer2 = ByteArray(1024)
                var read: Int
                while (bufferedInputStreamObject.read(buffer2).also { read = it } != -1) {
                    fileInputContent2.write(buffer2, 0, read)
                    // Each chunk goes through the byte buffer, is written at once and then reset,
                    // so the buffer never holds more than 1024 bytes.
                    zt.write(fileInputContent2.toByteArray())
                    fileInputContent2.reset()
                }
                bufferedInputStreamObject.close()
            } else {
                Log.e("Bloodpressurediary", " zipping  the folder now")
                // Length of the parent path string; zipSubFolder cuts that many characters off
                // each file path to form entry names.
                var test = dir.parent?.length
                zipSubFolder(zt, dir, test!!)
            }
            // Closing zt writes the zip's central directory and closes the buffered and file
            // streams beneath it before the descriptor is closed.
            zt.close()
            fout.close()
            pfd.close()
        } catch (excep: Exception) {
            excep.printStackTrace()
        }

    }


    /**
     * Recurses into subfolders with the same basePathLength, so every entry name stays relative to
     * the top folder's parent.
     */
    private fun zipSubFolder(out: ZipOutputStream, folder: File, basePathLength: Int) {
        val fileList = folder.listFiles()
        for (file in fileList) {
            if (!file.isDirectory) {
                val absoluteFilename: String = file.path
                // With a parent "/a/files" (length 8), the file "/a/files/Bloodpressurediary/mydb"
                // becomes the entry "/Bloodpressurediary/mydb", keeping the leading separator.
                var cleanedfilename = absoluteFilename.substring(basePathLength)
                val fileInputStreamObject = FileInputStream(absoluteFilename)
                val bufferedInputStreamObject =
                    BufferedInputStream(fileInputStreamObject, 2048)
                val zipEntryObject = ZipEntry(cleanedfilename)
                // putNextEntry closes the previous entry, and closing the stream closes the last
                // one, so entries need no explicit close here.
                out.putNextEntry(zipEntryObject)
                val fileInputContent2 = ByteArrayOutputStream()
                var read: Int
                val buffer2 = ByteArray(1024)
                while (bufferedInputStreamObject.read(buffer2)
                        .also { read = it } != -1
                ) {
                    fileInputContent2.write(buffer2, 0, read)
                    out.write(fileInputContent2.toByteArray())
                    fileInputContent2.reset()
                }
                bufferedInputStreamObject.close()
            } else {
                zipSubFolder(out, file, basePathLength)
            }
        }
    }

    /**
     * Splits on "/" and drops trailing empty segments, so "/a/b/" gives "b" and a path made only
     * of slashes gives "".
     */
    fun getLastPathComponent(filePath: String): String  {
        val segments  = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (segments.isEmpty()) return ""
        return segments[segments.size - 1]
    }

}
