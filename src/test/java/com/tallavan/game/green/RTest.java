/*
 * Robolectric tests check the generated R class against the packaged resources: each id must
 * resolve back to its own type and name, colours and drawables must load, and colour values must
 * match what their names imply. Both tests walk R by reflection, so new resources are covered
 * without being listed.
 */
package com.tallavan.game.green;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    /**
     * Names like color_1A2B3C carry six hex digits that give the colour's RGB value.
     */
    private static final Pattern HEX_NAME = Pattern.compile("color_([0-9A-Fa-f]{6})");

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRNamesALoadableResourceOfItsTypeAndName() throws IllegalAccessException {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so they are read with a null receiver.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // Resource names take the form package:type/entry, for example
                // com.tallavan.game.green:color/black.
                assertEquals(name, "com.tallavan.game.green:" + name, resources.getResourceName(id));
                if (type == R.color.class) {
                    // Only checks that the colour loads without throwing; its value is checked in
                    // the second test.
                    resources.getColor(id, null);
                } else if (type == R.drawable.class || type == R.mipmap.class) {
                    assertNotNull(name, resources.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void coloursWhoseNamesGiveAValueHaveItAndTheRestAreTransparent() throws IllegalAccessException {
        for (Field field : R.color.class.getFields()) {
            String name = field.getName();
            Matcher hex = HEX_NAME.matcher(name);
            // Alpha is forced to opaque, so color_1A2B3C expects 0xFF1A2B3C; any name that is not
            // black, white or a hex name expects fully transparent zero.
            int expected = name.equals("black") ? 0xFF000000
                    : name.equals("white") ? 0xFFFFFFFF
                    : hex.matches() ? 0xFF000000 | Integer.parseInt(hex.group(1), 16)
                    : 0x00000000;
            assertEquals(name, expected, resources.getColor(field.getInt(null), null));
        }
    }
}
