package torlaZo;

import unnamed.cc;

/**
 * Custom list class which only shows the last segment of each path so that
 * the user is able to see the file name mostly without the need to scroll
 * to the right.
 */
final class ImagePathFormatter extends unnamed.c {  
	// constructor
	ImagePathFormatter(final ChooseLoadPathListener cpl, final cc lst) {
		super(lst);
	}
	
	/**
	 * Keeps the last path segment with its slashes; e.g. "/a/b/c/" gives "/c/" and "/a/b.png"
	 * gives "/b.png".
	 */
	protected final String a(final Object obj) {
		String ret = "";
		if (((String)obj).endsWith("/")) {
			ret = ((String)obj).substring(((String)obj).lastIndexOf('/', ((String)obj).length() - 2));
		} else {		
			ret = ((String)obj).substring(((String)obj).lastIndexOf('/'));		
		}
		
		return ret;
	}
}
