// Stand-in for the missing UI toolkit: table model.
package unnamed;

public interface t {
	int a();

	int b();

	String a_2(int column);

	boolean a(int row);

	Object a(int row, int column);

	void a(int row, int column, Object value);

	void a(g listener);

	void b(g listener);
}
