/*
 * Writes a zip backup of the app's data to a document URI as a WorkManager job. doWork reads the
 * destination URI, the encrypting flag and the password from its input data, then calls testzip4j.
 * testzip4j copies the database file "mydb" into the app's external "Bloodpressurediary/" folder
 * and runs the preferences backup. It then gathers that folder's top-level files plus the live
 * database file and hands them to the zip4j-based ZipOutputStreamActivKotlin.
 * doBackupFolderandDatabase performs the same copy but writes an unencrypted java.util.zip archive
 * of the whole folder tree. Both routes record the outcome of the copy step in the shared
 * companion flag result.
 */
package com.zalleno.bloodpressure.backupszip

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zalleno.bloodpressure.backuprestoreprefs.PrefsBackup
import com.zalleno.bloodpressure.backups.SyncCheck

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * WorkManager builds this worker with a Context, and that Context's content resolver is what opens
 * the destination URI.
 */
class BackupWorkZipDatabasewithpassword(private val mContext: Context, params: WorkerParameters) : Worker(mContext, params) {
    var mReceivedID: Int = 0
    var mPendingIntent: PendingIntent? = null
    /**
     * These fields are filled in doWork, but testzip4j receives the values as arguments rather
     * than reading the fields.
     */
    private lateinit var backupuri : Uri
    private var encrypting = false
    private var thepassword: String? = null

    override fun doWork(): Result {
       Log.e("Bloodpressurediary","Worker startet")
        // The key is spelled "bakup_uri", so the code that enqueues this work must use exactly
        // that key, or no destination URI arrives.
        backupuri=  Uri.parse(inputData.getString("bakup_uri"))
        encrypting=inputData.getBoolean("encrypting",false)
        // The password may be null here, but testzip4j dereferences it with !!, so a missing
        // password makes the job throw.
        thepassword= inputData.getString("thepassword")

        testzip4j(mContext,backupuri,encrypting,thepassword)

        // Success is reported whenever testzip4j returns, even if the database copy set result to
        // false.
        return Result.success()
    }

    companion object {
        const val CHANNEL_ONE_ID = "com.compisol.myremindernew"
        const val CHANNEL_ONE_NAME = "Channel Reminders"
        const val workerBackuptag="Backupworker"
        const val workerDatabaseZipPasswordTag = "BackupworkerzipPassword"
        /**
         * This flag lives in the companion, so every instance shares it. It holds the outcome of
         * the most recent database copy: true once the copy completes, false after an IOException
         * or NullPointerException.
         */
        internal var result: Boolean?=false
        private const val PENDING_CALL = 795
        private const val ZIP_ENTRY_BUFFER_SIZE = 1024 * 1024

    }

    override fun onStopped() {
        Log.e("Bloodpressurediary","Worker stopped")
    }

    private lateinit var prefsBackup: PrefsBackup
    private var syncCheck: SyncCheck? = null

    /**
     * The steps run in a fixed order: open the destination, copy the database, back up the
     * preferences, list the files, then zip. Exceptions are caught only around the copy and the
     * preferences steps, so a failure in opening, listing or zipping reaches doWork.
     */
    fun testzip4j(context: Context, backupuri: Uri,encrypting:Boolean,thepassword:String?){
        prefsBackup = PrefsBackup(context)

        // Mode "w" opens the URI for writing. If the resolver returns null, the !! below throws
        // outside any try block.
        val pfd: ParcelFileDescriptor? = mContext.contentResolver.openFileDescriptor(backupuri, "w")
        val fd: FileDescriptor = pfd!!.getFileDescriptor()
        val fileOut = FileOutputStream(fd)
        val dbFile = context.getDatabasePath("mydb")
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // the file list below stays empty, and even dbFile is not added to it.
        val folderwithfiles = context.getExternalFilesDir("Bloodpressurediary/")

        // Copy the database into the app folder before zipping
        try {
            val folderreministransfer = context.getExternalFilesDir("Bloodpressurediary/")
            val transferfileinfoldertransfer = File(folderreministransfer,"mydb" )
            // FileOutputStream would truncate the file anyway, so deleting and recreating it just
            // starts the copy from an empty file.
            if (transferfileinfoldertransfer.exists()) {
                Log.e("Bloodpressurediary", " old database file is deleted in app folder")
                transferfileinfoldertransfer.delete()
                transferfileinfoldertransfer.createNewFile()
            }
            val fileOutputStream = FileOutputStream(transferfileinfoldertransfer)

            val database = context.getDatabasePath("mydb")
            val inputStream = FileInputStream(database)

            val buffer = ByteArray(8192)
            var bytesRead: Int

            // The copy reads in 8192-byte chunks until read returns -1 or 0. For example, a
            // 20000-byte database is copied as 8192, 8192, then 3616 bytes.
            while (true) {
                bytesRead = inputStream.read(buffer)
                if (bytesRead <= 0) break
                fileOutputStream.write(buffer, 0, bytesRead)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()

            // This is reached only after every byte was written and both streams were closed.
            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        }
        catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }

        // A failure in the preferences backup is only printed and does not stop the archive. The
        // step runs before the folder is listed below.
        try {
            prefsBackup.backupUserPrefs()
               } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

            // Only regular files directly in the folder are collected, so subfolders and their
            // contents are skipped. The live database path is appended after them.
            var fileList = arrayListOf<File>()
        if (folderwithfiles?.listFiles() != null) {
        for (file in folderwithfiles!!.listFiles()!!) {
            if (!file.isDirectory) {
                fileList.add(file)
                Log.e("Bloodpressurediary"," file added is" + file)
            }
        }
        fileList.add(dbFile)
        }

        val zip: ZipOutputStreamActivKotlin = ZipOutputStreamActivKotlin()
        // thepassword!! throws when the password is null, even if encrypting is false. STORE
        // writes the entries without compression.
        zip.zipOutputStreamExample(fileOut, fileList, thepassword!!.toCharArray(), CompressionMethod.STORE, encrypting, EncryptionMethod.AES, AesKeyStrength.KEY_STRENGTH_256 // Can be KEY_STRENGTH_128 or KEY_STRENGTH_192
        )

        // The destination stream is flushed and closed before the descriptor that backs it.
        fileOut.flush()
        fileOut.close()
        pfd.close()

    }

