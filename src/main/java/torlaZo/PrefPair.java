/*
 * Holds one preference key and its value, both empty strings until set.
 */
package torlaZo;

final class PrefPair {
	String key = "";
	String value = "";

}
