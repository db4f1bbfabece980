package app.alarm;

public final class Announcement
{

	public String title;
	public String message;
	public String url;

	// Each field is "" when its bit in defaultsMask is set, else the passed string
	public Announcement(int unused, String title, String message, String url, int defaultsMask)
	{
		// Bit 1 is never read.
		this.title = (defaultsMask & 2) != 0 ? "" : title;
		this.message = (defaultsMask & 4) != 0 ? "" : message;
		this.url = (defaultsMask & 8) != 0 ? "" : url;
	}
}
