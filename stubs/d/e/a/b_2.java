package d.e.a;

/** Progress listener of the GIF maker stand-in: a(current, total) once per frame written. */
public interface b_2 {
	void a(int current, int total);
}
