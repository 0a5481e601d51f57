/*
 * Table model that keeps each row as a Vector of display strings in rows, alongside a parallel
 * Vector of unnamed.j cell objects in rowObjects; both must keep the same length and order. Rows
 * are inserted before the last row or appended after it. a(row, column, value) writes and notifies
 * listeners, while b(row, column, value) writes silently. serialize writes every cell as a UTF
 * string, and deserialize rebuilds both vectors from that stream and then asks InvoiceTables to
 * refresh its sorted columns.
 */
package torlaZo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

final class RecordTableModel implements unnamed.t {

	/**
	 * One Vector of Strings per row, indexed by row and then by column.
	 */
	private Vector rows;
	/**
	 * Index r here holds the unnamed.j objects for row r of rows.
	 */
	private Vector rowObjects;
	private Vector currentRow;
	private Vector currentObjects;
	private String[] columnNames;
	private int columnCount;

	private unnamed.ah listeners;

	public RecordTableModel(final String[] columnNames, final int initialRows) {

		// initialise the data structures
		this.rows = new Vector();
		this.currentRow = new Vector();
		this.rowObjects = new Vector();
		this.currentObjects = new Vector();

		// set the size and the columnnames
		this.columnCount = columnNames.length;
		this.columnNames = columnNames;

		this.listeners = new unnamed.ah();

		// now we've got all our columns - create the rows
		for (int i = 0; i < initialRows; i++) {
			this.addRowBeforeTotal();
		}

	}

	public int a() {
		return this.rows != null ? this.rows.size() : 0;
	}

	public int b() {
		return this.columnCount;
	}

	public String a_2(final int c) {
		return this.columnNames[c];
	}

	/**
	 * Determines whether the given row is editable
	 * @return	true unless the given row is the last row
	 */
	public boolean a(final int rowIndex) {
		// With 3 rows, indexes 0 and 1 are editable and index 2 is not; in an empty model no index
		// is editable.
		if (rowIndex < this.rows.size() - 1)
			return true;
		else
			return false;
	}

	public Object a(final int r, final int c) {
		return ((Vector) this.rows.elementAt(r)).elementAt(c);
	}

	/**
	 * Returns the cell object from rowObjects, not the display string.
	 */
	public Object b(final int r, final int c) {
		return ((Vector) this.rowObjects.elementAt(r)).elementAt(c);
	}

	public void a(final int row, final int column, final Object value) {
		((Vector) this.rows.elementAt(row)).setElementAt(value, column);
		// Listeners receive the column first, then the row.
		this.listeners.a(column, row);
	}
	
	/**
	 * Same write as a(row, column, value), but without notifying listeners.
	 */
	public void b(final int row, final int column, final Object value) {
		((Vector) this.rows.elementAt(row)).setElementAt(value, column);
	}

	public void a(final unnamed.g listener) {
		this.listeners.a(listener);
	}

	public void b(final unnamed.g listener) {
		this.listeners.b(listener);
	}

	final void addRowBeforeTotal() {
		// create a new vector for that row
		this.currentRow = new Vector();
		this.currentObjects = new Vector();

		for (int i = 0; i < this.columnCount; i++) {
			this.currentRow.addElement(new String());
			this.currentObjects.addElement(new unnamed.j());
		}

		// now add the row at the end - but before the total row
		//to make sure first line is being added properly
		if(this.rows.size() > 0) {
			// With 3 rows, the new row goes to index 2, so the former last row moves to index 3
			// and stays last.
			this.rows.insertElementAt(this.currentRow, this.rows.size() - 1);
			this.rowObjects.insertElementAt(this.currentObjects,
					this.rowObjects.size() - 1);
		} 
		else {
			this.rows.addElement(currentRow);
			this.rowObjects.addElement(currentObjects);
		}

		InvoiceTables.getInstance()
				.applySortedValues(currentObjects);
	}

	/**
	 * Unlike addRowBeforeTotal, this appends after the current last row and does not call
	 * applySortedValues.
	 */
	final void addRowAtEnd() {
		// create a new vector for that row
		this.currentRow = new Vector();
		this.currentObjects = new Vector();

		for (int i = 0; i < this.columnCount; i++) {
			this.currentRow.addElement(new String());
			this.currentObjects.addElement(new unnamed.j());
		}

		// now add the row
			this.rows.addElement(this.currentRow);
			this.rowObjects.addElement(this.currentObjects);
	}

	public void removeRow(final int row) {
		// Removes the row from both vectors so they stay aligned; listeners are not notified.
		this.rows.removeElementAt(row);
		this.rowObjects.removeElementAt(row);
	}

	/**
	 * Returns the live vector, so changes made by callers change the model directly.
	 */
	public Vector getRows() {
		return this.rows;
	}

	public byte[] serialize() {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(baos);

		try {
			for (int i = 0; i < this.rows.size(); i++) {
				for (int j = 0; j < this.columnCount; j++) {
					String myString = (String) ((Vector) this.rows
							.elementAt(i))
							.elementAt(j);
					// Empty cells are stored as "null" and deserialize turns "null" back into "",
					// so a cell whose text really is "null" also comes back empty.
					if (myString.equals(""))
						myString = "null";
					out.writeUTF(myString);
				}
			}

			out.flush();
			out.close();
			baos.close();

		} catch (final IOException ex) {
		}

		return baos.toByteArray();
	}

	public void deserialize(final byte[] data) {

		final ByteArrayInputStream bais = new ByteArrayInputStream(data);
		final DataInputStream in = new DataInputStream(bais);
		final Vector dataRows = new Vector();
		final Vector dataObjects = new Vector();

		try {
			// Reads columnCount strings per row until the stream ends; 2 rows of 3 columns are 6
			// strings, and a partly read last row is dropped because a row is added only after all
			// its columns are read.
			do {
				final Vector dataCells = new Vector();
				final Vector objectCells = new Vector();

				for (int j = 0; j < this.columnCount; j++) {
					String myString = in.readUTF();
					if (myString.equals("null"))
						myString = "";
					dataCells.addElement(myString);
					objectCells.addElement(new unnamed.j());
				}

				dataRows.addElement(dataCells);
				dataObjects.addElement(objectCells);

			} while (true);
		} catch (final EOFException ex) {
			try {
				in.close();
				bais.close();
			} // try
			catch (final IOException ex2) {
			}
		} catch (final IOException ex) {
		}

		// assign the new rows
		this.rows = dataRows;
		this.rowObjects = dataObjects;

		InvoiceTables.getInstance()
				.refreshSortedColumns();
	}

	/**
	 * Returns the live vector, which runs parallel to getRows.
	 */
	public Vector getRowObjects() {
		return this.rowObjects;
	}

}
