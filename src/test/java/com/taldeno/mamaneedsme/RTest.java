/*
 * Checks the generated R ids by reflection: each id in a nested class must have package byte 0x7f,
 * share one type byte with its class, and be unique; then one styleable index must fit its array.
 */
package com.taldeno.mamaneedsme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniquePerTypeAndStyleableIndexFits() throws IllegalAccessException {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because styleable holds int arrays, which getInt cannot read.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> seen = new HashSet<>();
            // Set by the first field; later fields must match it.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the top byte positive, e.g. 0x7f010003 >>> 24 gives
                // 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // For 0x7f010003 this is 0x01.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                // add returns false when the id was already seen.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        int index = R.styleable.CompoundButton_android_button;
        assertTrue("CompoundButton_android_button is no index into CompoundButton",
                index >= 0 && index < R.styleable.CompoundButton.length);
    }
}
