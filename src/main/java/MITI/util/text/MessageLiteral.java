package MITI.util.text;

/**
 * The severity levels of messages.
 */
public class MessageLiteral
{
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    /**
     * @param level a level name, matched without regard to case
     * @return its level, INFO for any other value
     */
    public static int parseLevel(String level)
    {
        if ("DEBUG".equalsIgnoreCase(level))
        {
            return DEBUG;
        }
        if ("WARNING".equalsIgnoreCase(level))
        {
            return WARNING;
        }
        if ("ERROR".equalsIgnoreCase(level))
        {
            return ERROR;
        }
        return INFO;
    }
}
