package com.selsatia.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * The strings of one language, read from data/languages.xml, which holds a language element per
 * code ("tr_TR", "en_UK") with a string element per key. A "\n" in a text is a line break.
 */
public class LanguageManager {

	private static final String FILE = "data/languages.xml";

	private final ObjectMap<String, String> strings = new ObjectMap<String, String>();
	private String languageName;

	public LanguageManager(String languageName) {
		// An unknown name here leaves no strings and a null language, so getString returns the
		// keys themselves.
		loadLanguage(languageName);
	}

	/**
	 * Replaces the strings with those of the named language; false, with nothing changed, when the
	 * file has no such language.
	 */
	public boolean loadLanguage(String languageName) {
		// The file is parsed again on every call; nothing is cached.
		Element root = new XmlReader().parse(Gdx.files.internal(FILE));
		for (Element language : root.getChildrenByName("language")) {
			// A language element without a name attribute makes getAttribute throw.
			if (language.getAttribute("name").equals(languageName)) {
				// Cleared only once a match is found, so a failed load keeps the old strings.
				strings.clear();
				for (Element string : language.getChildrenByName("string")) {
					// An empty element has no text, so it is stored as "".
					String text = string.getText() == null ? "" : string.getText();
					// The two characters backslash and n become a real line break. A repeated key
					// keeps its last text.
					strings.put(string.getAttribute("key"), text.replace("\\n", "\n"));
				}
				this.languageName = languageName;
				return true;
			}
		}
		return false;
	}

	public String getLanguage() {
		return languageName;
	}

	/** The text of the key, or the key itself when the language has none. */
	public String getString(String key) {
		return strings.get(key, key);
	}

	/** The key whose text is the given value, or null. */
	public String getValue(String value) {
		// Compares with equals, not identity. If several keys share the text, the map's order
		// decides which one is returned.
		return strings.findKey(value, false);
	}
}
