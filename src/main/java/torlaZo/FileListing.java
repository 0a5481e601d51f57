package torlaZo;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import unnamed.cc;

final class FileListing implements cc {

	public Vector a(final Object loc) throws Exception {
		final Vector itemLoc = new Vector();

		if (loc == null) {
			// no location yet: list the file system roots
			final Enumeration e = FileSystemRegistry.listRoots();
			while (e.hasMoreElements()) {
				final Object fileName = e.nextElement();
				itemLoc.addElement("file:///" + fileName);
			}
		} else {

			final String currentFile = (String) loc;
			FileConnection filec = null;

			// Entry names are appended directly to this string, so the location must end in "/";
			// an open or list failure propagates as the declared Exception.
			filec = (FileConnection) Connector.open(currentFile, Connector.READ);
			final Enumeration e = filec.list();

			while (e.hasMoreElements()) {
				final Object fileName = e.nextElement();
				itemLoc.addElement(currentFile + fileName);
			}
			filec.close();
		}
		return itemLoc;
	}

	/**
	 * Roots and listed subdirectories end in "/", so only names without a trailing slash return
	 * true.
	 */
	public boolean a_2(final Object location) {
		final String s = (String) location;
		if (s.endsWith("/")) {
			return false;
		} else {
			return true;
		}
	}
}