    /**
     * This method performs the same database copy as testzip4j, then writes a plain, password-less
     * zip of the whole folder tree. It skips the preferences backup.
     */
    @Throws(FileNotFoundException::class)
    fun doBackupFolderandDatabase(context: Context, backupuri: Uri){
        try {
            val folderreministransfer = context.getExternalFilesDir("Bloodpressurediary/")
            val transferfileinfoldertransfer = File(folderreministransfer,"mydb" )
            if (transferfileinfoldertransfer.exists()) {
                Log.e("Bloodpressurediary", " old database file is deleted in app folder")
                transferfileinfoldertransfer.delete()
                transferfileinfoldertransfer.createNewFile()
            }
            val fileOutputStream = FileOutputStream(transferfileinfoldertransfer)

            val database = context.getDatabasePath("mydb")
            val inputStream = FileInputStream(database)

            val buffer = ByteArray(8192)
            var bytesRead: Int

            while (true) {
                bytesRead = inputStream.read(buffer)
                if (bytesRead <= 0) break
                fileOutputStream.write(buffer, 0, bytesRead)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()

            result = true
        } catch (e: IOException) {
            result = false
            e.printStackTrace()
        }
        catch (e: NullPointerException) {
            result = false
            e.printStackTrace()
        }
                // The destination is opened only after the copy. This line and folder!! below sit
                // outside the try, so their failures propagate to the caller.
                val pfd: ParcelFileDescriptor? = mContext.contentResolver.openFileDescriptor(backupuri, "w")
                val fd: FileDescriptor = pfd!!.getFileDescriptor()
                val fileOut = FileOutputStream(fd)
                val buffer: OutputStream = BufferedOutputStream(fileOut)

                val zipOut = ZipOutputStream(buffer)
                val folder = context.getExternalFilesDir("Bloodpressurediary/")

                // The exists check only logs. If the folder is missing, the code falls into the
                // single-file branch, where FileInputStream fails and the exception is printed.
                if (folder!!.exists()) {
                    Log.e("Bloodpressurediary", " The directory exists for recipes ")
                }


                try {
                    // When the path is a plain file, it becomes a single entry named by its last
                    // path component.
                    if (!folder.isDirectory) // if it is just a file and not directory
                    {
                        val fileIn = FileInputStream(folder)
                        val origin = BufferedInputStream(fileIn, 2048)

                        val truncatedFileName: String = getLastPathComponent(folder.toString())
                        val entry = ZipEntry(truncatedFileName)
                        zipOut.putNextEntry(entry)
                        val dataOutputStream = ByteArrayOutputStream()
                        val data = ByteArray(1024)
                        var count: Int
                        // Each chunk passes through the ByteArrayOutputStream, which is reset
                        // after every write, so each write to the zip carries exactly count bytes.
                        while (origin.read(data).also { count = it } != -1) {
                            dataOutputStream.write(data, 0, count)
                            zipOut.write(dataOutputStream.toByteArray())
                            dataOutputStream.reset()
                        }
                        origin.close()
                    } else // if it is directory
                    {
                        //add the directory and files to a zip file
                        Log.e("Bloodpressurediary", " zipping  the folder now")
                        // The base length is the parent path's length, so entry names keep the
                        // folder name with a leading slash. For example,
                        // ".../files/Bloodpressurediary/mydb" minus ".../files" becomes
                        // "/Bloodpressurediary/mydb".
                        zipSubFolder(zipOut, folder, folder.parent!!.length)
                    }
                    // Closing zipOut finishes the archive and closes the buffered and file streams
                    // it wraps. The descriptor is closed last.
                    zipOut.close()
                    fileOut.close()
                    pfd.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

    }

    @Throws(IOException::class)
    private fun zipSubFolder(out: ZipOutputStream, folder: File, basePathLength: Int) {
        for (file in folder.listFiles()!!) {
            if (!file.isDirectory) {
                val filePath: String = file.path
                val zipEntryName = filePath.substring(basePathLength)
                val fileIn = FileInputStream(filePath)
                val origin = BufferedInputStream(fileIn, 2048)

                val entry = ZipEntry(zipEntryName)
                out.putNextEntry(entry)
                val dataOutputStream = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var count: Int
                while (origin.read(data).also { count = it } != -1) {
                    dataOutputStream.write(data, 0, count)
                    out.write(dataOutputStream.toByteArray())
                    dataOutputStream.reset()
                }
                origin.close()
            } else {
                zipSubFolder(out, file, basePathLength)
            }
        }
    }

    fun getLastPathComponent(filePath: String): String {
        // The path is split on "/" and trailing empty parts are dropped. "a/b/" gives ["a","b"],
        // so the result is "b", while "" gives no segments, so the result is "".
        val segments: Array<String> = filePath.split(("/").toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (segments.isEmpty()) "" else segments[segments.size - 1]
    }


}
