package cn.melbelia.ttx_student.Utils;

import android.content.Context;

import cn.melbelia.ttx_student.Dto.CityDto2;
import cn.melbelia.ttx_student.R;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Provinces and their cities with area ids, read from the app's res/raw/city.json.
 */
public class LocationUtils {

    public static List<CityDto2.AllBean> getAllProvince(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.city);
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new Gson().fromJson(reader, CityDto2.class).getAll();
        } catch (IOException e) {
            throw new IllegalStateException("city.json unreadable", e);
        }
    }

    /**
     * The area id of the city with this name, or "" when no city has it.
     */
    public static String getAreaId(String cityName, Context context) {
        for (CityDto2.AllBean province : getAllProvince(context)) {
            for (CityDto2.SubBean city : province.getSub()) {
                if (city.getName().equals(cityName)) {
                    return city.getId();
                }
            }
        }
        return "";
    }
}
