/*
 * Table view for the five-column buddy grid (buddy, product, amount, multiplier, time) that sizes
 * cells and editors by splitting the width evenly over the visible columns. Only the amount column
 * can be hidden. Both methods read the shared VI2Main.amount flag on every call, so cell and
 * editor widths follow its current value. The owner passed to the constructor is not stored.
 */
package torlaZo;

import unnamed.as;
import unnamed.be;
import unnamed.bm;
import unnamed.bs;
import unnamed.q;
import unnamed.t;

final class BuddyTableView extends bm {
	
	BuddyTableView(InvoiceTables owner, t model) {
		super(model);
	}

	/*
     * Creates the cell and sets its width percentage for the column;
	 * a hidden amount column gets -1.
	 */
	protected final be a_23(int row, int col) {
		// When q_3() is true, the row index is shifted by one before the cell is looked up in the
		// bs returned by a_20().
		if (this.q_3()) {
			++row;
		}
		be theCell = ((bs) this
				.a_20()).a_9(row, col);
		// Width percentage per visible column: with amount shown it is 100/5 = 20, with amount
		// hidden it is 100/4 = 25.
		final double currentWidth = 100.0 / (5-((VI2Main.amount) ? 0 :1));
		switch (col) {
		case 0: {
			theCell.a((int) currentWidth);// buddy
			break;
		}
		case 1: {
			theCell.a((int) currentWidth);// product
			break;
		}
		case 2: {							// amount
			if (VI2Main.amount) { 
				theCell.a((int) currentWidth);
			} else {
				theCell.a(-1);
			}
			break;
		}
		case 3: {
			theCell.a((int) currentWidth);// multiplier
			break;
		}
		case 4: {
			theCell.a((int) currentWidth);// time
			break;
		}
		}
		return theCell;
	}
    
    // this creates an editable cell for a table
    protected final q a(final Object val, 
    		final int row, final int col, final boolean editable) {
        // The editable argument is ignored; the superclass is always asked for an editable editor.
        q editor       = super.a(val, row, col, true);
        
    	final int screenWidth = unnamed.m.a().b_4();
		// Same share as in a_23 but as a fraction: for example, 0.2 of a 240-pixel screen gives 48
		// pixels.
		final double currentWidth = (100.0 / (5-((VI2Main.amount) ? 0 :1)))/100.0;
        switch (col) {
        case 0: {
            editor.g((int) (screenWidth * currentWidth));
            break;
        }
        case 1: {
            editor.g((int) (screenWidth * currentWidth));
            break;
        }
        // With amount shown, this case has no break and falls through to case 3, so the amount
        // editor gets the same width as the others; when hidden, it gets width 0.
        case 2: {
            if (!VI2Main.amount) {
                editor.g((int) (screenWidth * 0.0));
                break;
            }
        }
        case 3: {
            editor.g((int) (screenWidth * currentWidth));         
            break;
        }
        case 4: {
            editor.g((int) (screenWidth * currentWidth));         
            break;
        }
        }
        // Only as editors are configured: columns 2 to 4 get n(3), and every as editor reports to
        // a GridUpdateListener on this view.
        if (editor instanceof as) {
            if (col == 2 || col == 3
            		|| col == 4) {
	            ((as)editor).n(3);
            }
            ((as)editor).a(new GridUpdateListener(this,this));
        }
        return editor; 
    }
}
