/*
 * Runs as the MIDlet whose startApp builds the whole interface. It creates the main form and its
 * commands, one product table wrapped in a GridItem and kept in the static tables Vector, a
 * history table shown only when showHistory is set, and a configuration form whose toggles drive
 * the static column flags. Each column has a portrait value, a landscape value and an active
 * value. startApp and MainForm.e copy the set that matches the screen shape into the active flags,
 * and each toggle's listener updates its stored value, and the active one when the orientation
 * matches. Other classes reach the private panels and the table height through the static
 * accessors at the end.
 */
package torlaZo;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ao;
import unnamed.as;
import unnamed.au;
import unnamed.bc;
import unnamed.bm;
import unnamed.bo;
import unnamed.e;
import unnamed.m;
import unnamed.n;

public class VI2Main extends MIDlet {

	/**
	 * Starts true, and factorCellCheck is initialised from it; FactorCellIncButtonListener
	 * rewrites it.
	 */
	static boolean factorCellAsIncButton = true;
	static boolean horizontalScroll = false;
	/**
	 * Active column flags, each copied from its Landscape or Portrait counterpart according to
	 * isLandscape.
	 */
	static boolean weighting = false;
	static boolean price = true;
	static boolean amount = true;
	static boolean multiplier = false;
	static boolean location = true;
	static boolean last = false;
	/**
	 * Stored landscape choices; startApp seeds the matching checks from them.
	 */
	static boolean weightingLandscape = false;
	static boolean priceLandscape = true;
	static boolean amountLandscape = true;
	static boolean lastLandscape = true;
	static boolean locationLandscape = true;
	static boolean multiplierLandscape = true;
	/**
	 * Stored portrait choices; by default, portrait leaves the weighting, multiplier and last
	 * flags off while landscape turns multiplier and last on.
	 */
	static boolean weightingPortrait = false;
	static boolean pricePortrait = true;
	static boolean amountPortrait = true;
	static boolean lastPortrait = false;
	static boolean locationPortrait = true;
	static boolean multiplierPortrait = false;
	// set while the display is at least as wide as it is tall; the landscape settings apply then
	static boolean isLandscape = false;
	/**
	 * Read once in startApp to decide whether the history rows are added; ShowHistoryListener
	 * changes it later and adds or removes the rows to match.
	 */
	static boolean showHistory = true;
	static boolean suggestMode = false;
	static boolean pricesLoaded = false;
	String saveBasePath = "";
	String loadBasePath = "";

	/**
	 * Filled from table.i() as the last step of startApp and read through getTableHeight.
	 */
	private int tableHeight = 0;
	private bm table;
	bm historyView;

	am mainForm;
	am configForm;
	bo weightingLandscapeCheck;
	bo priceLandscapeCheck;
	bo amountLandscapeCheck;
	bo multiplierLandscapeCheck;
	bo locationLandscapeCheck;
	bo lastLandscapeCheck;
	bo weightingPortraitCheck;
	bo pricePortraitCheck;
	bo amountPortraitCheck;
	bo locationPortraitCheck;
	bo lastPortraitCheck;
	bo multiplierPortraitCheck;
	bo horizontalScrollCheck;
	bo factorCellCheck;
	bo showHistoryCheck;
	as loadPathField;
	as savePathField;
	al historyLabel;
	/**
	 * Elements are cast to GridItem wherever they are read; startApp adds the first, and
	 * CalculateCommand and MainForm.e iterate the whole Vector.
	 */
	static Vector tables = new Vector();
	static Vector priceList = new Vector();
	private e tablePanel;
	private e contentPanel;
	private e settingsPanel;


