package d.b.a;

/** Stand-in for a library's switch (not served): keeps the value. */
public final class i_2 {
	public static boolean enabled;

	public static void g(boolean on) {
		enabled = on;
	}
}
