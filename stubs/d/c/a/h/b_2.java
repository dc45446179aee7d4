package d.c.a.h;

/** FFmpeg task stand-in's callback: a() failed, b() percent done, c() cancelled, d() done. */
public interface b_2 {
	void a(String message);

	void b(Integer percent);

	void c();

	void d(String command);
}
