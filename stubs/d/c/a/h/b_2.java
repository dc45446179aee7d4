package d.c.a.h;

/** Callback of the FFmpeg task stand-in: a(message) failed, b(percent) progress, c() cancelled, d(command) succeeded. */
public interface b_2 {
	void a(String message);

	void b(Integer percent);

	void c();

	void d(String command);
}
