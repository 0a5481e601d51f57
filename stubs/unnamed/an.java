// Stand-in for the missing UI toolkit: border layout (North, West, Center, East, South).
package unnamed;

public class an extends k {
	static final String[] REGIONS = { "North", "West", "Center", "East", "South" };
}
