/*
 * Pairs a grid with an optional image and that image's file path, and converts both to and from
 * bytes. serialize stores the RecordTableModel bytes and the path as two RecordCodec records,
 * writing the text "null" when the path is empty. deserialize reverses this, hands the grid its
 * model again and loads the image file through FileUtil, reporting failures through
 * InvoiceTables.showError.
 */
package torlaZo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;

final class GridItem {
	private final VI2Main owner;
	private unnamed.bm grid;
	private unnamed.aq image;
	private String imagePath;

	public GridItem(final VI2Main owner, 
					final unnamed.bm dataGrid,
					final unnamed.aq image) {

		this.owner = owner;
		this.image = null;
		this.imagePath = "";

		this.grid = dataGrid;
	}

	public unnamed.bm getGrid() {
		return this.grid;
	}

	public void setImagePath(final String filePath) {
		this.imagePath = filePath;
	}
	
	public void setImage(final unnamed.aq image) {
		this.image = image;
	}

	public unnamed.aq getImage() {
		return this.image;
	}
	
	public void deserialize(final byte[] data) {
		
		final Vector vector = RecordCodec.decodeRecords(data);
		((RecordTableModel) this.grid.a())
				.deserialize((byte[]) vector.elementAt(0));
		// Passes the grid its own model again after that model's rows were replaced.
		this.grid.a(this.grid.a());

		this.imagePath = new String ((byte[]) vector.elementAt(1));
		unnamed.aq loadImage = null;
		// The path record holds "null" when no path was set, so in that case no file is opened and
		// the image is left as it was.
		if(!this.imagePath.equals("null") ) {
 
			try{
				
				final FileConnection fc = FileUtil.getInstance().openExisting(this.imagePath);
				// When no file is found, loading ends silently and the previous image stays in
				// place.
				if (fc == null) return;
				final InputStream is = FileUtil.getInstance().openInputStream(fc);
				try {
					loadImage = unnamed.aq.a(is);
				} finally {
					// The stream and the connection are both closed even when image creation
					// throws.
					is.close();
					fc.close();
				}
				
			}
			 catch(final IOException e) {
				 InvoiceTables.getInstance()
				 	.showError(e);
				 return;
			 }
			if(loadImage == null) {
				InvoiceTables.getInstance().showError(new Exception("Image is null :-("));
				return;
			}
			
			// The loaded image is passed through c with VI2Main's table height before it is
			// stored.
			this.image = loadImage.c(VI2Main.getTableHeight(owner));

	}
	}

	public byte[] serialize()
	{
			final Vector vector = new Vector();
			vector.addElement(((RecordTableModel) this.grid.a()).serialize());
			vector.addElement((this.imagePath.equals("")) ? "null".getBytes() : this.imagePath.getBytes());
			
			return RecordCodec.encodeRecords(vector);
	}

}
