/*
 * Downloads a URL to a file and unpacks a zip archive into a directory, with all blocking I/O on
 * the IO dispatcher. downloadZipFile copies the response in 1 KB chunks and reports percentage
 * progress on the main dispatcher after each chunk. extractZip expects an existing archive, such
 * as one written by downloadZipFile. It writes every entry that stays inside the destination, then
 * removes archive leftovers and deletes the archive.
 */
package com.bramerel.edit.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FileDownloader {
    suspend fun downloadZipFile(
        urlString: String,
        destinationFile: File,
        progressCallback: (Int) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                val url = URL(urlString)
                val connection = url.openConnection()
                connection.connect()

                val inputStream: InputStream =
                    BufferedInputStream(connection.getInputStream())
                val outputStream = FileOutputStream(destinationFile)

                // URLConnection reports -1 here when the length is unknown or does not fit in an
                // Int.
                val totalSize = connection.contentLength
                var downloadedSize = 0
                val data = ByteArray(1024)
                var count: Int

                // read returns the number of bytes it filled, which may be fewer than 1024, or -1
                // at end of stream; also captures that value into count.
                while (inputStream.read(data).also { count = it } != -1) {
                    downloadedSize += count
                    outputStream.write(data, 0, count)
                    // Content length is -1 when the server does not report it
                    val progress =
                        if (totalSize > 0) (downloadedSize * 100L / totalSize).toInt() else 0

                    // The percentage above multiplies in Long so large byte counts do not overflow
                    // Int: 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25.
                    withContext(Dispatchers.Main) {
                        progressCallback(progress)
                    }
                    // A cancellable suspension point per chunk, adding at least 5 ms for every
                    // chunk read.
                    delay(5)
                }

                // Reached only when the whole body was read without an exception.
                outputStream.flush()
                outputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                // A failure is reported as progress 0, the same value sent while the size is
                // unknown, and the exception is then passed on to the caller.
                withContext(Dispatchers.Main) {
                    progressCallback(0)
                }
                throw e
            }
        }
    }


    /**
     * Errors are passed on to the caller; the zip is deleted only if extraction finishes without an exception.
     */
    suspend fun extractZip(zipFile: File, destinationDir: File) {
        withContext(Dispatchers.IO) {
            val zipInputStream = ZipInputStream(FileInputStream(zipFile))
            // The trailing separator stops a sibling such as "dest2" from passing a prefix check
            // against "dest".
            val destinationPath = destinationDir.canonicalPath + File.separator
            var zipEntry = zipInputStream.nextEntry
            while (zipEntry != null) {
                // Entry names are relative paths such as "a/b.txt", resolved under destinationDir.
                val entryFile = File(destinationDir, zipEntry.name)
                // Skip entries whose path would leave the destination directory
                if (!entryFile.canonicalPath.startsWith(destinationPath)) {
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                if (zipEntry.isDirectory) {
                    entryFile.mkdirs()
                } else {
                    // Parent folders are created here because a file entry can come before its
                    // directory entry, or have none.
                    val parentDir = entryFile.parentFile
                    if (parentDir != null) {
                        parentDir.mkdirs()
                    }

                    val fileOutputStream = FileOutputStream(entryFile)
                    val buffer = ByteArray(1024)
                    var count: Int

                    // On a ZipInputStream, -1 marks the end of the current entry, not of the whole
                    // archive.
                    while (zipInputStream.read(buffer).also { count = it } != -1) {
                        fileOutputStream.write(buffer, 0, count)
                    }

                    fileOutputStream.close()
                }
                zipEntry = zipInputStream.nextEntry
            }
            zipInputStream.closeEntry()
            zipInputStream.close()

            deleteJunkFiles(destinationDir)
            zipFile.delete()
        }
    }

    // Removes macOS archive leftovers and hidden files from the extracted directory
    private fun deleteJunkFiles(directory: File) {
        // Only direct children are checked, so hidden files in nested folders stay, and folders
        // whose names start with "." are kept.
        if (directory.exists() && directory.isDirectory) {
            val innerFiles = directory.listFiles()
            if (innerFiles != null) {
                for (innerFile in innerFiles) {
                    if (innerFile.isDirectory) {
                        if (innerFile.name == "__MACOSX") {
                            innerFile.deleteRecursively()
                        }
                    }

                    if (innerFile.isFile && (innerFile.name.startsWith(".") || innerFile.name.contains(
                            "__MACOSX"
                        ))
                    ) {
                        innerFile.delete()
                    }
                }
            }

        }
    }
}