	protected void startApp() {

		ao.c(null);
		ao.d(null);
        m.a(this); //when booting


        ak res = null;

        try {
            res = ak.a("/businessTheme.res");
        } catch (Exception e) {
        }

        n.a().a(res.a_4(res.a_2()[0]));
        n.a().a_2().a(25);

        // mainForm must exist before the commands, panels and history rows below are attached to
        // it; each command is constructed with this MIDlet.
        mainForm = new MainForm(this, "Virtual Invoice 2"); //create main form
		mainForm.a(new au(2));

        //add the command listeners

        mainForm.f(new CalculateCommand(this, "Calculate"));

		mainForm.f(new ConfirmQuitCommand(this, "Exit"));

		mainForm.f(new RemoveImageCommand(this, "Remove image"));
        mainForm.f(new LoadImageCommand(this, "Load image"));
		mainForm.f(new SaveStateCommand(this, "Save state"));
		mainForm.f(new LoadStateCommand(this, "Load state"));
		mainForm.f(new SavePricesCommand(this, "Save prices"));
        mainForm.f(new LoadPricesCommand(this, "Load prices"));
        mainForm.f(new RemoveTableCommand(this, "Remove table"));
        mainForm.f(new AddTableCommand(this, "Create table"));
        mainForm.f(new RemoveRowCommand(this, "Remove row"));
        mainForm.f(new AddRowCommand(this, "Add row"));
        mainForm.f(new ToggleEditModeCommand(this, "Suggest on / off"));

		mainForm.f(new AboutCommand(this, "About"));
		mainForm.f(new RepaintCommand(this, "Config"));
		mainForm.f(new HelpCommand(this, "Help"));

        //prepare the base path
        PrefPair myPrefs = PrefsStore.getInstance().loadPreference();
        // The preference pair holds the load path as its key and the save path as its value; the
        // two path fields further down start from the same pair.
        saveBasePath = myPrefs.value;
		loadBasePath = myPrefs.key;

        // Chooses the active column flags before the product table is created, using the same two
        // branches as MainForm.e.
        if(m.a().c_2() > m.a().b_4()) {
            isLandscape = false;
            weighting = weightingPortrait;
            price = pricePortrait;
            amount = amountPortrait;
            multiplier = multiplierPortrait;
            location = locationPortrait;
            last = lastPortrait;
        }
        else {
            isLandscape = true;
            weighting = weightingLandscape;
            price = priceLandscape;
            amount = amountLandscape;
            multiplier = multiplierLandscape;
            location = locationLandscape;
            last = lastLandscape;

        }
        // The same table object is registered in tables, wrapped in a GridItem with null as third
        // argument, and placed in tablePanel's Center, so the calculation loop and the display act
        // on one instance.
        table = InvoiceTables.getInstance().createProductTable();

        tables.addElement(new GridItem (this, table, null));
        tablePanel = new e();
        contentPanel = new e();
        tablePanel.a(new an());
        tablePanel.a("Center", table);
        contentPanel.a(new au(2));
		contentPanel.a_15(tablePanel);
		mainForm.a_15(contentPanel);
		mainForm.e(true);
		// Applies the initial horizontalScroll value through the same call
		// HorizontalScrollListener makes later.
		mainForm.d(horizontalScroll);
        

		//history table
		
			historyView = InvoiceTables.getInstance().createBuddyTable();
            // Both history parts are created even when hidden, so ShowHistoryListener can add them
            // later without rebuilding them.
            historyLabel = new al("History:");
			if (showHistory) {			
				mainForm.a_15(historyLabel);
				mainForm.a_15(historyView);
			}

        // Configuration form initialization
		
        settingsPanel = new e(new au(2));
		// Each check starts from its stored flag and gets the listener that writes that flag back;
		// the multiplier landscape check uses ValueSyncListener instead.
		priceLandscapeCheck = new bo ( "Price column landscape" );
		priceLandscapeCheck.a ( priceLandscape ); // a default value is set
		priceLandscapeCheck.a ( new PriceLandscapeListener(this));
		amountLandscapeCheck = new bo ( "Amount column landscape" );
		amountLandscapeCheck.a ( amountLandscape ); // a default value is set
		amountLandscapeCheck.a ( new AmountLandscapeListener(this));
		weightingLandscapeCheck = new bo ( "Weighting column landscape" );
		weightingLandscapeCheck.a ( weightingLandscape ); // a default value is set
		weightingLandscapeCheck.a ( new WeightingLandscapeListener(this));
		multiplierLandscapeCheck = new bo ( "Multiplier column landscape" );
		multiplierLandscapeCheck.a ( multiplierLandscape ); // a default value is set
		multiplierLandscapeCheck.a ( new ValueSyncListener(this));
		locationLandscapeCheck = new bo ( "Location column landscape" );
		locationLandscapeCheck.a ( locationLandscape ); // a default value is set
		locationLandscapeCheck.a ( new LocationLandscapeListener(this));
		lastLandscapeCheck = new bo ( "Last column landscape" );
		lastLandscapeCheck.a ( lastLandscape ); // a default value is set
		lastLandscapeCheck.a ( new LastLandscapeListener(this));

		pricePortraitCheck = new bo ( "Price column portrait" );
		pricePortraitCheck.a ( pricePortrait ); // a default value is set
		pricePortraitCheck.a ( new PricePortraitListener(this));
		amountPortraitCheck = new bo ( "Amount column portrait" );
		amountPortraitCheck.a ( amountPortrait ); // a default value is set
		amountPortraitCheck.a ( new AmountPortraitListener(this));
		weightingPortraitCheck = new bo ( "Weighting column portrait" );
		weightingPortraitCheck.a ( weightingPortrait ); // a default value is set
		weightingPortraitCheck.a ( new WeightingPortraitListener(this));
		multiplierPortraitCheck = new bo ( "Multiplier column portrait" );
		multiplierPortraitCheck.a ( multiplierPortrait ); // a default value is set
		multiplierPortraitCheck.a ( new MultiplierPortraitListener(this));
		locationPortraitCheck = new bo ( "Location column portrait" );
		locationPortraitCheck.a ( locationPortrait ); // a default value is set
		locationPortraitCheck.a ( new LocationPortraitListener(this));
		lastPortraitCheck = new bo ( "Last column portrait" );
		lastPortraitCheck.a ( lastPortrait ); // a default value is set
		lastPortraitCheck.a ( new LastPortraitListener(this));

		horizontalScrollCheck = new bo ( "Horizontal scroll" );
		horizontalScrollCheck.a ( horizontalScroll ); // a default value is set
		horizontalScrollCheck.a ( new HorizontalScrollListener(this));

		factorCellCheck = new bo ( "Factor cell as inc button" );
		factorCellCheck.a(factorCellAsIncButton); // a default value is set
		factorCellCheck.a(new FactorCellIncButtonListener(this));
        
		showHistoryCheck = new bo ( "Show History" );
		showHistoryCheck.a (showHistory);	// a default value is set
		showHistoryCheck.a(new ShowHistoryListener(this));

		settingsPanel.a_15(amountPortraitCheck); // adds check
        settingsPanel.a_15(multiplierPortraitCheck);
        settingsPanel.a_15(pricePortraitCheck);
        settingsPanel.a_15(locationPortraitCheck);
        settingsPanel.a_15(lastPortraitCheck);

		settingsPanel.a_15(amountLandscapeCheck); // adds check
        settingsPanel.a_15(multiplierLandscapeCheck);
        settingsPanel.a_15(priceLandscapeCheck);
        settingsPanel.a_15(locationLandscapeCheck);
        settingsPanel.a_15(lastLandscapeCheck);

		settingsPanel.a_15(horizontalScrollCheck); // adds check
        settingsPanel.a_15(factorCellCheck);
        settingsPanel.a_15(showHistoryCheck);

		settingsPanel.a_15(new al("Base path for load image:")); //adds label
		e loadPanel = new e(new an());
        // Both fields start from the same preference pair as loadBasePath and saveBasePath, key
        // for load and value for save.
        loadPathField = new as(myPrefs.key); // adds text field
		loadPanel.a("Center", loadPathField);
		bc pathSetButton = new bc("Choose");
        pathSetButton.a(new ChooseLoadPathListener(this));
		loadPanel.a("East", pathSetButton);
        settingsPanel.a_15(loadPanel);
		settingsPanel.a_15(new al("Base path for save state:")); //adds label
		savePathField = new as(myPrefs.value); // adds text field
		e savePanel = new e(new an());
		savePanel.a("Center", savePathField);
		bc savePathSetButton = new bc("Choose");
		savePathSetButton.a(new ChooseSavePathListener(this)); //adds the listener
		savePanel.a("East", savePathSetButton);
        settingsPanel.a_15(savePanel);
		

		// configForm is built here but not shown; its BackCommand calls mainForm.y().
		configForm = new am("Configuration");
		configForm.a_15(settingsPanel);
		configForm.a( new au(2));
		configForm.f(new BackCommand(this, "Back"));

        //Show the form within the provided display
        mainForm.y();

        // Recorded last, after mainForm.y() has been called.
        tableHeight = table.i();

    }

    /**
     * Nothing is released or saved on pause or destroy.
     */
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

	/**
	 * These static accessors let other classes in the package reach private state; setTablePanel
	 * replaces the panel reference and returns the new one.
	 */
	static e getContentPanel(VI2Main main) {
		return main.contentPanel;
	}

	static e setTablePanel(VI2Main main, e val) {
		main.tablePanel = val;
		return main.tablePanel;
	}

	static e getTablePanel(VI2Main main) {
		return main.tablePanel;
	}

	static int getTableHeight(VI2Main main) {
		return main.tableHeight;
	}
}
