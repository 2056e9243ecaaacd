/*
 * Loads translations for the single HELLO literal through an anonymous TextLiteralsCollection and
 * prints its text. It then feeds the whole file named by args[0] into an anonymous
 * MimbLogOutputStream, whose processEvent prints the level, code, time and text of each event.
 * Localizations are loaded before HELLO is printed, so a translation file for document "example"
 * can replace "Hello".
 */
import MITI.server.services.common.LogEvent;
import MITI.util.log.MimbLogOutputStream;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Prints a literal in the locale of MIR_I18N_LANG, then the log events of the file given as
 * argument.
 */
public class Example
{
    static final TextLiteral HELLO = new TextLiteral("HELLO", "EX001", "Hello");

    public static void main(String[] args) throws Exception
    {
        new TextLiteralsCollection() {
            protected String getDocumentId()
            {
                return "example";
            }

            protected void listAllTextLiterals(Map<String, TextLiteral> literalsMap)
            {
                literalsMap.put(HELLO.getId(), HELLO);
            }
        }.loadLocalizations();
        System.out.println(HELLO.getText());

        MimbLogOutputStream log = new MimbLogOutputStream() {
            protected void processEvent(LogEvent event)
            {
                System.out.println(event.getLevel() + " " + event.getCode() + " " + event.getTime() + " " + event.getText());
            }
        };
        log.write(Files.readAllBytes(Paths.get(args[0])));
        // close comes after write so that a last line without a trailing newline is also
        // delivered, as the stream's tests expect.
        log.close();
    }
}
