/*
 * Checks that loading a BRIDGES translation file updates a bridge literal and its alias from
 * attributes and child elements. The file gives the parent a new display name, an empty vendor
 * name and body text. It also holds an Alias child with id X, which is matched to the literal
 * whose id is B1/X.
 */
package MITI.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BridgeSpecificationLiteralTest {

    @TempDir
    Path dir;

    private static BridgeSpecificationLiteral bridge(String id, BridgeSpecificationLiteral parent,
                                                     String displayName, String vendorName) {
        // Only id, parent, display name and vendor name vary, and every other constructor argument
        // is a plain null or false.
        return new BridgeSpecificationLiteral(id, "C", "text", parent, displayName, null, null,
                false, false, false, false, false, false, false, false, null, null,
                vendorName, null, null, null, null, null, null, null, null, null,
                false, false, false, false, false, false, false, false, null,
                false, false, false, false, null,
                false, false, false, false, false, false, false, false, false, false, false,
                null, null, null, null, null);
    }

    @Test
    void bridgeElementUpdatesDisplayStringsAndAlias() throws IOException {
        TextLiteralsCollectionTest.writeLiterals(dir.resolve("BRIDGES.xml"),
                "<Bridge id=\"B1\" Bridge_DisplayName=\"Pont\" Vendor_Name=\"\">Texte"
                + "<Alias id=\"X\" Bridge_DisplayName=\"Pont X\" Tool_Name=\"Outil\"/></Bridge>");
        BridgeSpecificationLiteral parent = bridge("B1", null, "Bridge", "Vendor");
        BridgeSpecificationLiteral alias = bridge("B1/X", parent, "Bridge X", "Vendor");
        TextLiteralsCollection.setTranslationsPath(dir.toFile());
        // The folder holds no BRIDGES_en.xml, so locale en falls back to the base BRIDGES.xml.
        TextLiteralsCollection.setApplicationLocale("en");

        TextLiteralsCollectionTest.load("BRIDGES", parent, alias);
        assertEquals("Pont", parent.getBridge_DisplayName());
        // The empty Vendor_Name attribute leaves the vendor name unchanged, just as an empty
        // element leaves a TextLiteral's text.
        assertEquals("Vendor", parent.getVendor_Name());
        assertEquals("Texte", parent.getText());
        assertEquals("Pont X", alias.getBridge_DisplayName());
        assertEquals("Outil", alias.getTool_Name());
    }
}
