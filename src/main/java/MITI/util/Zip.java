package MITI.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Used to zip and unzip files 
 */
public class Zip
{
    private File zipFile;
    private File unpackedDir;
    private File [] fileList;

    /**
     * Constructor for a zip object
     * @param zipfile - the File object representing the zip file
     * @param toDir - the File object representing the unpacked directory
     * @param list - an array of File objects that we want to pack, may be null
     */
    public Zip (File zipfile, File toDir, File ... list)
    {
        this.zipFile = zipfile;
        this.unpackedDir = toDir;
        this.fileList = list;
    }
    
    /**
     * Turns an entry name into a relative local path. Example: "C:/a/b.txt" loses "C:" and then
     * the leading '/', giving "a/b.txt", which becomes "a\b.txt" where the separator is '\'. A
     * bare "C:" of length 2 is left as it is.
     */
    protected static String cleanZipName (String name)
    {
        /* Remove a drive prefix and any leading '/' */
        if (name.length() > 2 && name.charAt(1) == ':') {
            name = name.substring(2);
        }
        // Removes every leading '/', so "///x" becomes "x" and "///" becomes "".
        while (name.length() > 0 && name.charAt(0) == '/') {
            name = name.substring(1);
        }
        if ('/' != File.separatorChar) {
            name = name.replace('/', File.separatorChar);
        }
        return name;
    }
    
    /**
     * Tells whether a file lies within a directory, once both paths are resolved.
     *
     * @param dir the directory
     * @param f the file
     * @return true if f is dir or lies below it
     * @exception IOException if a path cannot be resolved
     */
    private static boolean isWithin (File dir, File f)
        throws IOException
    {
        // Canonical paths resolve "." and ".." segments, so an entry such as "../x" is judged by
        // where it really lands.
        String dirPath = dir.getCanonicalPath();
        String path = f.getCanonicalPath();
        if (path.equals(dirPath)) {
            return true;
        }
        // The trailing separator keeps a sibling with a longer name from matching. Without it,
        // "/tmp/outx/f" would count as lying within "/tmp/out".
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        return path.startsWith(dirPath);
    }
    
    /** Makes all the directories starting from the dir and going up the
     * tree.
     *
     * @param dir the directory
     * @return true if the directory has successfully been created 
     */
    protected static boolean mkDirs(File dir)
    {
        // Creates missing ancestors first, top down, and then this directory. A path that already
        // exists counts as success.
        if (!dir.exists()) {
            if (!mkDirs(dir.getAbsoluteFile().getParentFile())) {
                return false;
            }
            return dir.mkdir();
        }
        return true;
    }

    /**
     * Writes the contents of a zipfile entry to an open File
     * 
     * @param outFile - the file to write to
     * @param istream - the ZipInputStream for the zip file
     * @param buf the buffer to read the data into
     * @exception IOException - thrown if an error occurs when writing the file
     * @return true if the file was written successfully
     */
    private boolean unzipFile (File outFile, ZipInputStream istream, byte [] buf) 
        throws IOException
    {
        BufferedOutputStream ostream =
            new BufferedOutputStream(new FileOutputStream (outFile));
        
        int bytesRead = 0;
        
        // ZipInputStream.read returns -1 at the end of the current entry, so this copies exactly
        // one entry, not the rest of the archive.
        try {
            while (0 < (bytesRead = istream.read(buf))) {
                ostream.write(buf, 0, bytesRead);
            }
        } finally {
            ostream.close();
        }
 
        return true;
    }

