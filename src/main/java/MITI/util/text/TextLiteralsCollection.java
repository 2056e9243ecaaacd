/*
 * Loads translated text into a subclass's literals from XML files in a shared directory, picked by
 * a shared locale. The path and locale are static, seeded from MIR_TEXT_LITERALS_PATH and
 * MIR_I18N_LANG by a constructor that finds them unset. A subclass supplies a document id and its
 * literals; loadLocalizations gathers them into a temporary map, overlays matching entries from
 * each existing file for that id, and registers the instance in a static list. Calling either
 * setter repeats the load for every registered instance.
 */
package MITI.util.text;

import MITI.util.Exec;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class holds all translatable literals used within a MIR action module.
 * It also shows the way it can be programmatically translated.
 * Basically, it can load an xml translation file.
 */
public abstract class TextLiteralsCollection
{
    /**
     * Stays null when the environment variable is absent or empty, and then no files are loaded at
     * all.
     */
    private static File translationsPath = null;
    private static String applicationLocale = null;
    /**
     * Registry of instances that reInitAll reloads; the contains checks keep each instance in it
     * once.
     */
    private static ArrayList<TextLiteralsCollection> textLiteralsCollections = new ArrayList<TextLiteralsCollection>();

    private HashMap<String, TextLiteral> literals = null;

    public TextLiteralsCollection()
    {
        try
        {
            if (translationsPath == null)
            {
                // Only the first constructor that finds the path unset reads it; an IOException
                // from reading the environment leaves both statics unchanged.
                String path = Exec.getEnv().get("MIR_TEXT_LITERALS_PATH");
                if ((path != null) && (path.length() > 0))
                {
                    translationsPath = new File(path);
                }
            }

            if (applicationLocale == null)
            {
                applicationLocale = Exec.getEnv().get("MIR_I18N_LANG");
            }
        }
        catch (IOException e)
        {
        }
    }

    public void loadLocalizations()
    {
        if (translationsPath != null)
        {
            // Locks on the current path object, so two loads sharing a path run one at a time.
            synchronized (translationsPath)
            {
                init();
            }
        }

        synchronized (textLiteralsCollections)
        {
            // Registration happens even without a path, so a later setTranslationsPath still loads
            // this instance.
            if (!textLiteralsCollections.contains(this))
            {
                textLiteralsCollections.add(this);
            }
        }
    }

    // Synchronized so that a setter's reload and loadLocalizations do not share the literals map.
    private synchronized void init()
    {
        literals = new HashMap<String, TextLiteral>();
        // The subclass fills the map keyed by literal id; only ids put here can receive
        // translations.
        listAllTextLiterals(literals);

        // first step : load base translation(s)
        String documentId = getDocumentId();
        // Files are applied in order and each one overwrites matching literals, so later, more
        // specific files win. With id X and locale fr_CH the order is X.xml, X_en.xml, X_fr.xml,
        // X_fr_CH.xml.
        File translationFile = new File(translationsPath, documentId + ".xml");
        if (translationFile.exists())
        {
            loadTranslation(translationFile);
        }
        translationFile = new File(translationsPath, documentId + "_en.xml");
        if (translationFile.exists())
        {
            loadTranslation(translationFile);
        }

        // then : if needed, load specific translations
        // example with Geneva Canton : specific : Geneva ; base : Switzerland
        if ((applicationLocale != null)
            && (applicationLocale.length() > 0)
            && !applicationLocale.equals("en"))
        {
            // base
            int pos = applicationLocale.indexOf("_");
            // A locale without an underscore such as fr gives -1, so only the X_fr.xml step below
            // runs.
            if (pos > 0)
            {
                String language = applicationLocale.substring(0, pos);
                translationFile = new File(translationsPath, documentId + "_" + language + ".xml");
                if (translationFile.exists())
                {
                    loadTranslation(translationFile);
                }
            }

            // specific
            translationFile = new File(translationsPath, documentId + "_" + applicationLocale + ".xml");
            if (translationFile.exists())
            {
                loadTranslation(translationFile);
            }
        }

        // The map lives only during the load; the TextLiteral objects keep the updates, and
        // loadTranslation needs this field set, so it is called only from init.
        literals = null;

        synchronized (textLiteralsCollections)
        {
            if (!textLiteralsCollections.contains(this))
            {
                textLiteralsCollections.add(this);
            }
        }
    }

    private void loadTranslation(File file)
    {
        try
        {
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            try
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // do not resolve external entities or DTDs from translation files
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(in);

                Element root = document.getDocumentElement();
                if (root != null)
                {
                    NodeList nodes = root.getChildNodes();
                    // Only direct children of the root element are read; nested elements are
                    // ignored.
                    for (int i = 0; i < nodes.getLength(); i++)
                    {
                        Node node = nodes.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element element = (Element) node;
                            String id = element.getAttribute("id");
                            // An element without an id yields an empty string, and any id the
                            // subclass did not list gets no match, so it is skipped.
                            TextLiteral base = literals.get(id);
                            if (base != null)
                            {
                                base.update(element);
                            }
                        }
                    }
                }

            }
            finally
            {
                // Closing in finally releases the file even when parsing fails.
                in.close();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Base name of the translation files, without the language suffix or the .xml extension.
     */
    protected abstract String getDocumentId();

    protected abstract void listAllTextLiterals(Map<String, TextLiteral> literalsMap);

    public static File getTranslationsPath()
    {
        return translationsPath;
    }

    public static void setTranslationsPath(File translationsPath)
    {
        TextLiteralsCollection.translationsPath = translationsPath;
        // Setting the path to null makes reInitAll return early, leaving earlier translations in
        // place.
        reInitAll();
    }

    public static String getApplicationLocale()
    {
        return applicationLocale;
    }

    public static void setApplicationLocale(String locale)
    {
        applicationLocale = locale;
        reInitAll();
    }

    private static void reInitAll()
    {
        // Without a path there is nothing to load, as in loadLocalizations.
        if (translationsPath == null)
        {
            return;
        }
        for (int i = 0; i < textLiteralsCollections.size(); i++)
        {
            TextLiteralsCollection collection = textLiteralsCollections.get(i);
            // Each collection rebuilds its literals from its base file up under the new path or
            // locale.
            collection.init();
        }
    }

    public static Iterator<TextLiteralsCollection> getAllLiteralsCollections()
    {
        // Iterates over a copy, so a collection registered meanwhile does not break the iteration.
        synchronized (textLiteralsCollections)
        {
            return new ArrayList<TextLiteralsCollection>(textLiteralsCollections).iterator();
        }
    }
}
