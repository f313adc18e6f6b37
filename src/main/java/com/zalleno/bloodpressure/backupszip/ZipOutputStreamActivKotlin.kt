/*
 * Streams a list of files into a single zip archive through zip4j, one entry after another. A
 * single ZipParameters object and a single read buffer are shared by all entries. Only the entry
 * name and size change between files. Each entry is opened with putNextEntry, filled from the
 * file, and closed before the next one starts.
 */
package com.zalleno.bloodpressure.backupszip

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod

/**
 * Writes the given files into one zip with zip4j, the counterpart of ZipInputStreamActiv. Each
 * entry is named by the bare file name, because the restore looks for "mydb" and
 * "preferenceBackup.xml" directly in Bloodpressurediary/. The password is used only when encrypt
 * is true. Closing the zip stream also closes outputStream.
 */
class ZipOutputStreamActivKotlin {

    fun zipOutputStreamExample(outputStream: OutputStream, filesToAdd: List<File>, password: CharArray?,
                               compressionMethod: CompressionMethod, encrypt: Boolean,
                               encryptionMethod: EncryptionMethod, aesKeyStrength: AesKeyStrength) {
        // The settings are built once for the whole archive. Only fileNameInZip and entrySize are
        // overwritten for each file, so every entry has the same compression and encryption.
        val zipParameters = buildZipParameters(compressionMethod, encrypt, encryptionMethod, aesKeyStrength)
        val buffer = ByteArray(16_384)

        // The constructor that takes a password is used only when encrypt is true, so a null
        // password is fine for unencrypted archives.
        val zipStream = if (encrypt) ZipOutputStream(outputStream, password) else ZipOutputStream(outputStream)
        zipStream.use { zos ->
            for (fileToAdd in filesToAdd) {
                Log.e("Bloodpressurediary", " Zipping file name : " + fileToAdd.name)
                // Reusing the shared parameters is safe only because the name and size are written
                // here before every putNextEntry.
                zipParameters.fileNameInZip = fileToAdd.name
                // zip4j needs the size up front for STORE entries.
                zipParameters.entrySize = fileToAdd.length()
                // The entry has to be opened before any write. Bytes written after closeEntry and
                // before the next putNextEntry would belong to no entry.
                zos.putNextEntry(zipParameters)

                FileInputStream(fileToAdd).use { inputStream ->
                    while (true) {
                        // read returns -1 at the end of the file, which ends the loop. An empty
                        // file writes no bytes but still gets its entry.
                        val length = inputStream.read(buffer)
                        if (length <= 0) {
                            break
                        }
                        zos.write(buffer, 0, length)
                    }
                }
                // Closing the entry finishes this file's data so that the next putNextEntry starts
                // cleanly.
                zos.closeEntry()
            }
        }
    }

    /**
     * Maps the four arguments one to one onto a new ZipParameters, with no checks on how they
     * combine.
     */
    private fun buildZipParameters(compressionMethod: CompressionMethod, encrypt: Boolean,
                                   encryptionMethod: EncryptionMethod, aesKeyStrength: AesKeyStrength): ZipParameters {
        val zipParameters = ZipParameters()
        zipParameters.compressionMethod = compressionMethod
        zipParameters.encryptionMethod = encryptionMethod
        zipParameters.aesKeyStrength = aesKeyStrength
        zipParameters.isEncryptFiles = encrypt
        return zipParameters
    }
}