    /**
     * Unpacks the zip file
     * 
     * @return true once all entries have been unpacked, false if a file could not be written
     * @exception IOException 
     */
    @SuppressWarnings("resource")
	public boolean unzip ()
        throws IOException
    {
    	
        // One 32 KiB buffer is reused for every entry.
        final int BUFSIZE = 32768;
        
        FileInputStream finput = null;
        ZipInputStream zinput = null;

        try {
            finput = new FileInputStream(this.zipFile);
            zinput = new ZipInputStream(new BufferedInputStream(finput));
            // The trailing separator lets entry names be appended directly as children of the
            // target directory.
            String outputDir = this.unpackedDir.getPath()+File.separator;
            File outputBase = new File(outputDir);
            byte[] dataBuffer = new byte[BUFSIZE];
            ZipEntry entry = null;
            while ((entry = zinput.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    // make the directory
                    String dirName = outputDir + entry.getName();
                    File newDir = new File(dirName);
                    // Checked before anything is created, so an entry that resolves outside the
                    // target directory aborts the whole unpack.
                    if (!isWithin(outputBase, newDir)) {
                        throw new IOException ("Entry is outside the target dir: "+entry.getName());
                    }
                    // Missing parents are created too, and an existing directory is accepted.
                    if (!mkDirs(newDir)) {
                        throw new IOException ("Could not make new dir "+newDir.getPath());
                    }
                } else {
                    // Drive prefixes and leading slashes are stripped before the containment check
                    // below.
                    String outputFileName = cleanZipName(entry.getName());
                    outputFileName = outputDir + outputFileName;
                    File newFile = new File(outputFileName);
                    if (!isWithin(outputBase, newFile)) {
                        throw new IOException ("Entry is outside the target dir: "+entry.getName());
                    }
                    // Parents are created here because an archive need not hold separate entries
                    // for the directories of its files.
                    mkDirs (newFile.getParentFile());
                    if (!this.unzipFile (newFile, zinput, dataBuffer)) {
                        return false;
                    }
                }
            }
            return true;
        } finally {
            if (zinput != null) {
                zinput.close();
            }
            // Closed separately so the file is released even if the ZipInputStream was never
            // built.
            if (finput != null) {
            	finput.close();
            }
        }
    }

    /**
     * Compresses a file into the zip file
     * 
     * @param zipStream - the stream to write to
     * @param baseName - the base path name of the file
     * @param buf - the buffer to fill and write out
     * @param f - the file that will be zipped
     * @exception IOException 
     */
    private void zipAFile (ZipOutputStream zipStream, String baseName, byte [] buf, File f) 
        throws IOException
    {
        // Precondition: f's absolute path starts with baseName, since only that many characters
        // are cut off. Example: base "/data/out/" and file "/data/out/sub/a.txt" give "sub/a.txt".
        String name = f.getAbsolutePath();
        name = name.substring(baseName.length());
        if (File.separatorChar != '/')
        {
            // Zip entry names always use '/' as the separator.
            name = name.replace(File.separatorChar,'/');
        }
        ZipEntry entry = new ZipEntry(name);
        // Keeps the file's modification time in the archive.
        entry.setTime(f.lastModified());

        //create the next zip entry and add it to the zip output stream
        zipStream.putNextEntry(entry);

        //open a file input stream to the file
        FileInputStream inStream = new FileInputStream(f);
        int bytesIn = 0;
        try {
            do {
                bytesIn = inStream.read(buf);
                if (bytesIn > 0)
                    zipStream.write(buf, 0, bytesIn);
            } while (bytesIn > 0);
        } finally {
            inStream.close();
        }
        // Each entry must be closed before the next putNextEntry.
        zipStream.closeEntry();
    }

    /**
     * Compresses a list of files into the zip file
     * 
     * @param zipStream - the stream to write to
     * @param baseName - the base path name for all the files
     * @param buf - the buffer to read the data into
     * @param list - the files to zip
     * @throws IOException
     */
    private void zipAList (ZipOutputStream zipStream, 
                           String baseName, byte [] buf, File [] list) 
        throws IOException
    {
        //iterate over the list of files in the array
        for (int i = 0; i < list.length; i++) {
            File theFile = list[i];
            // Null array elements are skipped, as are paths that do not exist.
            if (theFile == null) {
                continue;
            }
            if (!theFile.exists()) {
                continue;
            }
            //if it is a directory recurse
            if (theFile.isDirectory()) {
                // Directories get no entry of their own and only files are stored, so an empty
                // directory does not appear in the archive.
                zipAList (zipStream, baseName, buf, theFile.listFiles());
            } else {
                zipAFile (zipStream, baseName, buf, theFile);
            }
        } //iterate over the list of files in the array
    }


