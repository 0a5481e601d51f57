/*
 * Builds a new al for each list entry, showing the item's string with its first prefix.length()
 * characters removed. The focused entry, and the label returned by the one-argument a, get e(100)
 * on a_3(); other entries get e(0).
 */
package torlaZo;

import unnamed.ai;
import unnamed.al;
import unnamed.av;
import unnamed.m;
import unnamed.q;

final class PrefixLabelRenderer implements av {
    private al label, fallbackLabel;
    private final String prefix;

    PrefixLabelRenderer(LoadStateCommand aThis, String prefix) {
        this.prefix = prefix;
    }

    public final q a(ai list, Object item, int index, boolean isFocused) {
        // item must be a String at least as long as prefix; the prefix is dropped by length, not
        // matched, so "/a/b" with a 3-character prefix shows "b".
        label = new al(((String) item).substring(prefix.length()));
        label.g(m.a().b_4());
        label.m(isFocused);
        if (isFocused) {
            label.a_3().e(100);
        } else {
            label.a_3().e(0);
        }
        return label;
    }

    public final q a(ai list) {
        fallbackLabel = new al(list.a_13().toString().substring(prefix.length()));
        fallbackLabel.g(m.a().b_4());
        fallbackLabel.m(true);
        fallbackLabel.a_3().e(100);
        return fallbackLabel;
    }
}
