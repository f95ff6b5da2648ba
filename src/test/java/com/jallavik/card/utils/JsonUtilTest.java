/*
 * Calls the two JsonUtil methods with the element type passed as a Class. It tries them first on
 * well-formed input and then on three inputs of the wrong shape.
 */
package com.jallavik.card.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.jallavik.card.bean.Rule;

import java.util.List;

import org.junit.Test;

/** JSON lists and objects as the screens read them; a non-array or broken input throws, as coded. */
public class JsonUtilTest {

    @Test
    public void parsesListsAndRefusesOtherInput() {
        // The numbers keep their Long type, so the list equals List.of with long values.
        assertEquals(List.of(1717312200L, 1717406100L), JsonUtil.fromJsonList("[1717312200,1717406100]", Long.class));
        assertTrue(JsonUtil.fromJsonList("[]", Long.class).isEmpty());
        assertEquals("打卡说明", JsonUtil.fromJsonList("[{\"detail\":\"打卡说明\"}]", Rule.class).get(0).detail);
        assertEquals("打卡说明", JsonUtil.fromJson("{\"detail\":\"打卡说明\"}", Rule.class).detail);
        // An object where a list is expected throws IllegalStateException, while broken input, or
        // an array given for an object, throws JsonSyntaxException.
        assertThrows(IllegalStateException.class, () -> JsonUtil.fromJsonList("{\"list\":[]}", Long.class));
        assertThrows(JsonSyntaxException.class, () -> JsonUtil.fromJsonList("[1,", Long.class));
        assertThrows(JsonSyntaxException.class, () -> JsonUtil.fromJson("[1]", Rule.class));
    }
}