    /**
     * Packs the zip file
     *
     * @exception IOException 
     * @return true if successful
     */
    public boolean zip ()
        throws IOException
    {
        //open the output stream
        FileOutputStream outStream = new FileOutputStream(this.zipFile);
        ZipOutputStream zipStream = new ZipOutputStream(outStream);

        // A trailing separator makes the names cut by zipAFile relative, with no leading
        // separator.
        String unpackedDirName = this.unpackedDir.getAbsolutePath();
        char last = unpackedDirName.charAt (unpackedDirName.length()-1);
        if (last != File.separatorChar) {
            unpackedDirName += File.separator;
        }
        //allocate a buffer
        byte[] buffer = new byte [16*1024];

        // A null or empty list packs the whole directory. Listed files must lie below
        // unpackedDir, since their names are cut relative to it.
        try {
            if (this.fileList == null || this.fileList.length == 0) {
                zipAList (zipStream, unpackedDirName, buffer, this.unpackedDir.listFiles());
            } else {
                zipAList (zipStream, unpackedDirName, buffer, this.fileList);
            }

            // Closing writes the zip's central directory, and the file is not a readable archive
            // before that.
            zipStream.close();
        } finally {
            // Releases the file when packing fails too; after zipStream.close() this does nothing.
            outStream.close();
        }
        return true;
    }

    /**
     * Command line entry point; args[1] is an XML descriptor whose root
     * element's "path" attribute names the zip file
     * @param args - command line arguments
     */
    public static void main (String [] args)
    {
        // With fewer than three arguments, all of them are replaced by these defaults.
        if (args.length < 3) {
            // defaults used when too few arguments are given
            args = new String[3];
            args[0] = "unzip";
            args[1] = "C:\\Users\\sampleuser\\AppData\\Local\\Temp\\samplezip.xml";
            args[2] = "C:\\Users\\sampleuser\\AppData\\Local\\Temp\\unzippy";
            // The directory with the "2" suffix is used when it exists.
            File z2 = new File (args[2]+"2");
            if (z2.exists()) {
                args[2] += "2";
            }
        }
        
        File xmlFile = new File (args [1]);
        String zipFilePath = null;
        
        try {
            DocumentBuilder bldr = XmlUtil.getDocumentBuilder();
            Document doc = bldr.parse (xmlFile);
            // Only the first child node of the document is read, so the element carrying "path"
            // must come first.
            NodeList nodes = doc.getChildNodes();
            Node node = nodes.item(0);
            NamedNodeMap map = node.getAttributes();
            Node attr = map.getNamedItem("path");
            zipFilePath = attr.getNodeValue();
        } catch (ParserConfigurationException e) {
            // Exit codes: 2 for parser setup, 3 for a read error, 4 for an XML parse error, and 1
            // for any failure while packing or unpacking.
            System.exit(2);
        } catch (IOException ioe) {
            System.exit(3);
        } catch (SAXException se) {
            System.exit(4);
        }
        
        File zipFile = new File(zipFilePath);
        File dir = new File(args[2]);
        File [] flist = null;
        // Arguments after the third name the files to pack.
        if (args.length > 3) {
            flist = new File [args.length-3];
            for (int i = 0; i < flist.length; i++) {
                flist[i] = new File(args[i+3]);
            }
        }
        
        Zip zip =  new Zip (zipFile, dir, flist);
        try {
            // A mode other than "zip" or "unzip" does nothing and ends normally.
            if (args[0].equalsIgnoreCase("unzip")) {
                zip.unzip();
            } else if (args[0].equalsIgnoreCase("zip")) {
                zip.zip();
            }
        } catch (Throwable t) {
            System.exit(1);
        }
    }
}
