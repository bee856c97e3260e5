/*
 * Writes string data to files under the external storage root and creates any missing parent
 * directories first. Paths are built by plain string concatenation, so the folder argument must
 * start and end with a separator, as SettingsFolder does. The two-argument writeToFile always
 * targets that settings folder, and write errors are dropped without a trace.
 */
package com.WELMELOR;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileOperations {

    public static final String SettingsFolder = "/ConfigsSettings7.4/";
    public static final String CommonFolder = SettingsFolder;
    private static void createAbsoluteFolder(String folderAbsoluteName) {
        //Create Folder
        //Make sure the path directory exists.
        File folder = new File(folderAbsoluteName);
        // The result of mkdirs is ignored, so a failure to create the folder only surfaces later
        // as an IOException, which the catch below swallows.
        if (!folder.exists())
            folder.mkdirs(); //Create directory for path if not exists.
    }

    public static void createFolder(String file) {
        //Make sure the path directory exists.
        createAbsoluteFolder(Environment.getExternalStorageDirectory() + file);
    }

    public static void writeToFile(String file, String data) {
        writeToFile(CommonFolder, file, data);
    }

    public static void writeToFile(String folder, String file, String data) {
        //Write file
        File myFile = new File(Environment.getExternalStorageDirectory() + folder + file);
        // The parent is taken from the full path, so a file name such as "sub/a.txt" also gets its
        // "sub" folder created.
        createAbsoluteFolder(myFile.getParent());

        try {
            myFile.createNewFile();

            // FileOutputStream truncates an existing file, and try-with-resources closes the
            // writer, which flushes it, before the stream.
            try (FileOutputStream fOut = new FileOutputStream(myFile);
                 OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut)) {
                myOutWriter.append(data);
            }

        } catch (IOException e) {
            // Write failures are ignored
        }

    }
}
