package MITI.server.services.common;

/**
 * One log event: a line of text, or an XML event with its code, level, time and stack trace.
 */
public class LogEvent {
	private String text;
	private String code;
	private int level;
	private String stackTrace;
	// Milliseconds since 1970-01-01T00:00:00Z, 0 when the event carries no time.
	private long time;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}

	public String getStackTrace() {
		return stackTrace;
	}
	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
