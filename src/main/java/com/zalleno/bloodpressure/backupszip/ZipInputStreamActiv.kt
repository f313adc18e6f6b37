/*
 * Extracts every entry of a zip stream, with or without a password, into the app's
 * Bloodpressurediary external folder using zip4j's streaming reader, and reports success as a
 * boolean. entryFile chooses each target path and rejects any that would fall outside that folder.
 */
package com.zalleno.bloodpressure.backupszip

import android.content.Context
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import net.lingala.zip4j.io.inputstream.ZipInputStream

class ZipInputStreamActiv {

    fun extractWithZipInputStream(context: Context, zipFile: FileInputStream, password: CharArray? , encrypt:Boolean):Boolean {
        try {
            val bufferSize = 16_384 /* 16 kb */

            // The password is used only when encrypt is true. Any exception from the reader or
            // from file writes is caught below and returns false, and files already written stay
            // on disk.
            val zipStream = if(encrypt) ZipInputStream(zipFile, password) else ZipInputStream(zipFile)
            val buffer = ByteArray(bufferSize)

            var zipEntry = zipStream.nextEntry

            while (zipEntry != null) {
                val file = entryFile(context.getExternalFilesDir(("Bloodpressurediary/")), zipEntry.fileName)
                if(zipEntry.fileName!=null){
                    Log.e("Bloodpressurediary"," Unzipping wifi direct file name : "+zipEntry.fileName)
                }
                val outputStream = FileOutputStream(file)

                while (true) {
                    val length = zipStream.read(buffer)

                    if (length <= 0) {
                        break
                    }

                    outputStream.write(buffer, 0, length)
                }

                outputStream.flush()
                outputStream.close()

                zipEntry = zipStream.nextEntry
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
        return true
    }

    private fun entryFile(dir: File?, name: String): File {
        val file = File(dir, name)
        // Compares canonical paths with a trailing separator. An entry ../x resolves outside the
        // folder and throws, and a sibling such as Bloodpressurediary2 cannot match the prefix.
        val basePath = (dir ?: File("")).canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(basePath)) {
            throw IOException("Zip entry outside target folder: $name")
        }
        return file
    }
}
