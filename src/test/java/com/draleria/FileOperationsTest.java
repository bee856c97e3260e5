/*
 * Tests that FileOperations creates and writes the ConfigsSettings7.4 folder under external
 * storage, and that a second write replaces the file's whole content.
 */
package com.draleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.WELMELOR.FileOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {

    @Test
    public void settingsFileIsWrittenUnderExternalStorageAndReplaced() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory() + "/ConfigsSettings7.4/");
        FileOperations.createFolder(FileOperations.SettingsFolder);
        assertTrue(folder.isDirectory());

        // The first content is longer, so reading back exactly the second proves the file was
        // truncated rather than overwritten in place; both overloads reach the same file.
        FileOperations.writeToFile("camera.xml", "<settings>first and longer</settings>");
        FileOperations.writeToFile(FileOperations.CommonFolder, "camera.xml", "<settings/>");
        assertEquals("<settings/>", new String(Files.readAllBytes(new File(folder, "camera.xml").toPath())));
    }
}
