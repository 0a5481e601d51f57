// Stand-in for the missing UI toolkit: theme resources. Its file format is the stand-in's own:
// short theme count; per theme UTF name, short property count, per property UTF key, UTF value.
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class ak {
	private final String[] names$;
	private final Hashtable[] themes$;

	private ak(int count) {
		names$ = new String[count];
		themes$ = new Hashtable[count];
	}

	public static ak a(String path) throws IOException {
		final InputStream in = ak.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no resource " + path);
		}
		final DataInputStream data = new DataInputStream(in);
		final ak res = new ak(data.readShort());
		for (int i = 0; i < res.names$.length; i++) {
			res.names$[i] = data.readUTF();
			res.themes$[i] = new Hashtable();
			for (int p = data.readShort(); p > 0; p--) {
				res.themes$[i].put(data.readUTF(), data.readUTF());
			}
		}
		data.close();
		return res;
	}

	public String[] a_2() {
		return names$;
	}

	public Hashtable a_4(String name) {
		for (int i = 0; i < names$.length; i++) {
			if (names$[i].equals(name)) {
				return themes$[i];
			}
		}
		return null;
	}
}
