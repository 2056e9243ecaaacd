package MITI.util.log;

import MITI.server.services.common.LogEvent;
import MITI.util.XmlUtil;
import MITI.util.text.MessageLiteral;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Splits a written byte stream into log events for processEvent. Each line of plain text becomes
 * one event. A header "<!-- MIRLog size=" plus 8 size bytes plus " -->" announces that many
 * following bytes of XML, which are parsed into one event. Example: a size field "00000120" is
 * followed by 120 bytes of XML.
 */
public abstract class MimbLogOutputStream extends OutputStream {
    private static final int PROCESSING_HEADER = 1;
    private static final int PROCESSING_TEXT = 2;
    private static final int PROCESSING_XML = 3;

    // Start of the <!-- MIRLog size= --> header that precedes each XML log event:
    public static final byte[] MIR_LOG_EVENT_HEADER_START;
    
    // End of the <!-- MIRLog size= --> header:
    public static final byte[] MIR_LOG_EVENT_HEADER_END;
    
    // Number of bytes reserved for the encoded size in the <!-- MIRLog size= --> header:
    public static final int MIR_LOG_EVENT_HEADER_SIZE_LEN = 8;
    
    static {
        // Every Java platform must support UTF-8, so these catches do not run in practice. Both
        // literals are ASCII, so each character is one byte.
        try {
            MIR_LOG_EVENT_HEADER_START = "<!-- MIRLog size=".getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        try {
            MIR_LOG_EVENT_HEADER_END = " -->".getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    
    // Total length of the <!-- MIRLog size= --> header:
    private static final int MIR_LOG_EVENT_HEADER_TOTAL_LEN = MIR_LOG_EVENT_HEADER_START.length
                                                              + MIR_LOG_EVENT_HEADER_SIZE_LEN
                                                              + MIR_LOG_EVENT_HEADER_END.length;

    // Buffer of written data not yet processed:
    private byte[] buffer = new byte[10240];
    /**
     * Number of valid bytes in buffer, always counted from index 0. Leftovers are moved to the
     * front after each pass.
     */
    private int bufferLength = 0;
    
    // Processing state variable:
    private int state = PROCESSING_HEADER;
    
    // Size of the XML event announced by the last header:
    private int bytesToProcess = 0;
    
    // XML parser being used:
    private DocumentBuilder documentBuilder;
    
    /**
     * One parser per stream, reused for every XML event.
     */
    protected MimbLogOutputStream() {
        // Create the XML parser:
        try {
            this.documentBuilder = XmlUtil.getDocumentBuilder();
        } catch (final ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
    
    @Override
    public void close() throws IOException {
        // Make sure the last line of text gets added to the result list:
        while (this.bufferLength > 0) {
            // Forcing text state makes pending header bytes or incomplete XML count as plain text.
            // Each appended LF ends a line, and the loop repeats until nothing is pending.
            this.state = PROCESSING_TEXT;
            append(new byte[] {10}, 0, 1);
        }
    }
    
    @Override
    public void write(final byte[] buf, final int off, final int len) throws IOException {
        // Appends the data in pieces that fit the free buffer space. Each pass leaves room for the
        // next, since the buffer always holds a whole announced event.
        for (int done = 0; done < len;) {
            final int n = Math.min(len - done, this.buffer.length - this.bufferLength);
            append(buf, off + done, n);
            done += n;
        }
    }
    
    @Override
    public void write(final byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }
    
    @Override
    public void write(final int b) throws IOException {
        final byte[] data = new byte[1];
        // Only the low 8 bits of b are kept.
        data[0] = (byte) b;
        write(data);
    }
    
    /**
     * Handles a log event parsed from the written data.
     * @param event the parsed event
     */
    protected abstract void processEvent(LogEvent event);
    
    /**
     * Compares as signed bytes. Callers use it only to test equality and must keep both ranges
     * within their arrays.
     */
    private int strncmp(final byte[] first, final int off1, final byte[] second, final int off2, final int len) {
        for (int i = 0; i < len; i++) {
            if (first[off1 + i] < second[off2 + i]) {
                return -1;
            } else if (first[off1 + i] > second[off2 + i]) {
                return 1;
            }
        }
        return 0;
    }
    
    /**
     * Reads unsigned decimal digits from off until the first non-digit. Example: "00001234 -->"
     * gives 1234. A field starting with a space gives 0, which fails the range check. The closing
     * " -->" begins with a space, so a field of 8 digits ends there.
     */
    private int atoi(final byte[] buf, final int off) {
        int result = 0;
        for (int i = 0; i < buf.length - off; i++) {
            final int n = buf[i + off] - '0';
            if (n < 0 || n > 9) {
                break;
            }
            result = 10 * result + n;
        }
        return result;
    }
    
    private void append(final byte[] data, final int off, final int len) throws UnsupportedEncodingException {
        // Append as much of the data as fits into the buffer:
        for (int i = 0; i < len && this.buffer.length > this.bufferLength && data.length > off + i; i++) {
            this.buffer[this.bufferLength++] = data[off + i];
        }
        
        // We'll use bufferOffset to indicate that part of the buffer we have already processed:
        int bufferOffset = 0;
        
        // Process the buffer:
        while (true) {
            // Bytes after bufferOffset not yet consumed in this pass.
            final int availableSize = this.bufferLength - bufferOffset;
            
            // What state are we working in?
            if (this.state == PROCESSING_HEADER) {
                // Do we have enough data to read the whole header?
                if (availableSize >= MIR_LOG_EVENT_HEADER_TOTAL_LEN) {
                    // Looks like we are looking at the potential header.
                    // Does the first part of the header start with the legal prefix?
                    if (strncmp(MIR_LOG_EVENT_HEADER_START, 0, this.buffer, bufferOffset, MIR_LOG_EVENT_HEADER_START.length) != 0) {
                        // The invalid header means this is probably just a line of text:
                        this.state = PROCESSING_TEXT;
                        // Switches to text state without consuming anything, so the same bytes are
                        // scanned as a line.
                        continue;
                    }
                    
                    // Get the size of the XML being read:
                    final int eventSize = atoi(this.buffer, bufferOffset + MIR_LOG_EVENT_HEADER_START.length);
                    // A size outside 10 to 10,000,000 bytes rejects the header, and the line is
                    // handled as text.
                    if (eventSize < 10 || eventSize > 10 * 1000 * 1000) {
                        // The size looks wrong which also means that this is a line of text:
                        this.state = PROCESSING_TEXT;
                        continue;
                    }
                    
                    // The section below only runs if the header is valid:
                    this.state = PROCESSING_XML;
                    this.bytesToProcess = eventSize;
                    // An event larger than the buffer could never complete, so the buffer grows:
                    if (eventSize > this.buffer.length) {
                        this.buffer = Arrays.copyOf(this.buffer, eventSize);
                    }
                    // The full header is 17 + 8 + 4 = 29 bytes, and all of it is skipped. Only the
                    // start bytes and the digits of the size field decide whether it is valid.
                    bufferOffset += MIR_LOG_EVENT_HEADER_TOTAL_LEN;
                    continue;
                }
                
                // We don't have enough data to process the header:
                // Check the first part of the header:
                final int maxCmpLen = (availableSize < MIR_LOG_EVENT_HEADER_START.length
                                                     ? availableSize
                                                     : MIR_LOG_EVENT_HEADER_START.length);
                // Only the bytes present so far are compared. If they match a prefix of the
                // header, processing waits for more data. With nothing available, maxCmpLen is 0,
                // the comparison matches and the loop stops.
                if (strncmp(this.buffer, bufferOffset, MIR_LOG_EVENT_HEADER_START, 0, maxCmpLen) != 0) {
                    // The invalid header means this is probably just a line of text:
                    this.state = PROCESSING_TEXT;
                    continue;
                }
                
                // Stop processing the buffer cause there isn't enough data:
                break;
            } else if (this.state == PROCESSING_TEXT) {
                // Look for a newline and split long lines:
                int i = bufferOffset;
                while (i < this.bufferLength) {
                    final byte ch = this.buffer[i];
                    final int length = i - bufferOffset;
                    
                    // A line ends at LF or CR, or is cut once 256 bytes have been seen without
                    // one. Example: "\r\n" and "\r\r\n" each end a single line. A CR at the very
                    // end of the buffer is not paired with an LF written later, but the empty line
                    // that LF ends produces no event.
                    if (ch == 10 || ch == 13 || length > 255) {
                        // Check if there is another \r:
                        if (ch == 13 && i < this.bufferLength - 1 && this.buffer[i + 1] == 13) {
                            // Skip \r\r:
                            i++;
                        }
                        
                        // Check if there is a special case of newlines:
                        if (ch == 13 && i < this.bufferLength - 1 && this.buffer[i + 1] == 10) {
                            // Skip \r\n:
                            i++;
                        }
                        
                        // Do we have any text at all:
                        if (length > 0) {
                            // Append the event text:
                            final LogEvent event = new LogEvent();
                            // Text is decoded as UTF-8.
                            event.setText(new String(this.buffer, bufferOffset, length, "UTF-8"));

                            processEvent(event);
                        }
                        // Switch out and find a new potential header:
                        this.state = PROCESSING_HEADER;
                        // Consumes the terminator too, then looks for a header at the start of the
                        // next line. A line cut by its length has no terminator, and the next line
                        // starts at buffer[i].
                        bufferOffset = (ch == 10 || ch == 13) ? i + 1 : i;
                        break;
                    }
                    
                    i++;
                }
                
                // Did we process until the rest of the buffer?
                if (this.state == PROCESSING_TEXT) {
                    // Stop processing the buffer cause there isn't enough data:
                    break;
                }
                continue;
            } else if (this.state == PROCESSING_XML) {
                // We have a valid XML header. Is the whole XML event in the buffer?
                if (availableSize >= this.bytesToProcess) {
                    // Waits until all announced bytes are buffered.
                    final LogEvent event = new LogEvent();
                    
                    // We have an XML, process it:
                    if (!deserializeLogEvent(event, this.buffer, bufferOffset, this.bytesToProcess)) {
                        // This isn't an XML?!?:
                        this.state = PROCESSING_TEXT;
                        // The header is already consumed, so only the event bytes are read again
                        // as text lines.
                        continue;
                    }
                    
                    // Process the generated event output:
                    processEvent(event);
                    
                    // Switch out and find a new potential header:
                    this.state = PROCESSING_HEADER;
                    bufferOffset += this.bytesToProcess;
                    
                    // Skip all line breaks after the log event:
                    while (bufferOffset < this.bufferLength
                            && (this.buffer[bufferOffset] == 10 || this.buffer[bufferOffset] == 13)) {
                        // Line breaks after the event are consumed so the next header check starts
                        // on real content.
                        bufferOffset++;
                    }
                    
                    continue;
                }
                
                // Stop processing - not enough data for the XML:
                break;
            }
            
            // Unknown state. Restart processing as text.
            this.state = PROCESSING_TEXT;
        }
        
        // Move the unprocessed rest to the start of the buffer:
        if (bufferOffset > 0) {
            // Copy the left overs and adjust:
            for (int i = 0; i < this.bufferLength - bufferOffset; i++) {
                // Copying forward is safe because each destination index is below its source
                // index.
                this.buffer[i] = this.buffer[bufferOffset + i];
            }
            this.bufferLength -= bufferOffset;
        }
    }
    
    private boolean deserializeLogEvent(final LogEvent event, final byte[] buf, final int off, final int len) {
        try {
            // Parses only the announced slice, not the rest of the buffer.
            final InputStream is = new ByteArrayInputStream(buf, off, len);
            final Document messageDoc = this.documentBuilder.parse(is);
            final Element messageElement = messageDoc.getDocumentElement();
            if (messageElement == null) {
                return false;
            }
            
            // getAttribute returns an empty string, not null, for a missing attribute, so code and
            // stack trace become "" when absent.
            event.setCode(messageElement.getAttribute("code"));
            event.setLevel(MessageLiteral.parseLevel(messageElement.getAttribute("type")));
            event.setStackTrace(messageElement.getAttribute("stackTrace"));
            
            // Grab and set the timestamp from the XML:
            final String timestamp = messageElement.getAttribute("timestamp");
            // The time is set only when a timestamp attribute is present.
            if (timestamp != null && timestamp.length() > 0) {
                event.setTime(XmlUtil.parseUtcXmlTime(timestamp).getTime());
            }
            
            // Grab and set the message from the XML:
            final String text = XmlUtil.getElementValue(messageElement);
            event.setText(text);
        } catch (final Exception e) {
            return false;
        }
        return true;
    }
}
