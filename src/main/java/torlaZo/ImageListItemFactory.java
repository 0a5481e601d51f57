package torlaZo;

/**
 * A list item factory which chops the base path from each file path so that
 * the user is able to see more of the file name at once.
 */
final class ImageListItemFactory implements unnamed.av {
	// members
	private unnamed.al selectedItem;
	private unnamed.al plainItem;
	private final String basePath;
	
	// constructor
	ImageListItemFactory(final LoadImageCommand lic, final String base) {
		basePath = base;
	}
	
	/**
	 * Cuts basePath from each shown path; e.g. base "r/img/" and element "r/img/a.png" show
	 * "a.png". Every element must start with basePath.
	 */
	public final unnamed.q a(final unnamed.ai list, final Object element, final int num, final boolean selected) {
		// A new item is built on each call; the field keeps only the latest.
		selectedItem = new unnamed.al(((String)element).substring(basePath.length()));
		selectedItem.m(selected);
		
		if (selected) {
			selectedItem.a_3().e(100);
		} else {
			selectedItem.a_3().e(0);
		}
		
		return selectedItem;
	}
	
	public final unnamed.q a(final unnamed.ai l) {
		plainItem = new unnamed.al(l.a_13().toString().substring(basePath.length()));
		plainItem.m(true);
		plainItem.a_3().e(100);

		return plainItem;
	}
}
