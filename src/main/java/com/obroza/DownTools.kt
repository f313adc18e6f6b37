/*
 * Downloads an XML file to a fixed name in the app's external files directory, then reads it back
 * or parses XML strings with the pull parser or the DOM parser. Both download overloads,
 * parseAutFile and downloadAndCheck build the same File from mContext, so that file is the state
 * they share. downloadAndCheck runs the whole flow: on an IO coroutine it empties and refills the
 * file, then on the main thread parses it and compares the first user element with
 * ConstantValues.licenceList(). getRootNode and getValuesFromXml work on strings only.
 */
package com.obroza

import android.content.Context
import android.os.Build
import android.util.Log
import android.util.Xml

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.ArrayList

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.zalleno.bloodpressure.configs.ConstantValues

import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class DownTools(context: Context) {
    private var mContext: Context = context

    /**
     * Overwrites the shared file with the whole response body, since FileOutputStream opens
     * without append; use closes both streams even if the copy throws.
     */
    @Throws(IOException::class)
    fun download(link: String) {
        val context = mContext
        val file = File(context.getExternalFilesDir("Bloodpressurediary/"), "Afile.xml")
        val url = URL(link)
        url.openStream().use { input ->
            FileOutputStream(file).use { fileOut ->
                input.copyTo(fileOut)
            }
        }
    }

    /**
     * Writes the same file but reports progress and returns the bytes written. A call with only a
     * link resolves to the one-argument overload, as Kotlin prefers the candidate that uses no
     * default values.
     */
    @Throws(IOException::class)
    fun download(
        link: String,
        progress: ((downloadBytes: Long, filesize: Long) -> Unit)? = null
    ): Long {
        val url = URL(link)
        val file = File(mContext.getExternalFilesDir("Bloodpressurediary/"), "Afile.xml")
        // This connection only supplies the size; the bytes come from a second stream opened
        // below.
        val conn = url.openConnection()
        conn.connect()
        // contentLengthLong exists from API 24, so older devices use the Int getter; both give -1
        // when the server sends no length.
        val filesize =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conn.contentLengthLong
            } else {
                conn.contentLength.toLong()
            }
        url.openStream().use { input ->
            FileOutputStream(file).use { fileOut ->
                val data = ByteArray(8192)
                var downloadBytes = 0L
                var count = input.read(data)
                while (count >= 0) {
                    fileOut.write(data, 0, count)
                    downloadBytes += count
                    // Called after every chunk: a 20000-byte body read in full 8192-byte chunks
                    // reports 8192, 16384 and 20000, each with the same filesize. Shorter reads
                    // give more calls.
                    progress?.invoke(downloadBytes, filesize)
                    count = input.read(data)
                }
                return downloadBytes
            }
        }
    }

    /**
     * Reads an ImageList asset whose children must all be empty Image elements, logging the sheet
     * name and each image's attributes.
     */
    @Throws(XmlPullParserException::class)
    private fun testXML() {
        val mngr = mContext.assets
        try {
            mngr.open("xmlfile.xml").use { inputStream ->
                lateinit var parser: XmlPullParser
                parser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES,false)
                parser.setInput(inputStream, null)
                parser.nextTag() // move to the root element
                var indexNode = 0
                parser.require(XmlPullParser.START_TAG, null, "ImageList")
                Log.e("ImageList", "SpriteSheetName = " + parser.getAttributeValue(null,"SpriteSheetName"))
                // Stops at the first END_TAG at this depth, the closing ImageList; text events
                // fail the START_TAG check and are skipped.
                while (parser.next()!= XmlPullParser.END_TAG) {
                    if (parser.eventType == XmlPullParser.START_TAG) {
                        // A child other than Image throws XmlPullParserException, which leaves the
                        // method because only IOException is caught.
                        parser.require(XmlPullParser.START_TAG, null, "Image")
                        indexNode++
                        Log.e(
                            "xmlNode",
                            "img $indexNode Name = "
                                    + parser.getAttributeValue(null, "Name")
                                    + " x = "
                                    + parser.getAttributeValue(null, "x")
                                    + " y = "
                                    + parser.getAttributeValue(null, "y")
                                    + " width = "
                                    + parser.getAttributeValue(null, "width")
                                    + " height = "
                                    + parser.getAttributeValue(null, "height")
                        )
                        // Image may not contain child elements: nextTag must land on its own end
                        // tag or require throws.
                        parser.nextTag()
                        parser.require(XmlPullParser.END_TAG, null, "Image")
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mngr.close()
    }

    /**
     * Opens the downloaded file, checks the root is users and logs the user attribute; a missing
     * file is only printed.
     */
    @Throws(XmlPullParserException::class)
    fun parseAutFile() {
        try {
            val file = File(mContext.getExternalFilesDir("Bloodpressurediary/"), "Afile.xml")
            FileInputStream(file).use { inputStream ->
                val parser: XmlPullParser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputStream, null)
                parser.nextTag() // move to the root element
                parser.require(XmlPullParser.START_TAG, null, "users")
                parser.require(XmlPullParser.START_TAG, null, "user")
                Log.e(
                    "Bloodp", " Name = " + parser.getAttributeValue(null, "user")
                )
                parser.require(XmlPullParser.END_TAG, null, "user")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        val XML_CONTENT = "<DatosClientes>" +
                "<User>Prueba</User>" +
                "<intUserNumber>1487</intUserNumber>" +
                "<IdUser>1328</IdUser>" +
                "</DatosClientes>"
    }

    /**
     * Returns the root of the parsed string, or null after printing the message when the parser
     * cannot be built, the XML is malformed or reading fails.
     */
    fun getRootNode(xmlString: String): Element? {
        var element: Element? = null
        try {
            val documentBuilderFactory = DocumentBuilderFactory.newInstance()
            val documentBuilder = documentBuilderFactory.newDocumentBuilder()
            val inputSource = InputSource(StringReader(xmlString))
            val document = documentBuilder.parse(inputSource)
            element = document.documentElement
        } catch (e: ParserConfigurationException) {
            System.err.println(e.message)
        } catch (e: SAXException) {
            System.err.println(e.message)
        } catch (e: IOException) {
            System.err.println(e.message)
        }
        return element
    }

    /**
     * "*" matches every element below the root in document order, and textContent joins all text
     * under each; XML_CONTENT yields Prueba, 1487 and 1328.
     */
    fun getValuesFromXml(xmlString: String): List<String> {
        val root: Element? = getRootNode(xmlString)
        val list = root?.getElementsByTagName("*")
        val values: MutableList<String> = ArrayList()
        for (i in 0 until list!!.length) {
            val node: Node = list.item(i)
            val textContent: String = node.getTextContent()
            values.add(textContent)
            println(textContent)
        }
        return values
    }

    fun downloadAndCheck() {
        // The scope is created here and not kept, so the caller can neither wait for nor cancel
        // the work.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = File(mContext.getExternalFilesDir("Bloodpressurediary/"), "Afile.xml")
                // An existing file is replaced by an empty one before the download refills it.
                if (file.exists()) {
                    file.delete()
                    file.createNewFile()
                }
                download("https://www.download-server.example/Afile.xml")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                try {
                    val file = File(mContext.getExternalFilesDir("Bloodpressurediary/"), "Afile.xml")
                    val inputStream = FileInputStream(file)
                    val factory = DocumentBuilderFactory.newInstance()
                    val documentBuilder = factory.newDocumentBuilder()
                    val document = documentBuilder.parse(inputStream)
                    val rootElement = document.documentElement
                    document.documentElement.normalize()
                    // Only the first user and first version elements are read; if one is missing,
                    // item(0) is null and the exception is caught below.
                    val list = rootElement.getElementsByTagName("user")
                    val textContent = list.item(0).getTextContent()
                    Log.e("blood"," value is " + textContent)

                    val list2 = rootElement.getElementsByTagName("version")
                    Log.e("blood"," Version is "+ list2.item(0).textContent )
                    val arraylitout = ConstantValues.licenceList()
                    for (i in arraylitout) {
                        // An exact, case-sensitive match against the user element's text; only a
                        // match is logged.
                        if (i == textContent) {
                            Log.e("Bloodpressurediary", "The licence key was found in the list")
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
