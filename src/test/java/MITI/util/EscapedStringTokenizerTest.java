/*
 * Tests that EscapedStringTokenizer joins items and splits them back unchanged, even items that
 * hold the delimiter or backslashes, and that two adjacent delimiters yield an empty item.
 */
package MITI.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class EscapedStringTokenizerTest {

    @Test
    void addedItemsSplitBackAsTheyWere() {
        // The items mix ';' and '\\', so escaping of both characters is exercised.
        String[] items = {"a;b", "c\\d", "plain", "e\\;"};
        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer();
        for (String item : items) {
            tokenizer.addLastToken(item);
        }

        assertArrayEquals(items, tokenizer.getAllTokens());
    }

    @Test
    void emptyItemBetweenTwoDelimiters() {
        assertArrayEquals(new String[] {"a", "", "b"}, new EscapedStringTokenizer("a;;b").getAllTokens());
    }
}
