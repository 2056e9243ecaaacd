/*
 * Tests ArrayUtil's two kinds of element removal, one by reference and one by equals, and how
 * concat and addObject handle null arrays.
 */
package MITI.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ArrayUtilTest {

    @Test
    void removesByIdentityOrByEquality() {
        String a = new String("a");
        String equalToA = new String("a");

        // removeObjects drops only the two slots that hold the same reference a and keeps the
        // equal but distinct equalToA. removeEqualObjects drops both a slots because they equal
        // equalToA.
        assertArrayEquals(new String[] {"b", equalToA},
                ArrayUtil.removeObjects(new String[] {a, "b", equalToA, a}, a, String.class));
        assertArrayEquals(new String[] {"b"},
                ArrayUtil.removeEqualObjects(new String[] {a, "b", a}, equalToA, String.class));
    }

    @Test
    void concatAndAddHandleNull() {
        String[] other = {"x"};

        // When either side is null, concat is expected to return the other array itself rather
        // than a copy, hence assertSame.
        assertSame(other, ArrayUtil.concat(null, other));
        assertSame(other, ArrayUtil.concat(other, null));
        assertArrayEquals(new String[] {"x", "y"}, ArrayUtil.concat(other, new String[] {"y"}));
        assertArrayEquals(new String[] {"z"}, ArrayUtil.addObject(null, "z", String.class));
    }
}
