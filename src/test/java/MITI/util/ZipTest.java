/*
 * Exercises Zip through its command-line main and through the constructor with unzip, on zips that
 * writeZip builds in a JUnit temporary folder. The tests cover a round trip of a nested folder,
 * and directory entries unpacked into a missing target and again into an existing one. They also
 * cover a relative target folder and an entry path that climbs out of the target.
 */
package MITI.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipTest {

    @TempDir
    Path dir;

    private void writeZip(Path zip, String... entries) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                // Names ending in '/' become directory entries with no data, and every other entry
                // holds its own name as content.
                if (!entry.endsWith("/")) {
                    out.write(entry.getBytes());
                }
                out.closeEntry();
            }
        }
    }

    @Test
    void packsAndUnpacksThroughTheCommandLine() throws IOException {
        Path src = Files.createDirectories(dir.resolve("src/sub"));
        Files.writeString(dir.resolve("src/a.txt"), "hello");
        Files.writeString(src.resolve("b.txt"), "deep");
        // The descriptor is an XML file whose zip element names, in its path attribute, the
        // archive that both commands use.
        Path descriptor = Files.writeString(dir.resolve("d.xml"), "<zip path=\"" + dir.resolve("a.zip") + "\"/>");

        Zip.main(new String[] {"zip", descriptor.toString(), dir.resolve("src").toString()});
        Path out = dir.resolve("out/new");
        // The target out/new does not exist yet, so unzip has to create the missing parent
        // folders.
        Zip.main(new String[] {"unzip", descriptor.toString(), out.toString()});

        assertArrayEquals(Files.readAllBytes(dir.resolve("src/a.txt")), Files.readAllBytes(out.resolve("a.txt")));
        assertArrayEquals(Files.readAllBytes(src.resolve("b.txt")), Files.readAllBytes(out.resolve("sub/b.txt")));
    }

    @Test
    void unpacksDirectoryEntriesIntoNewExistingAndRelativeFolders() throws IOException {
        Path zip = dir.resolve("d.zip");
        writeZip(zip, "sub/", "sub/deeper/", "sub/deeper/c.txt");
        Path out = dir.resolve("new/out");

        assertTrue(new Zip(zip.toFile(), out.toFile()).unzip());
        // The second unzip runs over the folders and file left by the first and must still
        // succeed.
        assertTrue(new Zip(zip.toFile(), out.toFile()).unzip());
        assertTrue(Files.isDirectory(out.resolve("sub/deeper")));
        assertTrue(Files.exists(out.resolve("sub/deeper/c.txt")));

        Path flat = dir.resolve("flat.zip");
        writeZip(flat, "c.txt");
        // A relative folder resolves against the working directory, so the finally block removes
        // the file and then the folder.
        File relative = new File("zip-test-relative");
        try {
            assertTrue(new Zip(flat.toFile(), relative).unzip());
            assertTrue(new File(relative, "c.txt").exists());
        } finally {
            new File(relative, "c.txt").delete();
            relative.delete();
        }
    }

    @Test
    void refusesAnEntryOutsideTheTarget() throws IOException {
        Path zip = dir.resolve("evil.zip");
        writeZip(zip, "../evil.txt");
        Path out = Files.createDirectories(dir.resolve("out"));

        // The entry '../evil.txt' would land in dir itself, so unzip must throw IOException and
        // leave nothing there.
        assertThrows(IOException.class, () -> new Zip(zip.toFile(), out.toFile()).unzip());
        assertFalse(Files.exists(dir.resolve("evil.txt")));
    }
}
