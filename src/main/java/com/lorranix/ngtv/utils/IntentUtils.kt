package com.lorranix.ngtv.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.lorranix.common.extensions.closeQuietly
import com.lorranix.common.extensions.parseUriWithScheme
import com.lorranix.common.extensions.toFileUri
import com.lorranix.common.utils.AndroidUtil
import com.lorranix.ngtv.domain.helpers.logger.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

object IntentUtils {
    /**
     * Resolves the Uri of the file passed with the intent.
     *
     * Mail attachments are copied into the Download folder, media Uris are resolved to file Uris,
     * other content Uris are turned into "fd://" Uris.
     * @return the resolved Uri, or null if it couldn't be resolved
     */
    @JvmStatic
    fun getFilePathFromUri(intent: Intent, context: Context): Uri? {
        // The root of external storage; the attachment branch builds its Download folder under it.
        val externalPath = Environment.getExternalStorageDirectory().path
        var fileUri = intent.data
        if (fileUri != null && TextUtils.equals(fileUri.scheme, "content")) {
            if ("com.fsck.k9.attachmentprovider" == fileUri.host || "gmail-ls" == fileUri.host) {
                // handle Email apps with content provider strategy, like "com.fsck.k9.attachmentprovider"
                var cr: Cursor? = null
                var input: InputStream? = null
                var output: FileOutputStream? = null
                try {
                    cr = context.contentResolver.query(
                        fileUri,
                        arrayOf(OpenableColumns.DISPLAY_NAME),
                        null,
                        null,
                        null
                    )
                    if (cr == null) {
                        // Returning here still runs the finally block below.
                        return null
                    }
                    cr.moveToFirst()
                    // Only the display name is needed, to name the local copy.
                    val filename = cr.getString(cr.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    cr.close()

                    val downloadDir = File("$externalPath/Download")
                    // File(...).name keeps only the last path segment, so a display name like
                    // "../x/movie.mkv" becomes "movie.mkv" inside Download.
                    val target = File(downloadDir, File(filename.toString()).name)
                    // The canonical path must lie below Download; a name that still resolves
                    // elsewhere, such as "..", returns null before anything is written.
                    if (!target.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                        return null
                    }

                    input = context.contentResolver.openInputStream(fileUri)
                    output = FileOutputStream(target)
                    val buffer = ByteArray(1024)
                    var index: Int
                    if (input != null) {
                        // Copies in 1024-byte chunks until read returns -1; a 2500-byte attachment
                        // takes reads of 1024, 1024 and 452 bytes.
                        index = input.read(buffer)
                        while (index >= 0) {
                            output.write(buffer, 0, index)
                            index = input.read(buffer)
                        }
                    }
                    // From here on the caller gets the local copy, not the mail provider's Uri.
                    fileUri = target.path.toFileUri()
                } catch (ignored: Exception) {
                    // Any failure while querying or copying drops the attachment and yields null.
                    Logger.logError(
                        AndroidUtil::class.java.simpleName,
                        "Couldn't download file from mail URI"
                    )
                    return null
                } finally {
                    // Runs on every exit, including the early returns; the cursor close covers
                    // failures that happen before the explicit close above.
                    input.closeQuietly()
                    output.closeQuietly()
                    cr?.close()
                }
            } else if (TextUtils.equals(fileUri.authority, "media")) {
                // Obtain file path from media or MMS
                var mediaUri: Uri? = null
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(
                        fileUri,
                        arrayOf(MediaStore.Images.Media.DATA),
                        null,
                        null,
                        null
                    )
                    if (cursor == null) {
                        // Without a cursor, the content Uri is handed back as it came.
                        return fileUri
                    }

                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // An empty result leaves mediaUri null, so the method then returns null.
                    if (cursor.moveToFirst()) {
                        mediaUri = cursor.getString(columnIndex).toFileUri()
                    }
                    cursor.close()
                } catch (eix: Exception) {
                    cursor?.close()
                    // Only a Uri without a scheme is rebuilt as a file Uri from its path;
                    // otherwise the content Uri is returned as it is.
                    if (fileUri != null && fileUri.scheme == null) {
                        fileUri = fileUri.path.toFileUri()
                    }
                    Logger.logError(
                        AndroidUtil::class.java.simpleName,
                        "Couldn't read the file from media or MMS"
                    )
                    return fileUri
                }
                fileUri = mediaUri
            } else {
                // Obtain a file descriptor from any other content provider
                try {
                    val pfd = context.contentResolver.openFileDescriptor(fileUri, "r")
                    fileUri = if (pfd != null) {
                        ("fd://" + pfd.fd).parseUriWithScheme()
                    } else {
                        null
                    }
                } catch (ignored: FileNotFoundException) {
                    // Only FileNotFoundException is caught here, and it yields null after logging.
                    Logger.logError(
                        AndroidUtil::class.java.simpleName,
                        "Couldn't understand the intent"
                    )
                    return null
                }
            }
        }
        // Intent data that was null or not a content Uri reaches here unchanged.
        return fileUri
    }
}
