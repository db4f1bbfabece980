package app.alarm;

public final class Announcement
{

	public String title;
	public String message;
	public String url;

	// Each field is "" when its bit in cat is set, else the passed string
	public Announcement(int unused, String title, String message, String url, int cat)
	{
		// Bit 1 is never read.
		this.title = (cat & 2) != 0 ? "" : title;
		this.message = (cat & 4) != 0 ? "" : message;
		this.url = (cat & 8) != 0 ? "" : url;
	}
}
