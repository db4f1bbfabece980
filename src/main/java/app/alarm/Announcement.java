package app.alarm;

public final class Announcement
{

	public String title;
	public String message;
	public String url;

	// The passed strings are not used; each field is "" when its bit in cat is set
	public Announcement(int unused, String title, String message, String url, int cat)
	{
		// Bit 1 is never read, and with cat 0 all three fields stay null.
		this.title = (cat & 2) != 0 ? "" : null;
		this.message = (cat & 4) != 0 ? "" : null;
		this.url = (cat & 8) != 0 ? "" : null;
	}
}
