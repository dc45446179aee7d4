package d.b.a;

/** Stand-in for an unnamed library's on/off switch, which is not served: it keeps the value set. */
public final class i_2 {
	public static boolean enabled;

	public static void g(boolean on) {
		enabled = on;
	}
}
