package MITI.util;

import java.io.IOException;
import java.util.Map;

/**
 * Access to the process environment.
 */
public class Exec
{
    /**
     * @return the environment variables of this process, by name
     * @exception IOException if the environment cannot be read
     */
    public static Map<String, String> getEnv ()
        throws IOException
    {
        return System.getenv();
    }
}
