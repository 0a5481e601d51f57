// Stand-in for the missing UI toolkit: label; text as a StringItem, icon as an ImageItem.
package unnamed;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class al extends q {
	final String text$;
	private aq icon$;

	public al() {
		this("");
	}

	public al(String text) {
		text$ = text;
	}

	public void a(aq icon) {
		icon$ = icon;
	}

	public aq a_13() {
		return icon$;
	}

	Item peer() {
		if (peer$ == null) {
			peer$ = icon$ == null ? (Item) new StringItem(null, text$)
					: new ImageItem(null, icon$.image$, Item.LAYOUT_DEFAULT, text$);
		}
		return peer$;
	}
}
