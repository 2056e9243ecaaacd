package MITI.util;

import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML helpers shared by the zip descriptor, the log stream and the text literals.
 */
public class XmlUtil
{
    /**
     * @return a new non-validating DOM parser
     * @exception ParserConfigurationException if no parser can be built
     */
    public static DocumentBuilder getDocumentBuilder ()
        throws ParserConfigurationException
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    }

    /**
     * Reads an XML Schema dateTime such as "2026-12-17T10:00:00.250Z". A value without a time
     * zone is read as UTC.
     *
     * @param time the dateTime text
     * @return the moment it names
     * @exception DatatypeConfigurationException if no datatype factory can be built
     */
    public static Date parseUtcXmlTime (String time)
        throws DatatypeConfigurationException
    {
        XMLGregorianCalendar calendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(time);
        if (calendar.getTimezone() == DatatypeConstants.FIELD_UNDEFINED) {
            calendar.setTimezone(0);
        }
        return calendar.toGregorianCalendar().getTime();
    }

    /**
     * @param element the element
     * @return the trimmed text and CDATA of the element's own children, "" when it has none;
     *         the text of nested elements is not included
     */
    public static String getElementValue (Element element)
    {
        StringBuilder buf = new StringBuilder();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                buf.append(node.getNodeValue());
            }
        }
        return buf.toString().trim();
    }
}
