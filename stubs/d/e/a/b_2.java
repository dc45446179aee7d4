package d.e.a;

/** GIF maker stand-in's listener: a(current, total) per frame written. */
public interface b_2 {
	void a(int current, int total);
}
