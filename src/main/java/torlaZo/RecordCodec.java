package torlaZo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

public final class RecordCodec {
    
    private static RecordCodec instance;
    
    public static RecordCodec getInstance() {
        if (instance == null)
            instance = new RecordCodec();
        return instance;
    }
    
    /**
     * Taking the Vector parameter the elements of which
     * only contain arrays of bytes, the given vector is marshalled
     * into a resulting byte array at a readUTF/writeUTF basis.
     */
    public static byte[] encodeRecords(final Vector records) {
        // Each record is written as Base64 text with writeUTF. writeUTF allows at most 65535
        // encoded bytes, and n bytes encode to 4 * ceil(n/3) characters, so a record may hold at
        // most 49149 bytes.
        final ByteArrayOutputStream boa = new ByteArrayOutputStream();
        final DataOutputStream dos = new DataOutputStream(boa);
        for (int i = 0; i < records.size(); i++) {
	        try {
	            final byte[] buf = (byte[]) records.elementAt(i);
	            // this is a printable representation
	            final String printable = new String(Base64.encode(buf));
				dos.writeUTF(printable);    
	            dos.flush();
			} catch (IOException e) {			
				// A record that fails to write is left out. Every record after it then decodes at
				// a position one lower.
				e.printStackTrace();
			}
        }
        return boa.toByteArray();
    }
    /**
     * Reverse process of encodeRecords() - see above.
     *
     */
    public static Vector decodeRecords(final byte[] buf) {
        final Vector records = new Vector();
        final ByteArrayInputStream bia = new ByteArrayInputStream(buf);
        final DataInputStream dis = new DataInputStream(bia);
        boolean endOfStream = false;
        // Reading stops only at EOFException. Other IOExceptions are printed and reading goes on.
        while (!endOfStream) {
	        String encodedUTF = "";
            try {
				encodedUTF = dis.readUTF();
	            // An empty string becomes an empty array without calling Base64.decode.
	            byte[] decodedUTF = new byte[0]; 
	            if (!encodedUTF.equals(""))
	                decodedUTF = Base64.decode(encodedUTF);
				records.addElement(decodedUTF);
			} catch (EOFException e1) {
				// end of data reached
				endOfStream = true;
			} catch (IOException e) {			
				e.printStackTrace();
			}
        }
        return records;
    }
}
