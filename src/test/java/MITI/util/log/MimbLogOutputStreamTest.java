/*
 * Feeds strings through an anonymous MimbLogOutputStream that collects each LogEvent, then checks
 * how the stream splits plain text lines from XML events. Each XML event is announced by a comment
 * header carrying its size. The cases cover CRLF and LF line endings, and Event attributes mapped
 * to code, level, time and stack trace. They also cover announced bytes that fail to parse, data
 * larger than the stream's buffer, and a long line that gets cut.
 */
package MITI.util.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.server.services.common.LogEvent;
import MITI.util.text.MessageLiteral;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MimbLogOutputStreamTest {

    private static List<LogEvent> events(String data) throws IOException {
        List<LogEvent> events = new ArrayList<>();
        MimbLogOutputStream out = new MimbLogOutputStream() {
            @Override
            protected void processEvent(LogEvent event) {
                events.add(event);
            }
        };
        out.write(data.getBytes(StandardCharsets.UTF_8));
        // close is needed to deliver a last line with no trailing newline, such as "three" or
        // "end" below.
        out.close();
        return events;
    }

    private static String announced(String xml) {
        // The header gives the XML length as eight zero-padded digits, so a 12-character event
        // reads size=00000012. length() counts chars, which equal bytes here because the test data
        // is ASCII.
        return String.format("<!-- MIRLog size=%08d -->", xml.length()) + xml;
    }

    private static List<String> texts(List<LogEvent> events) {
        List<String> texts = new ArrayList<>();
        events.forEach(event -> texts.add(event.getText()));
        return texts;
    }

    @Test
    void splitsTextLinesAndAnnouncedXmlEvent() throws IOException {
        String xml = "<Event code=\"C42\" type=\"error\" timestamp=\"2026-12-17T10:00:00.250Z\""
                + " stackTrace=\"at A.b\"> Disk full </Event>";
        List<LogEvent> events = events("one\r\ntwo\n" + announced(xml) + "\nthree");

        // The event's text is its trimmed element content, so " Disk full " becomes "Disk full".
        // The newline right after the event does not add an empty line.
        assertEquals(List.of("one", "two", "Disk full", "three"), texts(events));
        LogEvent event = events.get(2);
        assertEquals("C42", event.getCode());
        // The attribute type="error" is expected to map to MessageLiteral.ERROR.
        assertEquals(MessageLiteral.ERROR, event.getLevel());
        assertEquals(Instant.parse("2026-12-17T10:00:00.250Z").toEpochMilli(), event.getTime());
        assertEquals("at A.b", event.getStackTrace());
    }

    @Test
    void announcedBytesThatAreNotXmlComeOutAsText() throws IOException {
        // "<<not xml>>" fails to parse, so the announced bytes are expected back verbatim as one
        // text event.
        assertEquals(List.of("<<not xml>>", "next"), texts(events(announced("<<not xml>>") + "\nnext\n")));
    }

    @Test
    void blocksAndEventsLargerThanTheBufferComeOutWhole() throws IOException {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 1500; i++) {
            lines.append("line ").append(i).append('\n');
        }
        String text = "z".repeat(12000);
        List<String> texts = texts(events(lines + announced("<Event>" + text + "</Event>") + "\nend"));

        // 1500 lines plus the event plus "end" give 1502 texts. Index 1500 must hold the whole
        // 12000-character event text.
        assertEquals(1502, texts.size());
        assertEquals("line 1499", texts.get(1499));
        assertEquals(text, texts.get(1500));
        assertEquals("end", texts.get(1501));
    }

    @Test
    void longLineIsCutWithoutLosingBytes() throws IOException {
        // The 300-character line is expected as two events whose concatenation equals the line, so
        // no byte is lost at the cut.
        String line = "x".repeat(150) + "y".repeat(150);
        List<String> texts = texts(events(line + "\n"));

        assertEquals(2, texts.size());
        assertEquals(line, texts.get(0) + texts.get(1));
    }
}
