package MITI.util.text;

import MITI.util.XmlUtil;

import org.w3c.dom.Element;

/**
 * A translatable text, known by its id, that a translation file may replace.
 */
public class TextLiteral
{
    private String id;
    private String code;
    private String text;

    public TextLiteral(String id, String code, String text)
    {
        this.id = id;
        this.code = code;
        this.text = text;
    }

    public String getId()
    {
        return id;
    }

    public String getCode()
    {
        return code;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Takes the element's own text as the new text. An empty element keeps the current text.
     */
    public void update(Element element)
    {
        String val = XmlUtil.getElementValue(element);
        if (val.length() > 0)
        {
            text = val;
        }
    }
}
