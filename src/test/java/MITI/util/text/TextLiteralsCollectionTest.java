/*
 * Tests how TextLiteralsCollection picks translations from files named after a document id and a
 * locale, in the folder set by setTranslationsPath. The shared helpers write a Literals file and
 * load an anonymous collection, and BridgeSpecificationLiteralTest reuses them.
 */
package MITI.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextLiteralsCollectionTest {

    @TempDir
    Path dir;

    static void writeLiterals(Path file, String literals) throws IOException {
        Files.writeString(file, "<Literals>" + literals + "</Literals>");
    }

    /**
     * The anonymous collection registers each literal under its id, and loadLocalizations then
     * applies the translation files to them.
     */
    static void load(String documentId, TextLiteral... literals) {
        new TextLiteralsCollection() {
            @Override
            protected String getDocumentId() {
                return documentId;
            }

            @Override
            protected void listAllTextLiterals(Map<String, TextLiteral> literalsMap) {
                for (TextLiteral literal : literals) {
                    literalsMap.put(literal.getId(), literal);
                }
            }
        }.loadLocalizations();
    }

    @Test
    void loadsTheMostSpecificTranslationAndReloadsOnLocaleChange() throws IOException {
        // Three levels of files are written: DOC.xml, DOC_fr.xml and DOC_fr_CH.xml. The NONE
        // entries match no registered literal and must be ignored.
        writeLiterals(dir.resolve("DOC.xml"), "<Literal id=\"NONE\">x</Literal>"
                + "<Literal id=\"A\">A base</Literal><Literal id=\"B\">B base</Literal>");
        writeLiterals(dir.resolve("DOC_fr.xml"), "<Literal id=\"A\">A fr</Literal><Literal id=\"B\">B fr</Literal>");
        writeLiterals(dir.resolve("DOC_fr_CH.xml"), "<Literal id=\"NONE\">x</Literal><Literal id=\"A\">A fr_CH</Literal>");
        TextLiteral a = new TextLiteral("A", "C1", "a");
        TextLiteral b = new TextLiteral("B", "C2", "b");
        TextLiteralsCollection.setTranslationsPath(dir.toFile());
        TextLiteralsCollection.setApplicationLocale("fr_CH");

        load("DOC", a, b);
        // For fr_CH, A comes from DOC_fr_CH.xml, while B, absent there, falls back to DOC_fr.xml.
        assertEquals("A fr_CH", a.getText());
        assertEquals("B fr", b.getText());

        // Changing the locale alone reloads the collection loaded above. With no DOC_en.xml, both
        // literals fall back to DOC.xml.
        TextLiteralsCollection.setApplicationLocale("en");
        assertEquals("A base", a.getText());
        assertEquals("B base", b.getText());
    }
}
