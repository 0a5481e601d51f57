package torlaZo;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.file.FileConnection;

import unnamed.bx;

/**
 * Command action that imports an image selected by the user into the system state.
 */
final class ChooseImageCommand extends bx {
	// members
	private final unnamed.ai list$;
	private final LoadImageCommand loadImageListener$;
	
	// Constructor
	ChooseImageCommand(final LoadImageCommand lic, final String label, final unnamed.ai lst) {
		super(label);
		loadImageListener$ = lic;
		list$ = lst;
	}
	
	/**
	 * Selects the image chosen by the user and displays an error if the image can't be loaded.
	 * @param e event source - not evaluated.
	 */
	public final synchronized void a(final unnamed.r e) {
		// The list holds full paths, and the cast expects every element to be a String.
		final String path = (String)list$.a_13();
		// Choose selected image as loaded image and display it on the selected table
		unnamed.aq image = null;
		try {
			final FileConnection file = FileUtil.getInstance().openExisting(path);
			// A missing file returns with no error dialog.
			if (file == null) return;
			
			final InputStream is = FileUtil.getInstance().openInputStream(file);

			// The finally closes the stream and the connection even when decoding throws; the
			// IOException still reaches the outer handler.
			try {
				image = unnamed.aq.a(is);
			} finally {
				is.close();
				file.close();
			}
			
		} catch(IOException x) {
			// catch error and show error message
			InvoiceTables.getInstance().showError(x);		
			return;
		}
		
		if (image == null) {
			// image is null...
			InvoiceTables.getInstance().showError(new Exception("Image is null :-("));	
			return;
		}
		
		// From here on the stored and shown image is the result of c with the table height, not
		// the decoded original.
		image = image.c(VI2Main.getTableHeight(LoadImageCommand.getMain(loadImageListener$)));

		final unnamed.al item = new unnamed.al();	
		final unnamed.e p = new unnamed.e();
		p.a(new unnamed.au(2));
		
		item.a(image);
		p.a_15(item);

		// Index i in the tables list is expected to match child i of the content panel.
		for (int i = 0; i < VI2Main.tables.size(); i++) {
			final unnamed.bm tbl = ((GridItem)VI2Main.tables.elementAt(i)).getGrid();
			if (InvoiceTables.getCurrentTable() != null) {
				if (tbl == InvoiceTables.getCurrentTable()) {
					((GridItem)VI2Main.tables.elementAt(i)).setImage(image);
					((GridItem)VI2Main.tables.elementAt(i)).setImagePath(path);  // Den Bildpfad als String in GridItem.java zwischenspeichern
					
					for(int t=0; t<((unnamed.e)VI2Main.getContentPanel(LoadImageCommand.getMain(loadImageListener$)).a(i)).c_8(); t++) {	
						((unnamed.e)VI2Main.getContentPanel(LoadImageCommand.getMain(loadImageListener$)).a(i)).a("West", new unnamed.al());
						((unnamed.al)(((unnamed.e)VI2Main.getContentPanel(LoadImageCommand.getMain(loadImageListener$)).a(i)).a(1))).a(image);
					}
				}
			}
		}
		
		LoadImageCommand.getMain(loadImageListener$).mainForm.y();
		LoadImageCommand.getMain(loadImageListener$).mainForm.o_2();
	}
}
