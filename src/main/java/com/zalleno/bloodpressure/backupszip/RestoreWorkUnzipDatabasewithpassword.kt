/*
 * Restores preferences and the database from a backup zip that is given as a content Uri, and runs
 * as a WorkManager Worker. doWork reads the Uri, the encryption flag and the password from its
 * input data and calls unzipthefilesnew. That method empties the Bloodpressurediary folder, has
 * ZipInputStreamActiv extract every entry into it, restores preferences, and copies the extracted
 * mydb over the app database. Its boolean result decides whether the work succeeds.
 * doRestoreandcopyDatabase is a separate path for unencrypted archives: it goes through unzipPack
 * and skips the preferences restore.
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

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class RestoreWorkUnzipDatabasewithpassword(private val mContext: Context, workerParams: WorkerParameters) : Worker(mContext, workerParams) {
    private var syncCheck: SyncCheck? = null

    companion object {
        const val workerRestoretag = "Restoreworker"
        const val workerDatabaseUnZipPasswordTag="BackupworkerunzipPassword"

        private const val ZIP_ENTRY_BUFFER_SIZE = 1_048_576 /* 1 mb */
    }
    var mReceivedID = 0
    var mPendingIntent: PendingIntent? = null
    private  var encrypting = false
    private var thepassword: String? = null
    /**
     * Assigned at the start of unzipthefilesnew, the only method here that reads it.
     */
    private lateinit var prefsBackup: PrefsBackup
    private lateinit var backupuri: Uri
    override fun doWork(): Result {
        Log.e("Bloodpressurediary", "Worker startet")

        // These keys, including the spelling "bakup_uri", must match the keys the enqueuing code
        // puts into the input data. A missing encrypting flag means the archive is read without a
        // password.
        backupuri=Uri.parse(inputData.getString("bakup_uri"))
        encrypting=inputData.getBoolean("encrypting",false)
        thepassword= inputData.getString("thepassword")

       return if (unzipthefilesnew(mContext,backupuri,encrypting,thepassword)) Result.success() else Result.failure()
    }
    override fun onStopped() {
        Log.e("Bloodpressurediary", "Worker stopped")
    }
    /**
     * Returns false if extraction fails or the database copy throws an IOException. It returns
     * true otherwise, even when a NullPointerException is caught during the copy. The folder is
     * emptied before the Uri is opened, so if opening or extraction fails, no earlier extracted
     * files remain and the app database stays unchanged.
     */
    fun unzipthefilesnew(context: Context, backupuri: Uri, encrypting: Boolean, thepassword: String?): Boolean  {
        prefsBackup = PrefsBackup(context)
        /* Clear the Bloodpressurediary folder, or create it if missing */
        val path = context.getExternalFilesDir(("Bloodpressurediary/"))
        // A null external files folder, when storage is unavailable, makes the !! throw.
        if(path!!.exists())
        {
            Log.e("Bloodpressurediary"," The directory exists for recipes ")
            deleteDirectory(path)
        }else{
            path.mkdirs()
        }
        val bkupfd: ParcelFileDescriptor?
        bkupfd=mContext.contentResolver.openFileDescriptor(backupuri,"r")
        // openFileDescriptor throws if the Uri cannot be opened, and the !! throws if it returns
        // null. Neither case is caught in this method.
        val fd = bkupfd!!.fileDescriptor
        val stream=FileInputStream(fd)
        // Writes each entry into the Bloodpressurediary folder under its own name, so the copy
        // below needs a root entry called mydb. A null password reaches the zip reader as null.
        val zipInputStream = ZipInputStreamActiv()

        // Preferences and the database are restored only when every entry was extracted without an
        // exception. Otherwise the current database stays as it is and the work fails.
        val extracted = zipInputStream.extractWithZipInputStream(mContext,stream,thepassword?.toCharArray(),encrypting)

        stream.close()
        if (!extracted) {
            return false
        }
        /* Restore the user preferences first */
        try {
            // A failing preferences restore is only logged, so the database copy still runs.
            prefsBackup.restoreUserPrefs()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        /* Copy the extracted database into place */
        try {
            // The source is opened before the old database is deleted. If mydb was not in the
            // archive, the FileNotFoundException is caught below, the method returns false, and
            // the current database is kept.
            val destinationFolder = File(context.getExternalFilesDir("Bloodpressurediary/"),("mydb"))
            val istream: InputStream?
            istream = FileInputStream(destinationFolder)
            val db: File = context.getDatabasePath("mydb")
            // Deleting and recreating the file gives an empty file, and FileOutputStream truncates
            // as well, so the result is exactly the backup's bytes.
            if (db.exists()) {
                if (db.delete()) {
                    Log.e("Bloodpressurediary", " Database import deleted")
                }
            }
            val dbCreated: Boolean = db.createNewFile()
            if (dbCreated) {
                Log.e("Bloodpressurediary", " Database new file created for import")
            }
            val ostream: OutputStream = FileOutputStream(db)
            // create buffer
            val buffer = ByteArray(8192)
            var count = 0
            // Copies in 8192-byte chunks until read returns -1. For example, 20000 bytes go as
            // 8192, 8192 and 3616.
            while ((istream.read(buffer).also { count = it }) > 0) {
                ostream.write(buffer, 0, count)
            }
            ostream.flush()
            ostream.close()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return true
    }
    /**
     * Follows the steps of unzipthefilesnew but without a password or a preferences restore. It
     * returns silently when unzipPack fails and only logs copy failures. Errors from opening the
     * Uri propagate to the caller.
     */
    @Throws(IOException::class)
    fun doRestoreandcopyDatabase(context: Context, backupuri: Uri){
        /* Clear the Bloodpressurediary folder, or create it if missing */
        val path = context.getExternalFilesDir(("Bloodpressurediary/"))
        if(path!!.exists())
        {
            Log.e("Bloodpressurediary"," The directory exists for insulin ")
            deleteDirectory(path)
        }else{
            path.mkdirs()
        }
        context.getExternalFilesDir(null)

        val bkupfd: ParcelFileDescriptor?
        bkupfd = mContext.contentResolver.openFileDescriptor(backupuri,"r")

        val fd = bkupfd!!.fileDescriptor
        val stream = FileInputStream(fd)
        // unzipPack writes under the external files root, so the archive must store the database
        // as Bloodpressurediary/mydb for it to be found below.
        val unpacked = unzipPack(stream)
        stream.close()
        bkupfd.close()
        if (!unpacked) {
            return
        }


        /* Copy the extracted database into place */
        try {
            val destinationFolder = File(context.getExternalFilesDir("Bloodpressurediary/"),("mydb"))
            val istream: InputStream?
            istream = FileInputStream(destinationFolder)
            val db: File = context.getDatabasePath("mydb")
            if (db.exists()) {
                if (db.delete()) {
                    Log.e("Bloodpressurediary", " Database import deleted")
                }
            }
            val dbCreated: Boolean = db.createNewFile()
            if (dbCreated) {
                Log.e("Bloodpressurediary", " Database new file created for import")
            }
            val ostream: OutputStream = FileOutputStream(db)
            // create buffer
            val buffer = ByteArray(8192)
            var count = 0
            while ((istream.read(buffer).also { count = it }) > 0) {
                ostream.write(buffer, 0, count)
            }
            ostream.flush()
            ostream.close()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    /**
     * Deletes contents depth first, then the folder, and only that final delete decides the
     * result. A path whose listFiles is null, such as a plain file, returns false and is left in
     * place.
     */
    fun deleteDirectory(path: File): Boolean {
        if( path.exists() ) {
            val files: Array<File> = path.listFiles() ?: return false
            for (i in files.indices) {
                if (files[i].isDirectory) {
                    deleteDirectory(files[i])
                } else {
                    if(files[i].delete()) {
                        Log.i("Deleted ", "successfully")
                    }
                }
            }
            Log.e("Bloodpressurediary"," Database restore all files deleted")
        }
        return path.delete()
    }
    /**
     * Extracts a plain zip under the external files root and keeps entry paths. An IOException,
     * including one for an entry escaping the root, is logged and gives false. Entries already
     * written stay on disk.
     */
    private fun unzipPack(stream: InputStream): Boolean {
        val buffer = ByteArray(16_384)
        var result = false
        try {
            val zipIS = ZipInputStream(stream)
            var entry: ZipEntry?
            while (zipIS.nextEntry.also { entry = it } != null) {
                // base ends with a separator so that base plus the entry name forms a child path
                // by plain string joining.
                val base: String = mContext.getExternalFilesDir(null).toString() + File.separator
                val basePath: String = File(base).canonicalPath + File.separator
                if (!entry!!.isDirectory) {
                    // The canonical form resolves .. first, so an entry ../x lands beside the root
                    // and fails the prefix test. The separator on basePath keeps a sibling such as
                    // files2 from matching files.
                    val c: File = File(base+entry!!.getName()).canonicalFile
                    if (!c.path.startsWith(basePath)) {
                        throw IOException("Zip entry outside target folder: " + entry!!.getName())
                    }
                    // Splits at the last slash to create parent folders. For example,
                    // .../files/Bloodpressurediary/mydb gives dir .../files/Bloodpressurediary and
                    // name mydb.
                    val fileName = c.path.substring(c.path.lastIndexOf("/") + 1)
                    val dir = c.path.substring(0, c.path.lastIndexOf("/"))
                    File(dir).mkdirs()
                    val result1 = File(dir, fileName)
                    result1.createNewFile()
                    val outputStream = FileOutputStream(result1)
                    var count = 0
                    while ((zipIS.read(buffer).also { count = it }) > 0) {
                        outputStream.write(buffer, 0, count)
                    }
                    outputStream.flush()
                    outputStream.close()
                } else {
                    val f = File(base + entry!!.getName())
                    // Appending the separator lets a directory entry that resolves to the root
                    // itself pass the check.
                    if (!(f.canonicalPath + File.separator).startsWith(basePath)) {
                        throw IOException("Zip entry outside target folder: " + entry!!.getName())
                    }
                    f.mkdir()
                }
            }
            result = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
