package torlaZo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import unnamed.ap;
import unnamed.bx;

/**
 * small utility class for File access
 */
public final class FileUtil {
    /**
     * Must be set through setFiles before collectFiles runs, because collectFiles appends to it.
     */
    private Vector files = null; // storage for collected file urls
    private static FileUtil instance = null; // this instance

    /**
     * ctor
     */
    public FileUtil() {
        System.getProperty("file.separator");
    }

    /**
     * access this class's instance
     *
     * @return fileUtil instance
     */
    public static FileUtil getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null)
            instance = new FileUtil();
        return instance;
    }

    /**
     * opens an existing file; shows a dialog and returns null if it does not exist or can't be opened
     *
     * @return fileConnection
     */
    static FileConnection openExisting(String url) {
        // Opened read-only. The caller owns a returned connection and must close it.
        FileConnection fileConnection = null;
        try {
            fileConnection = (FileConnection) Connector.open(url, Connector.READ);
        }
        catch (IOException ioe) {
            InvoiceTables.showError(ioe);
            return null;
        }
        if (fileConnection.exists()) {
            return fileConnection;
        } else
        {
            ap.a("File does not exist:", url, new bx[]{new bx("Dismiss")}, 3, null, 0L);
        }

        try {
            fileConnection.close();
        } catch (IOException e) {
        }
        // Reached only when the file is missing; pricesLoaded is set even in that case.
        VI2Main.pricesLoaded = true;
        return null;
    }

    /**
     * removes and recreates existing file
     *
     * @return fileConnection, or null if the file can't be created
     */
    static FileConnection recreateFile(String url) {
        FileConnection fileConnection = null;
        try {
            fileConnection = (FileConnection) Connector.open(url);
        }
        catch (IOException ioe) {
            return null;
        }
        // A failed delete is ignored; create then fails on the existing file and null is returned.
        if (fileConnection.exists()) {
            try {
                fileConnection.delete();
            } catch (IOException e) {
            }
        }
        try {
            fileConnection.create();
        }
        catch (IOException ioe) {
            try {
                fileConnection.close();
            } catch (IOException e) {
            }
            return null;
        }
        return fileConnection;
    }

    static InputStream openInputStream(FileConnection fileConnection) {
        // Returns null when the stream can't be opened, so callers must check the result.
        InputStream input = null;
        try {
            input = fileConnection.openInputStream();
        } catch (IOException e) {
        }
        return input;
    }

    static OutputStream openOutputStream(FileConnection fileConnection) {
        // Returns null when the stream can't be opened, so callers must check the result.
        OutputStream output = null;
        try {
            output = fileConnection.openOutputStream();
        } catch (IOException e) {
        }
        return output;
    }

    /**
     * collects all files from a file directory
     *
     * @param url file-directory as string
     */
    final void collectFiles(final String url) {
        // opens the url, confirming its existence
        FileConnection fileConnection = openExisting(url);

        // A missing path shows a dialog and is skipped, including during recursion.
        if (fileConnection != null) {
            if (!fileConnection.isDirectory()) {
                // A plain file is recorded by its full URL.
                this.files.addElement(url);
                try {
                    fileConnection.close();
                } catch (IOException e) {
                }
                return;
            }
            Enumeration files = null;

            try {
                // If list fails, files stays null and the loop below is skipped.
                files = fileConnection.list();
                fileConnection.close();
            } catch (IOException e) {
            }

            while (files != null && files.hasMoreElements()) {
                // Directory entries from FileConnection.list end in '/', so appending them to url
                // yields a URL that can be opened for recursion.
                String currentFilePath = (String) files.nextElement();
                // recurse into each found item
                collectFiles(url + currentFilePath);
            }
        }
    }

    /**
     * getter for files
     *
     * @return vector of files
     */
    public final Vector getFiles() { return this.files; }

    /**
     * setter for files
     * @param files vector of files
     */
    public final void setFiles(Vector files) { this.files = files; }
}
