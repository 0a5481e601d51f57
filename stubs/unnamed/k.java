// Stand-in for the missing UI toolkit: layout base.
package unnamed;

public class k {
}
