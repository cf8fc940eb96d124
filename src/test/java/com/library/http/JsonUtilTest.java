/*
 * Checks JsonUtil's number handling in Gson-parsed maps and its null results for null, empty or
 * malformed input.
 */
package com.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilTest {

    @Test
    public void numbersComeBackAsDoubleAndLongsAreTruncatedOrParsed() {
        // Gson reads JSON numbers into a raw Map as Double, so "a" comes back as 5.0, not 5.
        Map<String, Object> map = JsonUtil.fromJson("{\"a\":5,\"b\":2.9,\"c\":\"42\",\"d\":\"4.2\",\"e\":[\"1\",2]}", Map.class);
        assertEquals(5.0, map.get("a"));
        assertEquals(Long.valueOf(5), JsonUtil.getLong(map, "a"));
        // The number 2.9 is expected to be truncated to 2.
        assertEquals(Long.valueOf(2), JsonUtil.getLong(map, "b"));
        assertEquals(Long.valueOf(42), JsonUtil.getLong(map, "c"));
        // The string "4.2" is not a whole number and is expected to give null rather than a
        // truncated 4.
        assertNull(JsonUtil.getLong(map, "d"));
        assertNull(JsonUtil.getLong(map, "missing"));
        // Only the numeric element 2 is expected to survive; the string "1" is dropped here even
        // though getLong parses the string "42".
        assertEquals(Arrays.asList(2L), JsonUtil.getLongList(map, "e"));
        assertEquals(5.0, JsonUtil.toMap(map).get("a"));
    }

    @Test
    public void nullEmptyAndBadInputGiveNull() {
        assertNull(JsonUtil.toJson(null));
        assertNull(JsonUtil.fromJson("", Map.class));
        assertNull(JsonUtil.fromJson(null, Map.class));
        assertNull(JsonUtil.fromJson("{bad", JsonResult.class));
        assertNull(JsonUtil.getMap(null, "a"));
        assertNull(JsonUtil.findObject("not json", "a"));
        // A key present with JSON null gives JSONObject.NULL, not Java null.
        assertSame(JSONObject.NULL, JsonUtil.findObject("{\"a\":null}", "a"));
        List<Long> none = JsonUtil.getLongList(null, "a");
        assertTrue(none.isEmpty());
    }
}
